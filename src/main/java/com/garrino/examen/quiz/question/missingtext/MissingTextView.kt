/*
 * Shows one fill-in gap in a sentence, horizontal and centred, with fixed text before and after
 * it, and later grades the entered answer. The caller first calls setInfo, which stores the gap's
 * id, number and accepted answers and makes clicks pass the id and current text to the listener.
 * setUserAnswer then shows the returned text and marks the gap filled. showCorrection compares
 * that text with the accepted list and switches to right or wrong styling. All three work through
 * one binding, which is released when the view is detached, so later calls then do nothing.
 */
package com.garrino.examen.quiz.question.missingtext

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garrino.examen.R
import com.garrino.examen.databinding.ViewMissingTextBinding

class MissingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable so it can be released in onDetachedFromWindow, which is why most accesses below use
     * safe calls.
     */
    private var binding: ViewMissingTextBinding? = ViewMissingTextBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var validAnswerList = listOf<String>()
    private var id: String? = null
    private var gapNumber: String? = null

    /**
     * Spoken summary of this gap: the raw answer after setUserAnswer, then a right or wrong
     * sentence after showCorrection.
     */
    var description: String? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Adds the strike-through flag to the flags the error text already has, so a wrong answer
        // appears crossed out.
        binding?.missingTextError?.paintFlags = binding?.missingTextError?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setInfo(gapNumber: String, id: String, validAnswerList: List<String>, wordBeginning: String?, wordEnding: String?, listener: MissingWordViewListener) {
        this.id = id
        this.validAnswerList = validAnswerList
        this.gapNumber = gapNumber

        // Uses the first accepted answer, or null if the list is empty; it is shown as the
        // expected answer when grading fails.
        binding?.missingTextExpectedAnswer?.text = validAnswerList.firstOrNull()
        binding?.missingTextRightAnswer?.text = validAnswerList.firstOrNull()

        binding?.missingTextWordBeginning?.root?.text = wordBeginning
        binding?.missingTextWordEnding?.root?.text = wordEnding

        binding?.missingTextUserAnswer?.contentDescription = createUserAnswerContentDesc()

        binding?.missingTextComponent?.setOnClickListener {
            listener.askUserForAnswer(id, binding?.missingTextUserAnswer?.text.toString())
        }
    }

    fun setUserAnswer(answer: String) {
        binding?.missingTextUserAnswer?.text = answer
        binding?.missingTextComponent?.background = ContextCompat.getDrawable(context, R.drawable.bg_missing_text_filled)

        description = answer
        binding?.missingTextUserAnswer?.contentDescription = createUserAnswerContentDesc()
    }

    fun showCorrection() {
        // Disabled before the null check, so the gap stops responding to clicks once graded.
        binding?.missingTextComponent?.isEnabled = false
        if (binding == null) return

        // The match is exact, so case and spacing must equal one accepted answer; with the list
        // ["Paris"], the entry "paris" takes the wrong branch.
        if (validAnswerList.contains(binding!!.missingTextUserAnswer.text.toString())) {
            binding?.missingTextRightAnswer?.text = binding?.missingTextUserAnswer?.text
            binding?.missingTextRightAnswer?.visibility = View.VISIBLE
            // Set content description for right answer view
            binding?.missingTextRightAnswer?.contentDescription = context.getString(R.string.content_desc_format_right_answer, binding?.missingTextRightAnswer?.text)

            binding?.missingTextUserAnswer?.visibility = View.GONE
            binding?.missingTextComponent?.background = ContextCompat.getDrawable(context, R.drawable.bg_missing_text_right)

            // Reads the user text here, before it is cleared at the end of this method.
            description = context.getString(R.string.content_desc_format_right_answer, binding?.missingTextUserAnswer?.text)
        } else {
            binding?.missingTextError?.text = binding?.missingTextUserAnswer?.text
            binding?.missingTextError?.contentDescription = context.getString(R.string.content_desc_stroke, binding?.missingTextUserAnswer?.text)
            binding?.missingTextError?.visibility = View.VISIBLE
            binding?.missingTextExpectedAnswer?.visibility = View.VISIBLE
            binding?.missingTextExpectedAnswer?.contentDescription = context.getString(R.string.content_desc_expected_answer, binding?.missingTextExpectedAnswer?.text)

            binding?.missingTextComponent?.background = ContextCompat.getDrawable(context, R.drawable.bg_missing_text_wrong)

            description = context.getString(R.string.content_desc_format_wrong_answer, binding?.missingTextUserAnswer?.text, binding?.missingTextExpectedAnswer?.text)
        }

        // Cleared last because both branches above still read this text.
        binding?.missingTextUserAnswer?.text = null
        binding?.missingTextUserAnswer?.visibility = View.INVISIBLE
    }

    fun getMissingTextId(): String? {
        return this.id
    }

    private fun createUserAnswerContentDesc(): String {
        // A missing or blank answer is described with the placeholder string, so the gap is still
        // announced together with its gap number.
        val userAnswerToDescribe: CharSequence? = if (binding?.missingTextUserAnswer?.text == null
            || binding?.missingTextUserAnswer?.text.isNullOrBlank()
        ) {
            context.getString(R.string.missing_text_placeholder)
        } else {
            binding?.missingTextUserAnswer?.text
        }

        return context.getString(R.string.content_desc_missing_text_user_answer, userAnswerToDescribe, gapNumber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, the safe calls skip every view update and showCorrection returns early.
        binding = null
    }

    fun interface MissingWordViewListener {
        fun askUserForAnswer(placeHolder: String, currentText: String)
    }
}
