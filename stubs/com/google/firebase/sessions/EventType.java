// Stand-in for Firebase Sessions' EventType (not served here).
package com.google.firebase.sessions;

public class EventType {
}
