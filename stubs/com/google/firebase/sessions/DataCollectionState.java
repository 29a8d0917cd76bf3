// Stand-in for Firebase Sessions' DataCollectionState (not served here).
package com.google.firebase.sessions;

public class DataCollectionState {
}
