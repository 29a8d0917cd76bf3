/*
 * Adapts a HomeActionLambda to a view click listener, passing the clicked view, which may be null,
 * straight to it whatever the kind.
 */
package com.valtavo.ultra.link.ui

import android.view.View

class Function1ClickListener(
    private val handler: HomeActionLambda,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                handler.invoke(v)
            }
            else -> {
                handler.invoke(v)
            }
        }
    }
}
