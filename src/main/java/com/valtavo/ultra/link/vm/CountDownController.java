/*
 * Holds one app-wide countdown of free time in a StateFlow of TimerState, starting at one hour.
 * reset restores the one-hour total, cancels any running countdown job and starts a new one. The
 * add methods raise both the running total and the remaining time. Observers read stateFlowView, a
 * read-only view of the same flow.
 */
package com.valtavo.ultra.link.vm;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class CountDownController {

    public static final MutableStateFlow<TimerState> stateFlow;
    public static final StateFlow<TimerState> stateFlowView;
    public static Job timerJob;
    public static long lastTickMillis;
    public static long totalMillis;

    static {
        // 3600000 ms is 60 minutes; the interval starts at 0.
        stateFlow = StateFlowKt.MutableStateFlow(new TimerState(3600000, 0));
        stateFlowView = FlowKt.asStateFlow(stateFlow);
    }

    public static void reset() {
        lastTickMillis = 0;
        totalMillis = 3600000;

        // Mask 1 keeps the current timeMillis and takes interval 0. So reset zeroes the interval
        // but leaves the remaining time as it is; only totalMillis returns to 3600000.
        stateFlow.setValue(TimerState.copy((TimerState) stateFlow.getValue(),
                0, 0, 1));

        // Cancelling before starting leaves timerJob pointing only at the newly started countdown.
        Job currJob = timerJob;
        if (null != currJob) {
            currJob.cancel(null);
        }
        timerJob = TimerViewModelKt.startCountDown();
    }

    /** The remaining free time, in milliseconds. */
    public static long getAvailDuration() {
        return stateFlow.getValue().timeMillis;
    }

    public static void addTwentyMinutes() {
        totalMillis = totalMillis + (20L * 60 * 1000);

        // Mask 2 keeps the current interval and sets the time to the current value plus 1200000
        // ms. For example, 300000 becomes 1500000.
        stateFlow.setValue(TimerState.copy((TimerState) stateFlow.getValue(),
                ((TimerState) stateFlow.getValue()).timeMillis + (20L * 60 * 1000), 0, 2));

        // Only the twenty-minute path refreshes lastTickMillis.
        lastTickMillis = System.currentTimeMillis();
    }

    public static void addThirtyMinutes() {
        totalMillis = totalMillis + (30L * 60 * 1000);

        // Same as the twenty-minute path, with 1800000 ms added.
        stateFlow.setValue(TimerState.copy((TimerState) stateFlow.getValue(),
                ((TimerState) stateFlow.getValue()).timeMillis + (30L * 60 * 1000), 0, 2));
    }
}
