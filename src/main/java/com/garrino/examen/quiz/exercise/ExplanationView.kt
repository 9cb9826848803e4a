/*
 * Shows the feedback card under a quiz answer in one of two modes. The restricted mode hides the
 * explanation body; when explanation text exists, it offers a button that logs an analytics event
 * and opens PremiumActivity. The premium mode shows the body either as HTML or through the MathJax
 * view. The children are inflated once into binding, and the card stays GONE until a display
 * method runs. Both display methods set the title and a right/wrong icon from the same boolean but
 * choose different icons, title colours and backgrounds, so calling one after the other replaces
 * the previous look.
 */
package com.garrino.examen.quiz.exercise

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garrino.examen.R
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.ViewExplanationBinding
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.utils.getToPx
import com.garrino.examen.utils.setHtml

/**
 * Composite view displaying the explanation of a quiz answer
 */
class ExplanationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init and never cleared here, so every access below goes through safe calls only
     * as a guard.
     */
    private var binding: ViewExplanationBinding? = null

    init {
        // Passing this as the parent attaches the inflated children directly to this LinearLayout.
        binding = ViewExplanationBinding.inflate(LayoutInflater.from(context), this)

        // The listener is set up once, but the button can only be reached while
        // displayRestrictedExplanation has made it visible.
        binding?.goPremiumButton?.setOnClickListener {
            // Track event type explication_quiz_premium_oui
            AnalyticsEngine.logEvent(context, "explication_quiz_premium_oui")
            context.startActivity(PremiumActivity.buildIntent(context))
        }

        orientation = VERTICAL
        setPaddingRelative(16.getToPx(), 0, 16.getToPx(), 8.getToPx())
        elevation = 1f.getToPx()
        // Hidden until displayRestrictedExplanation or displayPremiumExplanation sets it to
        // VISIBLE.
        visibility = View.GONE
        isFocusable = true
    }


    /**
     * @param explanationText the explanation text to display for the exercise
     * @param isAnswerRight a boolean to know whether the user answer is the right one
     */
    fun displayRestrictedExplanation(explanationText: String?, isAnswerRight: Boolean) {

        // The restricted mode never shows the explanation body; the text only decides whether the
        // upsell is offered.
        binding?.explanationContent?.visibility = View.GONE

        // Null or blank text hides the upsell too, so a wrong answer with no explanation shows
        // just the title and icon.
        if(explanationText.isNullOrBlank()) {
            binding?.goPremiumText?.visibility = View.GONE
            binding?.goPremiumButton?.visibility = View.GONE
        } else {
            binding?.goPremiumText?.visibility = View.VISIBLE
            binding?.goPremiumButton?.visibility = View.VISIBLE
        }

        val title: String
        val answerDrawable: Int
        if (isAnswerRight) {
            title = this.resources.getString(R.string.right_answer)
            answerDrawable = R.drawable.ic_explanation_right
        } else {
            title = this.resources.getString(R.string.wrong_answer)
            answerDrawable = R.drawable.ic_explanation_wrong
        }

        binding?.explanationTitle?.text = title
        val colorAttr = TypedValue()
        // With resolveRefs true, data holds the final value, and it is used as a colour int, so
        // the attribute must resolve to a colour.
        context.theme.resolveAttribute(R.attr.colorPrimaryFrontAccent, colorAttr, true)
        binding?.explanationTitle?.setTextColor(colorAttr.data)
        binding?.explanationTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(answerDrawable, 0, 0, 0)
        // The background is set on every call because displayPremiumExplanation swaps in a
        // different one.
        background = ContextCompat.getDrawable(context, R.drawable.bg_card_4dp)
        visibility = View.VISIBLE
    }


    /**
     * @param explanationText the explanation text to display for the exercise
     * @param hasLatex a boolean to indicate whether the exercise has Latex
     * @param isAnswerRight a boolean to know whether the user answer is the right one
     */
    fun displayPremiumExplanation(explanationText: String?, hasLatex: Boolean, isAnswerRight: Boolean) {
        // Premium users never see the upsell, whatever the text.
        binding?.goPremiumText?.visibility = View.GONE
        binding?.goPremiumButton?.visibility = View.GONE
        background = ContextCompat.getDrawable(context, R.drawable.bg_explanation_premium)

        // With no text, only the title row is shown.
        if(explanationText.isNullOrBlank()) {
            binding?.explanationContent?.visibility = View.GONE
            binding?.explanationContentMathjax?.visibility = View.GONE
        } else {
            if (hasLatex) {
                // The loader view is shown here and handed to loadMathJax together with the text
                // and template name.
                binding?.mathjaxLoader?.visibility = View.VISIBLE
                binding?.explanationContent?.visibility = View.GONE

                binding?.explanationContentMathjax?.let {
                    it.loadMathJax(
                        explanationText,
                        binding?.mathjaxLoader,
                        "explanation_template.html"
                    )
                }
            } else {
                // Both MathJax pieces are hidden so a view reused after a LaTeX exercise doesn't
                // keep showing old content.
                binding?.mathjaxLoader?.visibility = View.GONE
                binding?.explanationContentMathjax?.visibility = View.GONE

                binding?.explanationContent?.visibility = View.VISIBLE
                binding?.explanationContent?.setHtml(explanationText)
            }
        }

        val title: String
        val answerDrawable: Int
        if (isAnswerRight) {
            title = this.resources.getString(R.string.right_answer)
            answerDrawable = R.drawable.ic_premium_explanation_right
        } else {
            title = this.resources.getString(R.string.wrong_answer)
            answerDrawable = R.drawable.ic_premium_explanation_wrong
        }

        binding?.explanationTitle?.text = title
        //force white text for title
        binding?.explanationTitle?.setTextColor(Color.WHITE)
        binding?.explanationTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(answerDrawable, 0, 0, 0)

        visibility = View.VISIBLE
    }
}
