/*
 * Adds nothing to m51; its constructor only forwards the o51 argument.
 */
package com.google.android.gms.internal.ads;

public final class l11 extends m51 {
    public l11(o51 base) {
        super(base);
    }
}
