// Stand-in for Firebase Installations' client (decompiled name, not served here).
package com.google.firebase.installations;

import taskimpl.TaskImpl;

public class a_2 {
    public TaskImpl e() { return null; }

    public TaskImpl c() { return null; }
}
