/*
 * Pulses the shield image: each animation frame scales it by the animated value and fades it as
 * the scale grows.
 */
package com.valtavo.ultra.link.ui

import android.animation.ValueAnimator

class ShieldAnimatorListener(
    private val activity: HomeActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = activity.ivShield
        val scale = animation.getAnimatedValue() as Float
        v.setScaleX(scale)
        v.setScaleY(scale)
        // For example, a scale of 1.5 gives alpha 1 − 0.2 × 0.5 = 0.9, and a scale of 1 keeps it
        // fully opaque.
        v.setAlpha(1.0f - (0.2f * (scale - 1.0f)))
    }
}
