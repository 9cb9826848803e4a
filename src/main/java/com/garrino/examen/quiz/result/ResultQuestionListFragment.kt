/*
 * Shows the exercises of a finished quiz and lets the user challenge friends with a shared short
 * link. The fragment reads a serialized result and a flag from its arguments, gives the adapter
 * either the wrong answers or every exercise, and reacts to the adapter's two callbacks. An
 * exercise tap opens a result screen at that position. The battle tap logs an event, builds a long
 * dynamic link with a social preview and a fallback, and shortens it asynchronously; once that
 * succeeds while still attached, it offers a share text through the system chooser.
 */
package com.garrino.examen.quiz.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentResultQuestionListBinding
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.exercise.ExerciseModel
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.getQuizBattleDynamicLink
import com.garrino.examen.utils.getSuddenDeathBattleDynamicLink
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import java.math.BigDecimal
import java.text.DecimalFormat

class ResultQuestionListFragment : BaseFragment() {

    companion object {
        val TAG: String = ResultQuestionListFragment::class.java.simpleName

        private const val KEY_QUIZ_RESULT = "QUIZ_RESULT"
        private const val KEY_DISPLAY_WRONG_ANSWERS_ONLY = "DISPLAY_WRONG_ANSWERS_ONLY"

        /**
         * Stores the result as a Serializable, so the later cast back to QuizResultModel depends
         * on this being the only way arguments are set.
         */
        fun newInstance(quizResult: QuizResultModel,
                        displayWrongAnswersOnly: Boolean): ResultQuestionListFragment {
            val resultQuestionListFragment = ResultQuestionListFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_QUIZ_RESULT, quizResult)
            arguments.putBoolean(KEY_DISPLAY_WRONG_ANSWERS_ONLY, displayWrongAnswersOnly)
            resultQuestionListFragment.arguments = arguments
            return resultQuestionListFragment
        }
    }

    /**
     * Read only on first access, which happens when the adapter is built in onCreateView;
     * requireArguments throws if no arguments were set.
     */
    private val quizResult: QuizResultModel by lazy {
        requireArguments().getSerializable(KEY_QUIZ_RESULT) as QuizResultModel
    }
    private val displayWrongAnswersOnly: Boolean by lazy {
        requireArguments().getBoolean(KEY_DISPLAY_WRONG_ANSWERS_ONLY)
    }

    /**
     * Built once per fragment instance and kept across view recreations, so it must first be
     * touched after attach because requireContext throws otherwise.
     */
    private val adapter: QuizResultAdapter by lazy {
        QuizResultAdapter(requireContext(), quizResult.quizType, ::onExerciseClick, ::onBattleClick)
    }
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentResultQuestionListBinding? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentResultQuestionListBinding.inflate(inflater, container, false)
                .also { it.resultRecyclerView.adapter = adapter }

        // A true flag lists only wrongQuestionList; otherwise the full exerciseList is shown.
        if (displayWrongAnswersOnly) {
            adapter.setData(quizResult.wrongQuestionList)
        } else {
            adapter.setData(quizResult.exerciseList)
        }

        return binding?.root
    }

    private fun onExerciseClick(exerciseList: ArrayList<ExerciseModel>, position: Int) {
        // If the fragment is detached there is no context, and the tap does nothing.
        this.context?.also { context ->
            startActivity(ExerciseResultListActivity.buildIntent(context, quizResult.quizType,
                    quizResult.quizId, quizResult.quizTitle,
                    exerciseList, position, quizResult.isAfnic))
        }
    }

    private fun onBattleClick() {
        this.context?.also { context ->
            AnalyticsEngine.logEvent(context, "challenge_friend_quiz")
        }

        // Both listeners run on failure, but only the failure one acts then; the complete listener
        // shares only on success and only while attached, because getString and startActivity need
        // an attached fragment.
        createBattleDynamicLink()
                .addOnFailureListener {
                    log(TAG, "Error creating battle dynamic link", it)
                    activity?.run {
                        displaySnackbarMessage(this, getString(R.string.error_retry_or_contact))
                    }
                }
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && isAdded) {
                        shareBattleMessage(task.result.shortLink)
                    }
                }
    }

    /**
     * Throws IllegalStateException right away for any type other than SUDDEN_DEATH or STANDARD,
     * before a Task exists, so the failure listener above never sees that case.
     */
    private fun createBattleDynamicLink(): Task<ShortDynamicLink> {
        val dynamicLinkDomain: String
        val dynamicLinkImage: String
        val dynamicLinkFallback: String
        // Every exam type other than BREVET gets the bac domain, image and fallback.
        if (examType == ExamType.BREVET) {
            dynamicLinkDomain = "https://brevet-links.example"
            dynamicLinkImage = "https://images.example/brevet_battle.png"
            dynamicLinkFallback = "https://fallback.example/brevet"
        } else {
            dynamicLinkDomain = "https://bac-links.example"
            dynamicLinkImage = "https://images.example/bac_battle.png"
            dynamicLinkFallback = "https://fallback.example/bac"
        }

        // The score's decimal string goes through BigDecimal before formatting, so "#.##" drops
        // trailing zeros and keeps at most two decimals: 12.0 becomes "12", 13.456 becomes
        // "13.46".
        val formattedScore = DecimalFormat("#.##").format(BigDecimal(quizResult.userScore.toString()))
        val socialDescription: String
        val dynamicLink: String = when (quizResult.quizType) {
            QuizType.SUDDEN_DEATH -> {
                // Sudden death shows a truncated whole score, so 7.9 appears as 7.
                socialDescription = getString(R.string.sudden_death_battle_social_message,
                        quizResult.userScore.toInt(), getString(R.string.app_name))

                // generatedQuizConfig must be set for sudden-death results, or the !! throws
                // NullPointerException.
                getSuddenDeathBattleDynamicLink(quizResult.generatedQuizConfig!!.exerciseCount,
                        quizResult.generatedQuizConfig!!.categoryIdList)
            }
            QuizType.STANDARD -> {
                socialDescription = getString(R.string.standard_quiz_battle_social_message,
                        formattedScore, quizResult.maxScore, getString(R.string.app_name))

                getQuizBattleDynamicLink(quizResult.quizId, quizResult.isPremiumAccess)
            }
            else -> throw IllegalStateException("Quiz battle is not available for quiz ${quizResult.quizType} yet")
        }

        // Built locally without a network call; only the link, domain prefix, empty Android
        // parameters and social preview go into the long URI.
        val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(dynamicLink))
                .setDomainUriPrefix(dynamicLinkDomain)
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder()
                                .build())
                .setSocialMetaTagParameters(
                        DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(getString(R.string.quiz_battle_social_title))
                                .setDescription(socialDescription)
                                .setImageUrl(Uri.parse(dynamicLinkImage))
                                .build())
                .buildDynamicLink()

        // The fallback link is appended to the long link by hand as the "ofl" parameter.
        val fallbackDynamicLink = dynamicLinkBuilder.uri.toString() + "&ofl=" + dynamicLinkFallback
        // The second builder gets only the long link, so every parameter, the fallback included,
        // reaches the shortening request through that URI.
        val builder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(Uri.parse(fallbackDynamicLink))

        // Returns the pending shortening request; its listeners are attached by onBattleClick.
        return builder.buildShortDynamicLink()
    }

    private fun shareBattleMessage(shortLink: Uri) {
        val shareText: String
        // Uses the same score formatting as the social description, but also embeds the short
        // link.
        when (quizResult.quizType) {
            QuizType.SUDDEN_DEATH -> {
                shareText = getString(R.string.sudden_death_battle_share_message,
                        quizResult.userScore.toInt(), getString(R.string.app_name), shortLink)
            }
            QuizType.STANDARD -> {
                shareText = getString(R.string.standard_quiz_battle_share_message,
                        DecimalFormat("#.##").format(BigDecimal(quizResult.userScore.toString())),
                        quizResult.maxScore, getString(R.string.app_name), shortLink)
            }
            else -> throw IllegalStateException("Quiz battle is not available for quiz ${quizResult.quizType} yet")
        }

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // Wrapping in a chooser makes the system ask which app to share with every time.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.open_with))
        startActivity(shareIntent)
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept, while the adapter
        // survives for the next view.
        binding = null
        super.onDestroyView()
    }
}
