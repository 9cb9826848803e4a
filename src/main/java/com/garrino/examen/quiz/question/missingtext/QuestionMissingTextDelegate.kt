/*
 * Builds a fill-in-the-blank question inside a FlexboxLayout. The question text is split into
 * lines and then words: plain words become TextViews, "[index…]" tokens become MissingTextView
 * gaps, and Space views separate words and lines. initMissingText must run first because it stores
 * the container that every other method reads; after detach, adds and updates do nothing.
 * setUserAnswer and showCorrection scan the container's children for gaps, then rebuild the
 * container's content description from the question text.
 */
package com.garrino.examen.quiz.question.missingtext

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.garrino.examen.R
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.MissingTextAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.utils.getToPx
import com.garrino.examen.utils.setHtml
import com.google.android.flexbox.FlexboxLayout
import java.util.regex.Pattern

class QuestionMissingTextDelegate<T>(
    private val context: Context,
    private val question: Question<T>,
    private val listener: QuestionMissingTextListener
) where T : Answer, T : MissingTextAnswer {
    private val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Group 1 is the text before the token, group 2 the whole "[index…]" token, group 3 what
     * follows "index", and group 4 the trailing text. For example, "(a[index2])." gives "(a",
     * "[index2]", "2" and ")."; the whole word must match.
     */
    private val placeHolderRegex by lazy { Pattern.compile("(.*)(\\[index(.+)])(.*)") }

    private var flexbox: FlexboxLayout? = null

    /**
     * Splits on single spaces and tests each word on its own, so a gap token only works when it
     * sits inside one space-free word.
     */
    private fun addWord(line: String) {
        line.split(" ").forEachIndexed { index, word ->
            placeHolderRegex.matcher(word).apply {
                if (this.matches()) {
                    addMissingWordButton(
                        gapNumber = group(3)!!,
                        answerPlaceHolder = group(2)!!,
                        wordBegining = group(1),
                        wordEnding = group(4)
                    )
                } else {
                    addWordView(word)
                }
            }
            // Puts a spacer between words but not after the last word of the line.
            if (index < line.split(" ").size - 1) addSpace()
        }
    }

    interface QuestionMissingTextListener : MissingTextView.MissingWordViewListener {
        fun getUserAnswerText(answerPlaceHolder: String) : String?
    }

    fun initMissingText(flexbox: FlexboxLayout) {
        this.flexbox = flexbox

        // Split on line breaks before splitting into words so that the line returns are kept
        question.text
            ?.split("(\\n)|(<br/>)".toRegex()
            ).orEmpty().forEachIndexed { index, line ->

                // Add extra line height for blank line
                if (line.isBlank()) {
                    // A blank line becomes a taller spacer (15 rather than the 1 used between
                    // lines), so paragraph breaks stay visible.
                    addNewLineSpaceView(15.getToPx())
                } else {
                    addWord(line)
                }

                // Adds a separator between lines but not after the last one; "a\nb" yields two
                // lines and one separator.
                if (index < (question.text?.split("(\\n)|(<br/>)".toRegex()).orEmpty().size - 1)) {
                    addNewLineSpaceView(1.getToPx())
                }
            }
    }

    /**
     * Each gap reveals its correction, and its description is stored under its placeholder id for
     * the content description rebuilt below.
     */
    fun showCorrection() {
        flexbox?.let { container ->
            val descriptionMap: MutableMap<String, String?> = mutableMapOf()
            for (i in 0 until container.childCount) {
                (container.getChildAt(i) as? MissingTextView)?.let { missingTextView ->
                    missingTextView.showCorrection()
                    missingTextView.getMissingTextId()?.let { missingTextId ->
                        descriptionMap[missingTextId] = missingTextView.description
                    }
                }
            }
            setFlexboxDescription(descriptionMap)
        }
    }

    /**
     * Only the gap whose id equals placeHolder is updated, so the rebuilt content description
     * carries only that gap's description.
     */
    fun setUserAnswer(placeHolder: String, answer: String) {
        flexbox?.let { container ->
            val descriptionMap: MutableMap<String, String?> = mutableMapOf()
            for (i in 0 until container.childCount) {
                (container.getChildAt(i) as? MissingTextView)?.let { missingTextView ->
                    if (missingTextView.getMissingTextId() == placeHolder) {
                        missingTextView.setUserAnswer(answer)
                        descriptionMap[placeHolder] = missingTextView.description
                    }
                }
            }
            setFlexboxDescription(descriptionMap)
        }
    }

    fun detach() {
        flexbox = null
    }

    /**
     * Each "[index…]" token (non-greedy, so it ends at the first "]") is replaced by the formatted
     * gap label, then " : description" when the map holds a non-blank entry under the whole token,
     * then a comma. For example, "[index2]" gives label("2") + " : desc,".
     */
    private fun setFlexboxDescription(descriptionMap: Map<String, String?>) {
        flexbox?.let { container ->
            container.contentDescription = question.text?.replace(Regex("\\[index(.+?)]")) { matchResult ->
                context.getString(
                    R.string.content_desc_missing_text,
                    matchResult.groupValues.getOrNull(1)
                ) + "${matchResult.groupValues.getOrNull(0)?.let { descriptionMap[it].orEmpty().let { description ->
                    if (description.isNotBlank()) " : $description" else ""
                } }.orEmpty()},"
            }
        }
    }

    private fun addMissingWordButton(gapNumber: String, answerPlaceHolder: String, wordBegining: String?, wordEnding: String?) {
        // Valid answers are the texts of the correct answers whose placeHolder equals this token;
        // the list is empty if there are none.
        question.answerList.asSequence().filter { it.placeHolder == answerPlaceHolder && it.isCorrect }.map { it.text }.toList().let {
            MissingTextView(context).apply {
                setInfo(
                    gapNumber = gapNumber,
                    id = answerPlaceHolder,
                    validAnswerList = it,
                    wordBeginning = wordBegining,
                    wordEnding = wordEnding,
                    listener = listener
                )
                // Restores any answer the listener already holds for this gap before the view is
                // added.
                listener.getUserAnswerText(answerPlaceHolder)?.let { userAnswerText ->
                    setUserAnswer(userAnswerText)
                }
            }
        }.let {
            flexbox?.addView(it)
        }
    }

    private fun addNewLineSpaceView(heightInPx: Int) {
        val space = Space(context).apply {
            // Full-width spacer with the given height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightInPx
            )
        }
        flexbox?.addView(space)
    }

    private fun addWordView(word: String) {
        // The flexbox is passed only for layout params and the view is not attached here, so the
        // explicit addView below is needed.
        val textView =
            inflater.inflate(R.layout.item_missing_text_text, flexbox, false) as TextView
        textView.setHtml(word)
        flexbox?.addView(textView)
    }

    private fun addSpace() {
        val space = Space(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                4.getToPx(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        flexbox?.addView(space)
    }

}
