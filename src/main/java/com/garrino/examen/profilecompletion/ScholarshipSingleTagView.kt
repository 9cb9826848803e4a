/*
 * Inflates its layout into this frame and keeps a checked flag that a click flips. The isChecked
 * setter mirrors the flag into the selected state and then calls the listener, but only when the
 * value actually changes.
 */
package com.garrino.examen.profilecompletion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garrino.examen.databinding.ViewScholarshipSingleTagBinding

/**
 * A tag that a tap checks or unchecks; the screen holding several of them keeps only one checked.
 * The checked state shows through the selected state of the tag's views, and every change, from a
 * tap or from code, is reported to the listener.
 */
class ScholarshipSingleTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewScholarshipSingleTagBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var isChecked = false
        set(value) {
            if (field != value) {
                field = value
                isSelected = value
                onCheckedChangeListener?.onCheckedChange(this)
            }
        }

    var onCheckedChangeListener: OnCheckedChangeListener? = null
        /**
         * The setter gets another JVM name because its default one would clash with
         * setOnCheckedChangeListener below, which takes the same parameter type.
         */
        @JvmName("setOnCheckedChangeListenerValue") set

    init {
        setOnClickListener { isChecked = !isChecked }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * A fun interface, so a lambda or a function reference such as ::onStatusViewCheckChange can
     * be passed as the listener.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChange(view: ScholarshipSingleTagView)
    }
}
