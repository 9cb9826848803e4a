/*
 * Builds a horizontal, vertically centred row from its layout and keeps a checked flag that a
 * click flips. The isChecked setter is the single path for every change: it mirrors the flag into
 * the selected state and then calls the listener, whether the change came from a click or from
 * code.
 */
package com.garrino.examen.profilecompletion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.garrino.examen.databinding.ViewScholarshipMultipleTagBinding

/**
 * A tag with an image and a title that a tap checks or unchecks, independently of the other tags.
 * The checked state shows through the selected state of the image and the title, and every change,
 * from a tap or from code, is reported to the listener.
 */
class ScholarshipMultipleTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = ViewScholarshipMultipleTagBinding.inflate(LayoutInflater.from(context), this)

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    var text: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var isChecked = false
        set(value) {
            // Setting the current value again does nothing. The listener only hears real changes,
            // and a listener that sets the same state back can't loop.
            if (field != value) {
                field = value
                // Selection is passed down to the child views, so their selectors can show the
                // checked look.
                isSelected = value
                onCheckedChangeListener?.onCheckedChange(this)
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener { isChecked = !isChecked }
    }

    /**
     * Passing null removes the listener; later changes then only update the selected state.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChange(view: ScholarshipMultipleTagView)
    }
}
