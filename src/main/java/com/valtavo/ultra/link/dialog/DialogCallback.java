/*
 * Bundles several no-argument callbacks into one class, choosing the behaviour by an index fixed
 * at construction. Indices 1 and 4 each build and return a new spinning RotateAnimation, index 5
 * records a dialog-cancel analytics event, and every other index returns Unit.
 */
package com.valtavo.ultra.link.dialog;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.valtavo.ultra.link.ui.HomeActivity;
import com.valtavo.ultra.link.ui.SuccessActivity;
import com.valtavo.ultra.link.util.AnalyticsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCallback implements Function0<Object> {
    public final int index;

    public DialogCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        boolean isConnecting;
        // Indices outside 0 to 6 fall to the default branch, which also returns Unit.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Relative-to-self pivots at 0.5 and 0.5 turn the view around its centre. An INFINITE
                // repeat count loops forever, and each turn lasts 1500 ms.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1500L);
                // Fill-after keeps the last rotated frame applied once the animation stops,
                // instead of snapping back to 0 degrees.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                // A linear interpolator keeps the angular speed constant, so successive turns join
                // without slowing near 360 degrees.
                rotateAnimation.setInterpolator(new LinearInterpolator());
                return rotateAnimation;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                isConnecting = HomeActivity.isConnecting;
                // Same endless 1500 ms spin about the centre as case 1; each call returns a fresh
                // object.
                RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation2.setDuration(1500L);
                rotateAnimation2.setFillAfter(true);
                rotateAnimation2.setRepeatCount(Animation.INFINITE);
                rotateAnimation2.setInterpolator(new LinearInterpolator());
                return rotateAnimation2;
            case 5:
                isConnecting = HomeActivity.isConnecting;
                // Only this branch reaches outside the class, logging the cancel event with null
                // as its second argument.
                AnalyticsUtil.logEventAndNet("vpn_dialog_cancel", null);
                return Unit.INSTANCE;
            case 6:
                isConnecting = HomeActivity.isConnecting;
                return Unit.INSTANCE;
            default:
                int tag = SuccessActivity.TAG_SUCCESS;
                return Unit.INSTANCE;
        }
    }
}
