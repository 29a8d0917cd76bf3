// Stand-in for Firebase Sessions' session info that the app's code names `e0_2` (not served here).
package com.google.firebase.sessions;

public class e0_2 {
}
