/*
 * A text view that may draw a one-dp outline around itself. The styleable is read once at
 * construction, and onDraw draws the outline after the text only when isShowBorder created the
 * paint; otherwise the view draws as its superclass does.
 */
package com.valtavo.ultra.link.widght

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.res.StyleableRes

/**
 * The app's text button. Styleable UltraButton: isShowBorder draws a one-dp outline in the text
 * colour; textSize sets the text size.
 */
class UltraButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var borderPaint: Paint? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.UltraButton)
        if (typedArray.hasValue(StyleableRes.UltraButton_textSize)) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(StyleableRes.UltraButton_textSize, textSize))
        }
        if (typedArray.getBoolean(StyleableRes.UltraButton_isShowBorder, false)) {
            borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = resources.displayMetrics.density
                // Read once here, so a text colour set later leaves the outline in the old colour.
                color = currentTextColor
            }
        }
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        borderPaint?.let {
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // view; a 2 px stroke is drawn from 1 to width - 1.
            val half = it.strokeWidth / 2
            canvas.drawRect(half, half, width - half, height - half, it)
        }
    }
}
