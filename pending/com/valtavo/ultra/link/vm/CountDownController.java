package com.valtavo.ultra.link.vm;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.l2_2;
import kotlinx.coroutines.flow.z1;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.m1_2;
import kotlinx.coroutines.u1;
import kotlinx.coroutines.w0_2;

/**
 * Process-wide countdown state held in static fields; the flow starts at one hour (3600000 ms)
 * with interval 0.
 */
public abstract class CountDownController {

    public static final l2_2 stateFlow;
    public static final z1 stateFlowView;
    public static u1 timerJob;
    public static long lastTickMillis;
    public static long totalMillis;

    static {
        stateFlow = h_2.a(new TimerState(3600000, 0));
        stateFlowView = new z1(stateFlow);
    }

    public static void reset() {
        lastTickMillis = 0;
        totalMillis = 3600000;

        // Mask 1 keeps the current time and sets the interval to 0, so the shown time is not reset
        // here.
        stateFlow.i(TimerState.copy((TimerState) stateFlow.getValue(),
                0, 0, 1));

        // The running job is cancelled before a new one starts, so only one countdown job ticks at
        // a time.
        u1 currJob = timerJob;
        if (null != currJob) {
            ((m1_2) currJob).b(null);
        }
        timerJob = c0_2.r(w0_2.c, k0_2.b, null,
                new TimerViewModel$startCountDown$1(null), 2);
    }

    public static void addTwentyMinutes() {
        totalMillis = totalMillis + (20L * 60 * 1000);

        // Mask 2 keeps the interval and takes the new time, e.g. 3600000 becomes 4800000 after 20
        // minutes.
        stateFlow.i(TimerState.copy((TimerState) stateFlow.getValue(),
                ((TimerState) stateFlow.getValue()).timeMillis + (20L * 60 * 1000), 0, 2));

        // Only the twenty-minute path restarts the tick reference; the thirty-minute path leaves
        // it unchanged.
        lastTickMillis = System.currentTimeMillis();
    }

    public static void addThirtyMinutes() {
        totalMillis = totalMillis + (30L * 60 * 1000);

        stateFlow.i(TimerState.copy((TimerState) stateFlow.getValue(),
                ((TimerState) stateFlow.getValue()).timeMillis + (30L * 60 * 1000), 0, 2));
    }
}
