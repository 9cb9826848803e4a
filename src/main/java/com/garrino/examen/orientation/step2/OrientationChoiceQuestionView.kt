/*
 * Shows one form question as a label plus a set of toggleable answer views, and tracks which
 * answers are selected. setData must run first: it rebuilds the answer views, stores the two
 * callbacks and applies the question's answer-count limits. Every click and every
 * setSelectedAnswers change then goes through onAnswerClick. That method updates the selected
 * list, the validity flag and the next-question key, whose setters fire the callbacks only when a
 * value actually changes.
 */
package com.garrino.examen.orientation.step2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import com.garrino.examen.databinding.ViewOrientationChoiceAnswerBinding
import com.garrino.examen.databinding.ViewOrientationChoiceQuestionBinding
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.FormQuestion

import kotlin.math.max

class OrientationChoiceQuestionView @JvmOverloads constructor(
    context : Context,
    attrs   : AttributeSet?  = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Recomputed after every toggle as selected count >= minChoice; the setter calls
     * onValidationChanged only on an actual change, so toggles that keep the same validity stay
     * silent.
     */
    var isAnswerValid : Boolean = false
        private set(value) {
            if (field != value) {
                field = value
                onValidationChanged()
            }
        }

    var questionId: String? = null
        private set

    /**
     * Taken from the first entry of selectedAnswers and, like isAnswerValid, it notifies only on
     * change, passing the new key, which is null when nothing is selected.
     */
    private var nextQuestionKey : String? = null
        set(value) {
            if (field != value) {
                field = value
                onNextQuestionChanged(value)
            }
        }

    /**
     * Returns the live backing list typed as read-only, so a reference held by a caller reflects
     * later toggles.
     */
    val selectedAnswerList : List<FormAnswer> get() = selectedAnswers

    private var binding       : ViewOrientationChoiceQuestionBinding? = null
    /**
     * Kept in selection order, which decides which answer supplies nextQuestionKey.
     */
    private val selectedAnswers : MutableList<FormAnswer> = ArrayList()
    private var minChoice     = 1
    private var maxChoice     = 1
    private var onNextQuestionChanged : (key : String?) -> Unit = {}
    private var onValidationChanged   : () -> Unit = {}

    init {
        orientation = VERTICAL
        binding     = ViewOrientationChoiceQuestionBinding.inflate(LayoutInflater.from(context), this)
    }


    fun setData(
        question              : FormQuestion,
        onNextQuestionChanged : (key : String?) -> Unit,
        onValidationChanged   : () -> Unit
    ) {
        // Clears answers from a previous question, along with their selections.
        binding?.flexbox?.removeAllViews()
        selectedAnswers.clear()
        // Callbacks are stored before the answers are built so that initially selected answers,
        // applied through onAnswerClick below, already report to the new callbacks.
        this.onNextQuestionChanged  = onNextQuestionChanged
        this.onValidationChanged    = onValidationChanged
        questionId                  = question.id
        binding?.label?.text        = question.label
        // A count of zero or below is raised to 1, e.g. min 0 and max 3 become 1 and 3, so at
        // least one answer is required for validity.
        minChoice                   = max(question.minAnswerCount, 1)
        maxChoice                   = max(question.maxAnswerCount, 1)

        binding?.let { binding ->
            question.answerList.forEach { answer ->
                val childViewBinding = ViewOrientationChoiceAnswerBinding.inflate(
                    LayoutInflater.from(context), binding.flexbox, true)

                childViewBinding.root.text = answer.label
                // The answer object is stored as the view tag; onAnswerClick and
                // setSelectedAnswers read it back to map a view to its answer.
                childViewBinding.root.tag  = answer
                childViewBinding.root.setOnClickListener { onAnswerClick(it) }
                if (answer.isInitiallySelected) onAnswerClick(childViewBinding.root)
            }
        }
    }

    fun setSelectedAnswers(selectedAnswerIdList : List<String>) {
        binding?.flexbox?.children?.forEach { child ->
            val answer = child.tag as? FormAnswer
            // Only children whose selected state differs from the wanted state are toggled, so
            // applying the same id list twice has no further effect; ids with no matching child
            // are ignored.
            if (answer != null && selectedAnswerIdList.contains(answer.id) != child.isSelected) {
                onAnswerClick(child)
            }
        }
    }


    private fun onAnswerClick(clickedAnswer : View) { if (!clickedAnswer.isSelected) {
        /* Toggle the selected answer */
        if (selectedAnswers.size == maxChoice) {
            // At the limit, the selected view that comes first in the flexbox is deselected to
            // make room, not the one selected earliest: with max 2, selecting B then A and then
            // clicking C drops A if A is laid out before B.
            binding?.flexbox?.children?.find {
                selectedAnswers.contains(it.tag as? FormAnswer)
            }?.let {
                selectedAnswers.remove(it.tag)
                it.isSelected = false
            }
        }
        selectedAnswers.add(clickedAnswer.tag as FormAnswer)
        clickedAnswer.isSelected = true
    } else {
        selectedAnswers.remove(clickedAnswer.tag)
        clickedAnswer.isSelected = false
    }

        /* Update the validation status */
        isAnswerValid = selectedAnswers.size >= minChoice
        /* Use only the first selected answer to calculate the next question */
        nextQuestionKey = selectedAnswers.getOrNull(0)?.nextQuestionKey
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the binding dropped on detach; bind works on this view because init inflated
        // the layout directly into it.
        if (binding == null) binding = ViewOrientationChoiceQuestionBinding.bind(this)
    }


    override fun onDetachedFromWindow() {
        // Drops the binding while detached; it is bound again when the view is reattached.
        binding = null
        super.onDetachedFromWindow()
    }
}
