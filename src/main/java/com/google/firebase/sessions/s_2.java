/*
 * Stores each value a flow emits, cast to l_2, by calling set on the c field of the held x_2, then
 * returns Unit.
 */
package com.google.firebase.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class s_2 implements FlowCollector {
    public final x_2 c;

    public s_2(x_2 c) {
        this.c = c;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        l_2 value = (l_2) obj;
        this.c.c.set(value);
        return Unit.INSTANCE;
    }
}
