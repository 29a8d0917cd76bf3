/*
 * Holds one static layout identifier for the native ad as a non-final int.
 */
package com.valtavo.ultra.ad;

public abstract class AdLayoutIds {
    public static int layout_native_admob = 2131492939;


}
