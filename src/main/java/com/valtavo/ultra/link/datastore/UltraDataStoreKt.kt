/*
 * Declares the Preferences DataStore stored in the file named ultralink as a Context extension;
 * getDataStore2 returns the same instance.
 */
package com.valtavo.ultra.link.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "ultralink")

fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore
