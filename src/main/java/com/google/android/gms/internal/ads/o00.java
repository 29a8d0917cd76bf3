/*
 * A Set-backed a71 whose U() passes a new xs(16) to r1.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class o00 extends a71 implements p00 {
    public o00(Set set) {
        super(set);
    }

    @Override
    public final void U() {
        r1(new xs(16));
    }
}
