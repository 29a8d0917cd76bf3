// Stand-in for firebase-config's Kotlin builder remoteConfigSettings { } (not served here), which
// takes a block like the app's RemoteConfigSettingsBlock.
package com.google.firebase.remoteconfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
