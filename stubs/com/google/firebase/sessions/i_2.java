// Stand-in for Firebase Sessions' data collection status that the app's code names `i_2` (not served here).
package com.google.firebase.sessions;

public class i_2 {
    public DataCollectionState a;
    public DataCollectionState b;
    public double c;
}
