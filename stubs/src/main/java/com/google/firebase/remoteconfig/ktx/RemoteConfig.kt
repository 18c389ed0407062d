// Stand-in for Firebase Remote Config KTX (com.google.firebase.remoteconfig.ktx), written from the
// app's callers: `config[key]` from Kotlin and RemoteConfigKt.get(config, key) from Java. Kotlin,
// because a Kotlin caller can only import an extension operator from a Kotlin file.
@file:JvmName("RemoteConfigKt")

package com.google.firebase.remoteconfig.ktx

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** The value of a key, as FirebaseRemoteConfig.getValue gives it. */
operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = this.getValue(key)
