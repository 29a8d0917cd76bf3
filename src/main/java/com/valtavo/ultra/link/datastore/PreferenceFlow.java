/*
 * Adapts one source to a Flow whose collection behaviour is fixed by an index given at
 * construction. For indices 0 through 7 the source must itself be a Flow: collect wraps the
 * downstream collector in a mapper chosen by index and collects the source through it, so values
 * reach the caller only through that mapper. Any other index emits the source object once,
 * directly. Every branch returns COROUTINE_SUSPENDED when its inner call suspends and Unit
 * otherwise, as the coroutine calling convention requires.
 */
package com.valtavo.ultra.link.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceFlow implements Flow {
    /**
     * Final and read only in collect, so an instance takes the same branch on every collection.
     */
    public final int index;
    /**
     * Cast to Flow for indices 0 to 7, so a non-Flow source there fails with ClassCastException
     * when collected.
     */
    public final Object source;

    public PreferenceFlow(Object obj, int index) {
        this.index = index;
        this.source = obj;
    }

    // The index picks the mapper applied to the source flow; any other index emits the source itself.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int index = this.index;
        if (index == 0) {
            SelectedServerMapper selectedServerMapper = new SelectedServerMapper(collector);
            Object result = ((Flow) this.source).collect(selectedServerMapper, continuation);
            // Suspension is passed up unchanged so the continuation can resume later; any other
            // result means the source completed, reported as Unit.
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index == 1) {
            ServersMapper serversMapper = new ServersMapper(collector);
            Object result = ((Flow) this.source).collect(serversMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index == 2) {
            AfSdkInitMapper afSdkInitMapper = new AfSdkInitMapper(collector);
            Object result = ((Flow) this.source).collect(afSdkInitMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index == 3) {
            UuidMapper uuidMapper = new UuidMapper(collector);
            Object result = ((Flow) this.source).collect(uuidMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index == 4) {
            AltUuidMapper altUuidMapper = new AltUuidMapper(collector);
            Object result = ((Flow) this.source).collect(altUuidMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index == 5) {
            DefaultTrueFlagMapper defaultTrueFlagMapper = new DefaultTrueFlagMapper(collector);
            Object result = ((Flow) this.source).collect(defaultTrueFlagMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index == 6) {
            DefaultFalseFlagMapper defaultFalseFlagMapper = new DefaultFalseFlagMapper(collector);
            Object result = ((Flow) this.source).collect(defaultFalseFlagMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        } else if (index != 7) {
            Object emitted = collector.emit(this.source, continuation);
            return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
        } else {
            RawValueMapper rawValueMapper = new RawValueMapper(collector);
            Object result = ((Flow) this.source).collect(rawValueMapper, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
}
