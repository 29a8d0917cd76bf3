/*
 * An immutable pair of remaining time and interval in milliseconds, with equality, hashing and
 * text built from both fields. copy builds a new instance in which each set mask bit keeps the old
 * field instead of the passed value.
 */
package com.valtavo.ultra.link.vm;

public final class TimerState {

    public final long timeMillis;
    public final long interval;

    public TimerState(long timeMillis, long interval) {
        this.timeMillis = timeMillis;
        this.interval = interval;
    }

    /**
     * Bit 1 keeps timeMillis and bit 2 keeps interval. Mask 3 returns an equal copy, and mask 0
     * uses both arguments. For example, copy(TimerState(5000, 10), 9000, 0, 2) gives
     * TimerState(9000, 10).
     */
    public static TimerState copy(TimerState state, long timeMillis, long interval, int mask) {
        long newTime = timeMillis;
        long newInterval = interval;
        if ((mask & 1) != 0) {
            newTime = state.timeMillis;
        }

        if ((mask & 2) != 0) {
            newInterval = state.interval;
        }

        return new TimerState(newTime, newInterval);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimerState)) {
            return false;
        } else {
            TimerState that = (TimerState)other;
            if (this.timeMillis != that.timeMillis) {
                return false;
            } else {
                return this.interval == that.interval;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.timeMillis);
        // Computes 31 * hash(time) + hash(interval), so states that are equal by equals always
        // hash the same.
        return Long.hashCode(this.interval) + hash * 31;
    }

    @Override
    public String toString() {
        return "TimerState(time=" + this.timeMillis + ", interval=" + this.interval + ")";
    }
}
