/*
 * Builds once, at class initialisation, an array indexed by HomeStatus ordinal giving ERROR 1,
 * CONNECTED 2 and DISCONNECTED 3.
 */
package com.valtavo.ultra.link.ui;

import com.valtavo.ultra.link.data.HomeStatus;

// Ordinal lookup table for switches over HomeStatus.
public abstract class HomeStatusSwitchMap {
    public static final int[] $SwitchMap$com$vpn$ultra$link$data$HomeStatus;

    static {
        // Sized from the runtime constant count; other constants keep 0.
        int[] statusMap = new int[HomeStatus.values().length];
        // A constant missing at runtime throws NoSuchFieldError, swallowed so later entries still
        // fill in.
        try {
            statusMap[HomeStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[HomeStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[HomeStatus.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$vpn$ultra$link$data$HomeStatus = statusMap;
    }
}
