// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config, not served
// here): nothing is fetched, so the interval is only carried.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * The duration is dropped here.
         */
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
