// Stand-in for Firebase Sessions' process details (decompiled name, not served here).
package com.google.firebase.sessions;

public class p_2 {
    public String a;
    public int b;
    public int c;
    public boolean d;
}
