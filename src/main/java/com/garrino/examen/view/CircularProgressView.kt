/*
 * Draws a square progress ring made of a filled disc, a full track circle and a progress arc that
 * starts at twelve o'clock. Colors, stroke widths and the first progress value are read once from
 * XML attributes in init and stored in three Paint objects. onMeasure squares the view and fits
 * the oval rectangle that onDraw uses. setProgress and setBackgroundColor change state and
 * invalidate.
 */
package com.garrino.examen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garrino.examen.R

private const val START_ANGLE = -90

class CircularProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var progress: Float = 0f
    private var strokeWidth: Float = 0f
    private var backgroundStrokeWidth: Float = 0f
    private var progressColor: Int = Color.BLACK
    private var progressBackgroundColor: Int = Color.GRAY
    private var backgroundColor: Int = 0
    private val progressPaint: Paint
    private val backgroundPaint: Paint
    private val progressBackgroundPaint: Paint
    private val rectF = RectF()

    init {
        // Attributes are read by position in the CircularProgress styleable array, so each index
        // must match that array's order; recycle runs even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CircularProgress, 0, 0).apply {
            try {
                progress = getFloat(1, progress)
                strokeWidth = getDimension(5, context.resources.getDimension(R.dimen.default_stroke_width))
                backgroundStrokeWidth = getDimension(3, context.resources.getDimension(R.dimen.default_background_stroke_width))
                progressColor = getInt(4, progressColor)
                progressBackgroundColor = getInt(2, progressBackgroundColor)
                backgroundColor = getInt(0, backgroundColor)
            } finally {
                recycle()
            }
        }

        progressBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressBackgroundColor
            style = Paint.Style.STROKE
            strokeWidth = backgroundStrokeWidth
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressView.strokeWidth
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }

    /**
     * The fill goes first so the track and the arc are stroked on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw background
        canvas.drawOval(rectF, backgroundPaint)

        // Draw background progress
        canvas.drawOval(rectF, progressBackgroundPaint)

        // Draw progress
        progress.let {
            // Progress is a percentage: 25 gives a 90-degree sweep.
            val sweepAngle = 360 * it / 100
            canvas.drawArc(rectF, START_ANGLE.toFloat(), sweepAngle, false, progressPaint)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightDefaultSize = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val widthDefaultSize = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The smaller default size wins, so the view is square and the oval is a circle.
        val minValue = Math.min(widthDefaultSize, heightDefaultSize)
        setMeasuredDimension(minValue, minValue)

        val maxStroke = if (strokeWidth > backgroundStrokeWidth)
            strokeWidth
        else
            backgroundStrokeWidth

        // Insetting by half the thicker stroke keeps every stroke inside the view: size 200 with
        // strokes 10 and 4 gives a rectangle from 5 to 195.
        rectF.set(0 + maxStroke / 2, 0 + maxStroke / 2, minValue - maxStroke / 2, minValue - maxStroke / 2)
    }

    fun setProgress(progress: Float) {
        // Values above 100 become 100; smaller ones, negatives included, are kept as given.
        this.progress = if (progress <= 100F) progress else 100F
        invalidate()
    }

    /**
     * Only the fill paint changes; super is not called, so the View's own background is left as it
     * was.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        backgroundPaint.color = color
        invalidate()
        requestLayout()
    }
}
