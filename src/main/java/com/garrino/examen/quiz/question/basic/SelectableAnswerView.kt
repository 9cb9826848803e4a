/*
 * Renders one selectable quiz answer: a letter label, the answer body as HTML text, MathJax or a
 * remote image, and a correction icon whose look depends on selection and validity. setData fills
 * the content once. setSelected and showCorrection each turn the view's state into an AnswerState,
 * and displayAnswer sends it to one routine per state that sets text colors, the icon and its
 * description. showCorrection reads isSelected, so selection must be applied through setSelected
 * before a correction is shown. After detaching, binding is null and every later call does nothing
 * through the safe calls.
 */
package com.garrino.examen.quiz.question.basic

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.garrino.examen.R
import com.garrino.examen.databinding.ViewSelectableAnswerBinding
import com.garrino.examen.domain.quiz.model.BasicSelectableAnswer
import com.garrino.examen.utils.cancelImageLoading
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.setHtml

class SelectableAnswerView(context: Context) : FrameLayout(context) {

    /**
     * NONE and SELECTED apply before grading; the other four pair whether the user picked the
     * answer with whether it is valid.
     */
    private enum class AnswerState {
        NONE,
        SELECTED,
        SELECTED_VALID,
        SELECTED_WRONG,
        NOT_SELECTED_VALID,
        NOT_SELECTED_WRONG
    }

    /**
     * Resolved lazily, so the theme is read only on first use; with resolveRefs true, data holds
     * the final color value rather than a reference.
     */
    private val colorText: Int by lazy {
        TypedValue().let { typedValue ->
            context.theme.resolveAttribute(R.attr.colorText, typedValue, true)
            typedValue.data
        }
    }

    /**
     * Used only for the position label of a valid answer the user did not pick.
     */
    private val colorPrimary: Int by lazy {
        TypedValue().let { typedValue ->
            context.theme.resolveAttribute(R.attr.colorPrimaryFrontAccent, typedValue, true)
            typedValue.data
        }
    }

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child. It is
     * nullable only so onDetachedFromWindow can drop it.
     */
    internal var binding: ViewSelectableAnswerBinding? = ViewSelectableAnswerBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    fun setData(index: Int, answer: BasicSelectableAnswer, hasLatex: Boolean) {
        // For example, index 2 yields the label "C.".
        binding?.answerPosition?.text = "${getCharForIndex(index)}."

        answer.imageUrl?.let { imageUrl ->
            binding?.answerText?.visibility = View.GONE
            binding?.answerImage?.visibility = View.VISIBLE
            // The image is loaded once the view has been measured so its width is known
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.let {
                        it.answerImage?.let { imageView ->
                            imageView.loadOkulusImage(
                                okulusUrl = imageUrl,
                                width = binding?.answerImage?.measuredWidth ?: 0,
                                onLoadingSuccess = {
                                    binding?.answerImage?.setBackgroundColor(Color.TRANSPARENT)
                                }
                            )
                        }
                    }
                    // Removing the listener after its first call keeps each later layout pass from
                    // starting another image load.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // The loader stays visible while MathJax renders into answerMathjax; loadMathJax is given
        // a light and a dark HTML template.
        if (hasLatex) {
            binding?.mathjaxLoader?.visibility = View.VISIBLE
            binding?.answerText?.visibility = View.GONE
            binding?.answerMathjax?.loadMathJax(
                mathJaxText = answer.text,
                loaderView = binding?.mathjaxLoader,
                lightTemplateFileName = "text_answer_template.html",
                darkTemplateFileName = "text_answer_dark_template.html"
            )
        } else {
            binding?.answerText?.setHtml(answer.text)
            binding?.answerText?.visibility = View.VISIBLE
            binding?.answerMathjax?.visibility = View.GONE
        }
    }

    /**
     * Shows only the right or wrong icon; text colors and the stored selection stay unchanged.
     */
    fun showCorrectionForDebug(isValid: Boolean) {
        val answerStateDrawableResId =
            if (isValid) R.drawable.ic_answer_selected_right
            else R.drawable.ic_answer_selected_wrong

        binding?.answerCorrectionIcon?.setImageResource(answerStateDrawableResId)
        binding?.answerCorrectionIcon?.visibility = View.VISIBLE
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so isSelected already holds the new value when showCorrection later
        // reads it.
        super.setSelected(selected)
        displayAnswer(answerState = if (selected) AnswerState.SELECTED else AnswerState.NONE)
    }

    fun showCorrection(isValid: Boolean) {
        // The four cases cover every combination of the two booleans, so the else branch cannot be
        // reached. For example, isValid true with isSelected false gives NOT_SELECTED_VALID: the
        // label turns primary-colored and the not-selected-right icon appears.
        val answerState =
            when {
                isValid && this.isSelected -> AnswerState.SELECTED_VALID
                !isValid && this.isSelected -> AnswerState.SELECTED_WRONG
                isValid && !this.isSelected -> AnswerState.NOT_SELECTED_VALID
                !isValid && !this.isSelected -> AnswerState.NOT_SELECTED_WRONG
                else -> throw IllegalStateException("Unhandled answer state")
            }
        displayAnswer(answerState)
    }

    private fun getCharForIndex(index: Int): Char? =
        if (index in 0..25) 'A' + index else null

    private fun displayAnswer(answerState: SelectableAnswerView.AnswerState) {
        when (answerState) {
            AnswerState.NONE -> displayStateNone()
            AnswerState.SELECTED -> displayStateSelected()
            AnswerState.SELECTED_VALID -> displayStateSelectedRight()
            AnswerState.SELECTED_WRONG -> displayStateSelectedWrong()
            AnswerState.NOT_SELECTED_VALID -> displayStateNotSelectedValid()
            AnswerState.NOT_SELECTED_WRONG -> displayStateNotSelectedWrong()
        }
    }

    private fun displayStateNone() {
        binding?.answerText?.setTextColor(colorText)
        binding?.answerPosition?.setTextColor(colorText)

        binding?.answerCorrectionIcon?.visibility = View.GONE
        // Resource id 0 clears the icon so no previous correction image remains.
        binding?.answerCorrectionIcon?.setImageResource(0)
    }

    private fun displayStateSelected() {
        binding?.answerText?.setTextColor(colorText)
        binding?.answerPosition?.setTextColor(colorText)

        binding?.answerCorrectionIcon?.visibility = View.VISIBLE
        binding?.answerCorrectionIcon?.setImageResource(R.drawable.ic_answer_selected)
    }

    private fun displayStateSelectedRight() {
        binding?.answerText?.setTextColor(ContextCompat.getColor(context, R.color.colorAnswerTextRight))
        binding?.answerPosition?.setTextColor(ContextCompat.getColor(context, R.color.colorAnswerTextRight))

        binding?.answerCorrectionIcon?.visibility = View.VISIBLE
        binding?.answerCorrectionIcon?.setImageResource(R.drawable.ic_answer_selected_right)
        binding?.answerCorrectionIcon?.contentDescription =
            context.getString(R.string.content_desc_right_answer)

        // Only this state and the selected-wrong state recolor the MathJax text; no other state
        // resets it.
        binding?.answerMathjax?.changeColor("#a8c83b")
    }

    private fun displayStateSelectedWrong() {
        binding?.answerText?.setTextColor(ContextCompat.getColor(context, R.color.colorAnswerTextWrong))
        binding?.answerPosition?.setTextColor(ContextCompat.getColor(context, R.color.colorAnswerTextWrong))

        binding?.answerCorrectionIcon?.visibility = View.VISIBLE
        binding?.answerCorrectionIcon?.setImageResource(R.drawable.ic_answer_selected_wrong)
        binding?.answerCorrectionIcon?.contentDescription =
            context.getString(R.string.content_desc_wrong_answer)

        binding?.answerMathjax?.changeColor("#eb524a")
    }

    /**
     * Flags the correct answer the user missed. Only the label takes the accent color, and the
     * body keeps the normal text color.
     */
    private fun displayStateNotSelectedValid() {
        binding?.answerText?.setTextColor(colorText)
        binding?.answerPosition?.setTextColor(colorPrimary)

        binding?.answerCorrectionIcon?.visibility = View.VISIBLE
        binding?.answerCorrectionIcon?.setImageResource(R.drawable.ic_answer_not_selected_right)
        binding?.answerCorrectionIcon?.contentDescription =
            context.getString(R.string.content_desc_right_answer)
    }

    /**
     * A wrong answer the user did not pick looks the same as the ungraded NONE state.
     */
    private fun displayStateNotSelectedWrong() {
        binding?.answerText?.setTextColor(colorText)
        binding?.answerPosition?.setTextColor(colorText)

        binding?.answerCorrectionIcon?.visibility = View.GONE
        binding?.answerCorrectionIcon?.setImageResource(0)
    }

    override fun onDetachedFromWindow() {
        // Loading is cancelled before binding is cleared, while the image view can still be
        // reached; callbacks that run later find a null binding and skip their work.
        binding?.answerImage?.let { imageView ->
            imageView.cancelImageLoading()
        }
        binding = null
        super.onDetachedFromWindow()
    }
}
