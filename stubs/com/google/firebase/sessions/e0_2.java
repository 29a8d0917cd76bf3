// Stand-in for Firebase Sessions' session info (decompiled name, not served here).
package com.google.firebase.sessions;

public class e0_2 {
}
