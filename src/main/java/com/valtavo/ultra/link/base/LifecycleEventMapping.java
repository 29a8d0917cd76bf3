/*
 * Builds a table from Lifecycle.Event ordinal to switch case number: ON_STOP maps to 1, ON_START
 * maps to 2, and every other event stays 0.
 */
package com.valtavo.ultra.link.base;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to switch case indices.
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Swallowing NoSuchFieldError lets the class load even if that constant is absent; its
        // slot then stays 0.
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
