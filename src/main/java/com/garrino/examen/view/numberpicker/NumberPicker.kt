/*
 * Fills the platform picker's value-change slot once, in init, with a wrapper. The wrapper first
 * announces the formatted value, then forwards to the listener set through the overridden
 * setOnValueChangedListener.
 */
package com.garrino.examen.view.numberpicker

import android.content.Context
import android.util.AttributeSet

/**
 * The platform picker with a second formatter for what is spoken: each value the user picks is
 * announced through it, while the shown text still comes from the formatter or displayed values.
 */
class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.NumberPicker(context, attrs) {

    private var contentDescriptionFormatter: ContentDescriptionFormatter? = null
    private var onValueChangeListener: OnValueChangeListener? = null

    init {
        // super is called because the override below only stores the listener, so the wrapper
        // stays installed for the picker's lifetime.
        super.setOnValueChangedListener { picker, oldVal, newVal ->
            contentDescriptionFormatter?.let { picker.announceForAccessibility(it.format(newVal)) }
            // With no formatter nothing is announced, and with no listener the change only goes to
            // accessibility.
            onValueChangeListener?.onValueChange(picker, oldVal, newVal)
        }
    }

    fun setContentDescriptionFormatter(formatter: ContentDescriptionFormatter?) {
        contentDescriptionFormatter = formatter
    }

    override fun setOnValueChangedListener(onValueChangedListener: OnValueChangeListener?) {
        onValueChangeListener = onValueChangedListener
    }

    fun interface ContentDescriptionFormatter {
        fun format(value: Int): String
    }
}
