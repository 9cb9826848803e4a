/*
 * Extends the platform underline span so the underline can differ from the text colour.
 */
package com.garrino.examen.coach

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextPaint
import android.text.style.UnderlineSpan
import com.google.android.material.color.MaterialColors

/**
 * Underlines in the theme's accent colour; before Android 10 the paint has no underline colour, so
 * the underline keeps the text colour there.
 */
class ColoredUnderlineSpan(context: Context) : UnderlineSpan() {

    /**
     * Resolved once from the context's theme when the span is built, falling back to black if the
     * attribute is missing, so a theme change needs a new span.
     */
    private val underlineColor = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorAccent, Color.BLACK)

    override fun updateDrawState(ds: TextPaint) {
        // The parent turns the underline on first; the colour below only changes how that
        // underline is drawn.
        super.updateDrawState(ds)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineColor = underlineColor
        }
    }
}
