package com.google.firebase.remoteconfig

import com.valtavo.ultra.link.base.AdConfigLoader

/**
 * The app's own config-update listener: on an update it activates the new values, then applies them
 * through the owner; an error changes nothing.
 */
class l_2(private val owner: AdConfigLoader, private val remoteConfig: FirebaseRemoteConfig) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The owner applies the values once activation completes, whether it succeeded or failed.
        remoteConfig.activate().addOnCompleteListener { owner.applyRemoteConfig(remoteConfig) }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
    }
}
