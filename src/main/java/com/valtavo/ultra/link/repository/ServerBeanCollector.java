/*
 * Shared collector that casts each emitted value to ServerBean and returns Unit at once, never
 * suspending.
 */
package com.valtavo.ultra.link.repository;

import com.valtavo.ultra.link.data.ServerBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ServerBeanCollector implements FlowCollector {
    public static final ServerBeanCollector instance = new ServerBeanCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any other non-null type fails here with ClassCastException.
        ServerBean serverBean = (ServerBean) value;
        return Unit.INSTANCE;
    }
}
