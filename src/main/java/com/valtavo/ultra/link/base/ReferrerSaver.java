/*
 * Collects referrer strings from a flow and saves each one through UltraDataStore.setIdfa, using
 * one shared instance.
 */
package com.valtavo.ultra.link.base;

import com.valtavo.ultra.link.datastore.UltraDataStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReferrerSaver implements FlowCollector {
    public static final ReferrerSaver instance = new ReferrerSaver();

    @Override
    public Object emit(Object obj, Continuation continuation) {
        String referrer = (String) obj;
        Object object = UltraDataStore.setIdfa(referrer, continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends until the save resumes; any
        // other result means the save finished, so Unit is returned.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
