/*
 * A plain dialog showing a view that spins continuously while the dialog is visible: show starts
 * the rotation, and dismiss stops it before closing.
 */
package com.valtavo.ultra.link.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.valtavo.ultra.link.R

class LoadingDialog(context: Context) : Dialog(context) {

    lateinit var rotateView: View
    /**
     * Built on first use and reused across shows. It pivots at the view's own centre and makes one
     * full turn every 1.5 seconds at constant speed, repeating indefinitely.
     */
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(
            0F, 360F, Animation.RELATIVE_TO_SELF,
            0.5F, Animation.RELATIVE_TO_SELF, 0.5F
        ).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        // rotateView is first set here. Dialog.show creates the dialog before it returns, so the
        // override of show can start the animation right after super.show().
        rotateView = findViewById(R.id.roate_view)
    }

    override fun show() {
        super.show()
        rotateView.startAnimation(rotateAnimation)
    }

    override fun dismiss() {
        rotateView.clearAnimation()
        rotateAnimation.cancel()
        super.dismiss()
    }
}
