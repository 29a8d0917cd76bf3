// Stand-in for Firebase Sessions' ApplicationInfo (not served here).
package com.google.firebase.sessions;

public class ApplicationInfo {
}
