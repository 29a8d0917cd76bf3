/*
 * Chains three listener instances through Firebase tasks, with each stage creating the next. Mode
 * 0 completes into a mode 1 listener, which completes into a mode 2 listener built by the
 * secondary constructor. The incoming task is checked only in the final stage, so the earlier
 * stages proceed whether or not the preceding task succeeded.
 */
package com.valtavo.ultra.link.base

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valtavo.ultra.link.util.JsonUtils

/**
 * Drives the remote config steps: 0 sets the defaults, 1 fetches, activates and
 * listens for updates, any other mode applies the config once the fetch succeeded.
 */
class RemoteConfigCallback<T>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val owner: AdConfigLoader,
    private val mode: Int
) : OnCompleteListener<T> {

    constructor(owner: AdConfigLoader, remoteConfig: FirebaseRemoteConfig) : this(remoteConfig, owner, 2)

    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                // The defaults are snapshots of the current AppConstants and initAf values, and
                // the position maps are serialized to JSON so that applyRemoteConfig parses them
                // back the same way.
                remoteConfig.setDefaultsAsync(mapOf(
                    "adRequestTimeout" to AppConstants.adRequestTimeout,
                    "aps" to JsonUtils.toJson(AppConstants.apsPositions),
                    "conAps" to JsonUtils.toJson(AppConstants.conAdsPositions),
                    "initAF" to owner.initAf,
                ))
                    .addOnCompleteListener(
                        RemoteConfigCallback(
                            remoteConfig,
                            owner,
                            1
                        )
                    )
            }
            1 -> {
                remoteConfig.fetchAndActivate().addOnCompleteListener(
                    RemoteConfigCallback(owner, remoteConfig)
                )
                remoteConfig.addOnConfigUpdateListener(
                    com.google.firebase.remoteconfig.l_2(owner, remoteConfig)
                )
            }
            else -> {
                // A failed fetch leaves every current value unchanged.
                if (task.isSuccessful) {
                    owner.applyRemoteConfig(remoteConfig)
                }
            }
        }
    }
}
