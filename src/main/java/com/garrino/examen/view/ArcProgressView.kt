/*
 * Draws a 270-degree gauge in white: a thin track covering the whole arc and a thicker arc over it
 * whose sweep grows with progress. onMeasure builds the drawing rectangle from padding and stroke
 * widths. onDraw draws nothing until that rectangle exists. setProgress stores the value and
 * requests a redraw.
 */
package com.garrino.examen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garrino.examen.utils.toPx
import kotlin.math.max

class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val pathNoProgressWidth by lazy { 2.toPx }
    private val pathProgressWidth by lazy { 6.toPx }
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        textAlign = Paint.Align.CENTER
        strokeCap = Paint.Cap.ROUND
    }
    private var progress: Float = 0F
    private val progressColor: Int = Color.WHITE
    private var areaDraw: RectF? = null

    companion object {
        /**
         * drawArc counts degrees clockwise from three o'clock, so starting at 135 and sweeping 270
         * runs from lower left over the top to lower right, leaving the gap at the bottom.
         */
        private const val START_ANGLE = 135
        private const val END_ANGLE = 270
    }

    /**
     * Expects a fraction: 0.5 gives a 135-degree sweep and 1 fills the track; the value is not
     * clamped.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = max(pathNoProgressWidth, pathProgressWidth)
        areaDraw = buildBaseBound(this, measuredWidth, measuredHeight).apply {
            // Half the wider stroke is inset on left and right so the stroke stays inside, while
            // top and bottom lose twice that: a 12-unit stroke trims 6 and 12.
            val padding = maxWidth / 2
            inset(padding.toFloat(), (padding * 2).toFloat())
        }
    }

    private fun buildBaseBound(baseView: View, width: Int, height: Int) = RectF(
        baseView.paddingLeft.toFloat(),
        baseView.paddingTop.toFloat(),
        (width - baseView.paddingRight).toFloat(),
        (height - baseView.paddingBottom).toFloat()
    )

    override fun onDraw(canvas: Canvas) {
        if (areaDraw == null)
            return

        paint.color = progressColor
        paint.strokeWidth = pathNoProgressWidth.toFloat()
        canvas.drawArc(areaDraw!!, START_ANGLE.toFloat(), END_ANGLE.toFloat(), false, paint)

        paint.color = progressColor
        paint.strokeWidth = pathProgressWidth.toFloat()
        canvas.drawArc(areaDraw!!, START_ANGLE.toFloat(), progress * END_ANGLE, false, paint)
    }
}
