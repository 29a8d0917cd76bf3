// Stand-in for Firebase Sessions' session event (decompiled name, not served here).
package com.google.firebase.sessions;

public class z_2 {
    public EventType a;
    public Object b;
    public Object c;
}
