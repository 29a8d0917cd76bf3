// Stand-in for Firebase Sessions' session event that the app's code names `z_2` (not served here).
package com.google.firebase.sessions;

public class z_2 {
    public EventType a;
    public Object b;
    public Object c;
}
