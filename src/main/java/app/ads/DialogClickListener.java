/*
 * Handles a dialog button tap in one of three ways, picked by the action code given at
 * construction. Code 0 stores the tapped button index in an AtomicInteger, and 1 tells a
 * PurchaseRequest that the user confirmed. Any other value opens a fixed help page, using the
 * target as the Context.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import sdk.AdsSdkInstance;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    /**
     * Its runtime type must match action: an AtomicInteger for 0, a PurchaseRequest for 1, a
     * Context otherwise. A mismatch throws ClassCastException on click.
     */
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ((AtomicInteger) target).set(which);
                return;
            }
            case 1: {
                ((PurchaseRequest) target).onConfirmed();
                return;
            }
            default: {
                AdsUtils utils = AdsSdkInstance.instance.utils;
                Uri uri = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
                AdsUtils.openUri((Context) target, uri);
                return;
            }
        }
    }
}
