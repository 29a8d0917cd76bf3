/*
 * Adapts a Preferences collector to a string collector: each snapshot is forwarded downstream as
 * its initAfKey value, or null when unset.
 */
package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.initAfKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AfSdkInitMapper(private val upstream: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(value[initAfKey])
}
