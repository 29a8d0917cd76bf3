// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config, not served here):
// no update ever arrives here.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
