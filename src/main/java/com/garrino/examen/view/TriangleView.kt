/*
 * Fills a right triangle with corners at the top left, the top right and a point one width down
 * the right edge, in a color taken from the theme attribute colorPrimaryFrontAccent when the view
 * is built.
 */
package com.garrino.examen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.garrino.examen.R

class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val path: Path = Path()
    private val paint: Paint = Paint()
        .apply {
            val typedValue = TypedValue()
            // With resolveRefs true, references are followed, so data holds the resolved value
            // that is used as the color.
            context.theme.resolveAttribute(R.attr.colorPrimaryFrontAccent, typedValue, true)
            color = typedValue.data
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Width sets both legs; the height is never read.
        val triangleWidth = width

        path.moveTo(0f, 0f)
        path.lineTo(triangleWidth.toFloat(), 0f)
        path.lineTo(triangleWidth.toFloat(), triangleWidth.toFloat())
        path.lineTo(0f, 0f)
        path.close()

        canvas?.drawPath(path, paint)
    }
}
