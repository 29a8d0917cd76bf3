// Stand-in for Firebase Sessions' process details that the app's code names `p_2` (not served here).
package com.google.firebase.sessions;

public class p_2 {
    public String a;
    public int b;
    public int c;
    public boolean d;
}
