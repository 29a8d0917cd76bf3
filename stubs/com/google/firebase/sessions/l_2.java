// Stand-in for Firebase Sessions' session details (decompiled name, not served here).
package com.google.firebase.sessions;

public class l_2 {
}
