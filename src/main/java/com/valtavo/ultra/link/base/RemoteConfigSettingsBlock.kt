/*
 * Settings block that limits remote config fetches to at most one per 3600 seconds, which is one
 * hour.
 */
package com.valtavo.ultra.link.base

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsBlock : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(3600L)
    }
}
