// Stand-in for Firebase Sessions' session details that the app's code names `l_2` (not served here).
package com.google.firebase.sessions;

public class l_2 {
}
