// Stand-in for Firebase Installations' client that the app's code names `a_2` (not served here).
package com.google.firebase.installations;

import taskimpl.TaskImpl;

public class a_2 {
    public TaskImpl e() { return null; }

    public TaskImpl c() { return null; }
}
