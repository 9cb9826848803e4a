/*
 * Shows a coaching screen made of a daily quiz goal, a streak of revision days, time spent,
 * per-subject progress and a list of failed quizzes, and starts quizzes and lessons from it.
 * CoachViewModel exposes one LiveData per data set; onViewCreated observes each one with the view
 * lifecycle and sends Loading, Success and Error to matching show/hide loading and render methods,
 * and error messages go to a snackbar. onStart asks for most data again each time the fragment
 * starts, while the time stat is requested through the period spinner. Opening a failed quiz goes
 * through QuizOpeningDelegate, which calls back into startQuiz, continueQuiz or goToQuizResult.
 * The binding exists only between onCreateView and onDestroyView, so views are reached through a
 * nullable binding.
 */
package com.garrino.examen.coach

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentCoachBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.coach.model.TimeStat
import com.garrino.examen.domain.coach.model.TopicStat
import com.garrino.examen.domain.lesson.model.RelatedLesson
import com.garrino.examen.domain.orientation.model.LeadIntentType
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.orientation.LeadFunnelActivity
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.QuizOpeningDelegate
import com.garrino.examen.quiz.QuizOpeningModel
import com.garrino.examen.utils.RevealCircleAnimatorHelper
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Acts as the QuizOpeningListener for its own QuizOpeningDelegate, so the delegate's decisions
 * about a tapped failed quiz come back here to launch QuizActivity.
 */
class CoachFragment : BaseFragment(), QuizOpeningDelegate.QuizOpeningListener {

    /**
     * Scoped to this fragment, so the LiveData and the last request states outlive view recreation
     * while the fragment itself lives.
     */
    private val viewModel: CoachViewModel by viewModels { CoachViewModel.Factory(app) }

    /**
     * Created lazily and kept for the fragment's lifetime, so the same adapter is reattached to
     * each new RecyclerView in onCreateView. Its two callbacks route row taps to onFailedQuizClick
     * and lesson taps to onLessonClick.
     */
    private val failedQuizListAdapter by lazy {
        FailedQuizListAdapter(
            this::onFailedQuizClick,
            this::onLessonClick
        )
    }

    /**
     * Bound to lifecycleScope, so its coroutines are cancelled with the fragment. Its state is
     * restored in onCreateView and saved in onSaveInstanceState.
     */
    private val quizOpeningDelegate: QuizOpeningDelegate by lazy {
        QuizOpeningDelegate(
            this,
            app,
            lifecycleScope
        )
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; code that runs after the view is destroyed
     * sees null and the safe calls turn into no-ops.
     */
    private var binding: FragmentCoachBinding? = null

    companion object {
        const val TAG = "CoachFragment"
        /**
         * Number of quizzes a day that counts as 100 % in renderNbQuizDoneToday and switches the
         * card to its completed look.
         */
        const val TODAYS_QUIZ_GOAL = 5

        private const val KEY_DEEP_LINK = "DEEP_LINK"

        /**
         * Request code for the "not enough exercises" alert. onAlertButtonClick forwards every
         * code to the delegate, including this one.
         */
        private const val REQUEST_NOT_ENOUGH_EXERCISES = 3435

        /**
         * The reveal animation values taken from sourceView and the optional deep link travel in
         * the arguments, so they survive recreation. The deep link is removed once it is read.
         */
        @JvmStatic
        fun newInstance(sourceView: View, deepLinkToOpen: Uri? = null): CoachFragment {
            return CoachFragment().apply {
                arguments = Bundle().apply {
                    RevealCircleAnimatorHelper.addValues(this, sourceView)
                    putParcelable(KEY_DEEP_LINK, deepLinkToOpen)
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = FragmentCoachBinding.inflate(inflater, container, false)

        // Builds the circular reveal from the values newInstance put in the arguments and runs it
        // on the new root.
        val resolver = RevealCircleAnimatorHelper.create(this)
        resolver.start(binding!!.root)

        // Restores the delegate's saved state before any click can reach it; savedInstanceState is
        // null on first creation.
        quizOpeningDelegate.onViewStateRestored(savedInstanceState)

        binding?.failedExerciseQuizButton?.setOnClickListener {
            onFailedExerciseQuizButtonClick()
        }

        binding?.startRandomQuizButton?.setOnClickListener {
            viewModel.getRandomQuiz()
        }

        // Both init methods must run after the binding is set because they wire listeners on its
        // views; initTimeStatCard also sends the first time stat request.
        initOrientationLayout()
        initTimeStatCard()

        // Reattaches the same lazily built adapter, so failed quiz data set earlier is still there
        // after view recreation.
        binding?.failedQuizRecyclerView?.adapter = failedQuizListAdapter

        // Opens the orientation lead funnel when the deep link points to it
        val deepLinkToOpen = arguments?.getParcelable<Uri>(KEY_DEEP_LINK)
        // Removed right after reading so a recreated view, which runs onCreateView again with the
        // same arguments, does not open the funnel a second time.
        arguments?.remove(KEY_DEEP_LINK)
        // Uses the second path segment as the destination; for a path /coach/orientation the
        // segments are [coach, orientation] and index 1 gives "orientation". A null link or a path
        // with fewer than two segments gives null, and nothing is opened.
        val destination = deepLinkToOpen?.pathSegments?.getOrNull(1)
        when (destination) {
            "orientation" -> context?.let {
                startActivity(LeadFunnelActivity.buildIntent(it))
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again for the next view without duplicates.
        viewModel.displayIntroState.observe(viewLifecycleOwner) { displayIntroState ->
            when (displayIntroState) {
                is CoachViewModel.IntroState.NotDisplayed -> {
                    binding?.coachIntro?.gone()
                }
                is CoachViewModel.IntroState.Displayed -> {
                    binding?.coachIntro?.visible()
                    binding?.introText1?.let {
                        // Uses the greeting with the name when firstName is non-null, otherwise
                        // the version without a name.
                        it.text = displayIntroState.firstName
                            ?.let { name -> getString(R.string.coach_intro_text_1, name) }
                            ?: getString(R.string.coach_intro_text_1_no_name)
                    }
                }
            }
        }

        // The streak block shows only from two consecutive days up; a count of 0 or 1 hides the
        // whole layout.
        viewModel.consecutiveRevisionDaysStats.observe(viewLifecycleOwner) { stat ->

            if (stat.consecutiveRevisionDays > 1) {
                binding?.consecutiveRevisionDaysLayout?.visible()
                val consecutiveRevisionDaysString =
                    if (stat.firstName.isNullOrBlank()) {
                        getString(
                            R.string.consecutive_revision_days_text_no_name,
                            stat.consecutiveRevisionDays
                        )
                    } else {
                        getString(
                            R.string.consecutive_revision_days_text,
                            stat.firstName,
                            stat.consecutiveRevisionDays
                        )
                    }

                context?.let {

                    // The displayed text is the resource string with the <custom> and </custom>
                    // markers removed, and the span indexes below are computed against that
                    // stripped string.
                    val formattedText = SpannableString(
                        consecutiveRevisionDaysString.replace("<custom>", "").replace("</custom>", "")
                    )

                    // The start index is the same in both strings because nothing precedes the
                    // opening marker in the removal.
                    val daysText = consecutiveRevisionDaysString.indexOf("<custom>")
                    // Subtracting 8, the length of "<custom>", moves the closing marker's index
                    // into the stripped string. For "A <custom>5 days</custom>", "<custom>" is at
                    // 2 and "</custom>" at 16, the stripped text is "A 5 days" and the span covers
                    // 2 to 8, that is "5 days".
                    val endOfText = consecutiveRevisionDaysString.indexOf("</custom>") - 8

                    formattedText.setSpan(TypefaceSpan("sans-serif-medium"), daysText, endOfText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    formattedText.setSpan(ColoredUnderlineSpan(it), daysText, endOfText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    binding?.consecutiveRevisionDaysText?.text = formattedText
                }

                // The record line appears only when the best streak is strictly higher than the
                // current one; equal values hide it.
                if (stat.record > stat.consecutiveRevisionDays) {
                    binding?.recordText?.text = getString(R.string.consecutive_revision_days_record, stat.record)
                    binding?.recordText?.visible()
                } else {
                    binding?.recordText?.gone()
                }

            } else {
                binding?.consecutiveRevisionDaysLayout?.gone()
            }

        }

        // Loading is ignored here; the progress card keeps its last values until the new count
        // arrives.
        viewModel.nbQuizDoneTodayRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    // Do nothing
                }
                is SuccessStatus -> {
                    renderNbQuizDoneToday(requestStatus.result)
                }
                is ErrorStatus -> {
                    // getContent() yields the message once and null afterwards, so an error
                    // already shown is not shown again when the observer is re-attached after view
                    // recreation.
                    requestStatus.message.getContent()?.let { messageStr ->
                        showError(messageStr)
                    }
                }
            }
        }

        // The wait dialog opened on Loading is found again by its tag on Success or Error.
        viewModel.randomQuizRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    createWaitDialog(getString(R.string.loading_wait))
                }
                is SuccessStatus -> {
                    // The dialog is dismissed before the quiz activity starts, so it is not left
                    // over when the user returns.
                    dismissDialog("WaitDialogFragment")
                    val quizId = requestStatus.result.id
                    startStandardQuiz(quizId)
                }
                is ErrorStatus -> {
                    dismissDialog("WaitDialogFragment")
                    requestStatus.message.getContent()?.let { messageStr ->
                        showError(messageStr)
                    }
                }
            }
        }

        viewModel.timeStatRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    // The loading state hides the time texts, and renderTimeStat makes them
                    // visible again on Success.
                    showTimeStatLoading()
                }
                is SuccessStatus -> {
                    hideTimeStatLoading()
                    renderTimeStat(requestStatus.result)
                }
                is ErrorStatus -> {
                    hideTimeStatLoading()
                    requestStatus.message.getContent()?.let { messageStr ->
                        showError(messageStr)
                    }
                }
            }
        }

        viewModel.topicStatListRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    // The loading state hides both the filled and empty groups; updateSubjectStat
                    // picks one again once a subject is selected.
                    showSubjectStatLoading()
                }
                is SuccessStatus -> {
                    hideSubjectStatLoading()
                    renderTopicStatList(requestStatus.result)
                }
                is ErrorStatus -> {
                    hideSubjectStatLoading()
                    requestStatus.message.getContent()?.let { messageStr ->
                        showError(messageStr)
                    }
                }
            }
        }

        viewModel.failedQuizListRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    showFailedQuizLoading()
                }
                is SuccessStatus -> {
                    hideFailedQuizLoading()
                    renderFailedQuizList(requestStatus.result)
                }
                is ErrorStatus -> {
                    hideFailedQuizLoading()
                    requestStatus.message.getContent()?.let { messageStr ->
                        showError(messageStr)
                    }
                }
            }
        }

        // Result of viewModel.generatedFailedExerciseQuiz(), reached only when the user is premium
        // in onFailedExerciseQuizButtonClick.
        viewModel.failedExerciseQuizRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    createWaitDialog(getString(R.string.loading_wait))
                }
                is SuccessStatus -> {
                    dismissDialog("WaitDialogFragment")
                    // A null quiz means too few failed exercises to build one, and the "well done"
                    // alert is shown instead of starting a quiz.
                    requestStatus.result?.let(::startFailedExerciseQuiz)
                        ?: run { displayNotEnoughExercisesDialog() }
                }
                is ErrorStatus -> {
                    dismissDialog("WaitDialogFragment")
                    requestStatus.message.getContent()?.let { messageStr ->
                        showError(messageStr)
                    }
                }
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible, so returning from a quiz or lesson refreshes
     * these four data sets. The time stat is not requested here; only the period spinner asks for
     * it.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getNbQuizDoneToday()
        viewModel.getSubjectStatList()
        viewModel.getFailedQuizList()
        viewModel.loadConsecutiveRevisionDaysStats()
    }

    private fun onFailedExerciseQuizButtonClick() {
        context?.let {
            AnalyticsEngine.logEvent(it, "tap_quiz_questions_ratees")
        }

        // The exception handler shows the premium offer if the premium check throws, so a failed
        // check ends on the same dialog as a non-premium user.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, _ ->
                PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.FAILED_EXERCISE_QUIZ)
                    .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
            }
        ) {
            val isUserPremium = IsUserPremium(app.userRepository).execute()
            if (isUserPremium) {
                // The quiz is not started here; the result comes back through
                // failedExerciseQuizRequestStatus.
                viewModel.generatedFailedExerciseQuiz()
            } else {
                // User is not premium so we offer the premium access.
                PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.FAILED_EXERCISE_QUIZ)
                    .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
            }
        }
    }

    private fun displayNotEnoughExercisesDialog() {
        val title = getString(R.string.well_done)
        val message = getString(R.string.not_enough_exercises)
        val validateButton = getString(R.string.ok)
        // The request code ties the button click back through onAlertButtonClick.
        AlertDialogFragment.newInstance(
            REQUEST_NOT_ENOUGH_EXERCISES,
            title,
            message,
            validateButton
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    private fun startFailedExerciseQuiz(quiz: Quiz) {
        context?.let {
            activity?.startActivity(QuizActivity.buildIntentFailedExerciseQuiz(it, quiz))
        }
    }

    private fun renderNbQuizDoneToday(quizQuizDoneToday: Int) {
        // Percentage of the daily goal, rounded: 3 quizzes out of 5 gives 60. More than the goal
        // gives more than 100, for example 7 gives 140.
        val progress = (quizQuizDoneToday * 100f / TODAYS_QUIZ_GOAL).roundToInt()

        // The text is capped at 100 %, while the bar receives the uncapped value.
        binding?.todaysQuizProgressText?.text = String.format("%d%%", progress.coerceAtMost(100))
        binding?.todaysQuizProgressBar?.progress = progress

        // Reaching or passing the goal shows the check image in place of the percentage and
        // switches to the completed background and fixed text colours.
        if (quizQuizDoneToday >= TODAYS_QUIZ_GOAL) {
            binding?.completedGoalImage?.visible()
            binding?.todaysQuizProgressText?.gone()
            binding?.todaysQuizMessage?.setTextColor(Color.WHITE)
            binding?.todaysQuizTitle?.setTextColor(Color.BLACK)

            context?.let {
                binding?.todaysQuizLayout?.background = ContextCompat.getDrawable(it, R.drawable.bg_todays_quiz_complete)
            }
        } else {
            binding?.completedGoalImage?.gone()
            binding?.todaysQuizProgressText?.visible()

            // Resolves the theme's colour attributes so the card returns to the normal look when
            // the count drops below the goal, since the views may still carry the completed
            // colours from an earlier render.
            context?.let {
                val colorTextSecondaryValue = TypedValue()
                it.theme.resolveAttribute(R.attr.colorText, colorTextSecondaryValue, true)
                val colorTextValue = TypedValue()
                it.theme.resolveAttribute(R.attr.colorText, colorTextValue, true)

                binding?.todaysQuizMessage?.setTextColor(colorTextValue.data)
                binding?.todaysQuizTitle?.setTextColor(colorTextSecondaryValue.data)

                binding?.todaysQuizLayout?.background = ContextCompat.getDrawable(it, R.drawable.bg_card_2dp)
            }
        }
    }

    private fun startStandardQuiz(quizId: String) {
        context?.let {
            // The third argument is passed as null to buildIntentStandardQuiz.
            activity?.startActivity(QuizActivity.buildIntentStandardQuiz(it, quizId, null))
        }
    }

    private fun initOrientationLayout() {
        // Each entry opens the lead funnel with its own intent type, while the deep link in
        // onCreateView opens it without one.
        binding?.diplomaEntry?.setOnClickListener {
            startLeadFunnel(LeadIntentType.DIPLOMA)
        }

        binding?.jobEntry?.setOnClickListener {
            startLeadFunnel(LeadIntentType.JOB)
        }
    }

    private fun startLeadFunnel(intentType: LeadIntentType) {
        context?.let {
            startActivity(LeadFunnelActivity.buildIntent(it, intentType))
        }
    }

    private fun initTimeStatCard() {
        // The time stat card is only built for a connected user; otherwise it is hidden and no
        // time stat is ever requested.
        val isConnected = IsConnected(app.userRepository).execute()
        if (isConnected) {
            context?.let {
                val adapter = ArrayAdapter(
                    it,
                    R.layout.item_time_spinner,
                    resources.getStringArray(R.array.time_spinner)
                )
                // Separate layouts are used for the closed spinner and its dropdown rows.
                adapter.setDropDownViewResource(R.layout.item_time_spinner_dropdown)
                binding?.periodSpinner?.adapter = adapter
            }

            binding?.timeStatCard?.visible()

            // Keeps the current position if it is in the array's range, else falls back to 0, so
            // the first display matches an index onTimePeriodSelected knows.
            binding?.periodSpinner?.let { spinner ->
                if (spinner.selectedItemPosition >= 0 && spinner.selectedItemPosition < resources.getStringArray(R.array.time_spinner).size) {
                    spinner.setSelection(spinner.selectedItemPosition, false)
                } else {
                    spinner.setSelection(0, false)
                }
                // Called directly so the first time stat is requested now, since the listener is
                // set only afterwards.
                onTimePeriodSelected(spinner.selectedItemPosition)
            }

            binding?.periodSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    /* No Op */
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Each later user choice sends a new time stat request for that period.
                    onTimePeriodSelected(position)
                }
            }

        } else {
            binding?.timeStatCard?.gone()
        }
    }

    private fun onTimePeriodSelected(position: Int) {
        // The spinner position must match the order of R.array.time_spinner: 1, 2 and 3 map to
        // month, week and today, and 0 or any other value falls back to ALL.
        val period = when (position) {
            1 -> TimeStat.Period.THIS_MONTH
            2 -> TimeStat.Period.THIS_WEEK
            3 -> TimeStat.Period.TODAY
            else -> TimeStat.Period.ALL
        }
        viewModel.getTimeStat(period)
    }

    /**
     * The loading state hides all three time texts; mainTimeText is made visible again in
     * renderTimeStat, and the quiz and lesson texts only when there is enough time.
     */
    private fun showTimeStatLoading() {
        binding?.mainTimeLoader?.visible()
        binding?.lessonTimeLoader?.visible()
        binding?.quizTimeLoader?.visible()
        binding?.mainTimeText?.gone()
        binding?.quizTimeText?.gone()
        binding?.lessonTimeText?.gone()
    }

    private fun hideTimeStatLoading() {
        binding?.mainTimeLoader?.gone()
        binding?.quizTimeLoader?.gone()
        binding?.lessonTimeLoader?.gone()
    }

    /**
     * Shows hours and remaining minutes, each with at least two digits.
     */
    private fun renderTimeStat(timeStat: TimeStat) {
        binding?.mainTimeText?.visible()
        val hours = TimeUnit.SECONDS.toHours(timeStat.totalTimeSeconds.toLong())
        // Minutes are counted from what is left after whole hours; 3725 seconds gives 1 hour, 125
        // seconds left, so 2 minutes and "01 h 02".
        val minutes = TimeUnit.SECONDS.toMinutes(timeStat.totalTimeSeconds - hours * 60 * 60)
        binding?.mainTimeText?.text = String.format("%02d h %02d", hours, minutes)

        // The quiz and lesson split appears only above 60 seconds in total, so 60 seconds or less
        // shows the total alone.
        if (timeStat.totalTimeSeconds > 60) {
            binding?.contentTimeStats?.visible()

            binding?.quizTimeText?.visible()
            val quizHour = TimeUnit.SECONDS.toHours(timeStat.quizTimeSeconds.toLong())
            // Same split as the total: 5400 quiz seconds give 1 hour and 30 minutes, "01 h 30".
            val quizMin = TimeUnit.SECONDS.toMinutes(timeStat.quizTimeSeconds - quizHour * 60 * 60)
            binding?.quizTimeText?.text = String.format("%02d h %02d", quizHour, quizMin)

            binding?.lessonTimeText?.visible()
            val lessonHour = TimeUnit.SECONDS.toHours(timeStat.lessonTimeSeconds.toLong())
            val lessonMin = TimeUnit.SECONDS.toMinutes(timeStat.lessonTimeSeconds - lessonHour * 60 * 60)
            binding?.lessonTimeText?.text = String.format("%02d h %02d", lessonHour, lessonMin)

        } else {
            binding?.contentTimeStats?.gone()
        }
    }

    private fun showSubjectStatLoading() {
        binding?.subjectLoader?.visible()

        binding?.subjectSpinner?.gone()
        binding?.subjectFilledStateGroup?.gone()
        binding?.subjectEmptyStateGroup?.gone()
    }

    private fun hideSubjectStatLoading() {
        binding?.subjectLoader?.gone()
        binding?.subjectSpinner?.visible()
    }

    /**
     * Does nothing without a context; the loaders were already hidden by hideSubjectStatLoading.
     */
    private fun renderTopicStatList(topicStatList: List<TopicStat>) {
        context?.let {

            // With no topic that has a score, the average is hidden and its labels use the
            // secondary text colour instead of the accent colour.
            if (topicStatList.none { it.scoreAverageOutOf20 != null }) {
                binding?.globalAverage?.gone()
                val colorTextSecondary = TypedValue()
                it.theme.resolveAttribute(R.attr.colorTextSecondary, colorTextSecondary, true)
                binding?.globalAverageMax?.setTextColor(colorTextSecondary.data)
                binding?.globalAverageLabel?.setTextColor(colorTextSecondary.data)
            } else {
                val colorPrimaryFrontAccent = TypedValue()
                it.theme.resolveAttribute(R.attr.colorPrimaryFrontAccent, colorPrimaryFrontAccent, true)
                binding?.globalAverageMax?.setTextColor(colorPrimaryFrontAccent.data)
                binding?.globalAverageLabel?.setTextColor(colorPrimaryFrontAccent.data)

                binding?.globalAverage?.visible()
                binding?.globalAverage?.let { avgTv ->
                    val df = DecimalFormat("#.##")
                    // The mean takes only non-null scores; the double goes through its string form
                    // into BigDecimal and the format keeps at most two decimals. Scores 12.5, 14
                    // and null give 13.25, and 12, 13 and 14.5 give 13.17.
                    val formatted = df.format(BigDecimal(topicStatList
                        .mapNotNull { topicStat -> topicStat.scoreAverageOutOf20 }
                        .average()
                        .toString()))
                    avgTv.text = formatted
                }

                // Screen readers hear the average followed by the "out of 20" string.
                binding?.globalAverage?.contentDescription = "${binding?.globalAverage?.text} ${getString(R.string.content_desc_out_of, 20)}"
            }

            // Shows the subject name of each topic in the spinner
            binding?.subjectSpinner?.adapter = object : ArrayAdapter<TopicStat>(
                it,
                android.R.layout.simple_spinner_item,
                topicStatList
            ) {

                // Both the closed spinner and its dropdown rows show the topic's subject name in
                // place of the adapter's default text.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return setSubjectName(position, super.getView(position, convertView, parent))
                }

                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return setSubjectName(position, super.getDropDownView(position, convertView, parent))
                }

                // Only changes the view when it is a TextView, as with
                // android.R.layout.simple_spinner_item; any other view is returned as it is.
                private fun setSubjectName(position: Int, view: View): View {
                    (view as? TextView)?.text = getItem(position)?.subjectName
                    return view
                }
            }
            // Keeps the earlier selection when it still fits the new list, else falls back to 0.
            // onSubjectSelected is called directly because the listener is attached only after
            // this.
            binding?.subjectSpinner?.let { spinner ->
                if (spinner.selectedItemPosition >= 0 && spinner.selectedItemPosition < topicStatList.size) {
                    spinner.setSelection(spinner.selectedItemPosition, false)
                } else {
                    spinner.setSelection(0, false)
                }
                onSubjectSelected(spinner.selectedItemPosition)
            }

            binding?.subjectSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    /* No Op */
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    onSubjectSelected(position)
                }
            }
        }
    }

    /**
     * Does nothing for an empty list or a position that is not a TopicStat, so both state groups
     * stay hidden.
     */
    private fun onSubjectSelected(position: Int) {
        (binding?.subjectSpinner?.adapter?.getItem(position) as? TopicStat)?.let { topicStat ->
            updateSubjectStat(topicStat)
        }
    }

    private fun updateSubjectStat(topicStat: TopicStat) {
        // A subject with no lesson and no quiz done shows the empty state and skips all the
        // numbers.
        if (topicStat.lessonDoneCount == 0 && topicStat.quizDoneCount == 0) {
            binding?.subjectEmptyStateGroup?.visible()
            binding?.subjectFilledStateGroup?.gone()
        } else {
            binding?.subjectEmptyStateGroup?.gone()
            binding?.subjectFilledStateGroup?.visible()

            // Update average
            if (topicStat.scoreAverageOutOf20 != null) {
                binding?.topicAverage?.visible()

                val df = DecimalFormat("#.##")
                // Same formatting as the global average, up to two decimals; the content
                // description names the subject with the value.
                val formatted = df.format(BigDecimal(topicStat.scoreAverageOutOf20!!.toString()))
                binding?.topicAverage?.text = formatted
                binding?.topicAverage?.contentDescription = getString(R.string.content_desc_topic_average, formatted, topicStat.subjectName)
            } else {
                binding?.topicAverage?.gone()
            }

            // Update quiz done
            val quizDoneText = SpannableString(
                resources.getQuantityString(
                    R.plurals.subject_quiz_done,
                    topicStat.quizDoneCount,
                    topicStat.quizDoneCount,
                    topicStat.quizCount
                )
                    .uppercase()
            )
            // Bolds as many leading characters as the done count has digits; a count of 12 bolds
            // the first two. This relies on the plural string starting with that number.
            quizDoneText.setSpan(StyleSpan(Typeface.BOLD), 0, topicStat.quizDoneCount.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.nbQuizDone?.setText(quizDoneText, TextView.BufferType.SPANNABLE)

            // Update lesson done
            val lessonDoneText = SpannableString(
                resources.getQuantityString(
                    R.plurals.subject_lesson_done,
                    topicStat.lessonDoneCount,
                    topicStat.lessonDoneCount,
                    topicStat.lessonCount
                ).uppercase()
            )
            lessonDoneText.setSpan(StyleSpan(Typeface.BOLD), 0, topicStat.lessonDoneCount.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.nbLessonDone?.setText(lessonDoneText, TextView.BufferType.SPANNABLE)

            // Update progress bar
            val progress = ((topicStat.lessonDoneCount + topicStat.quizDoneCount) * 100f / (topicStat.lessonCount + topicStat.quizCount)).roundToInt()
            binding?.subjectProgressText?.text = String.format("%d%%", progress)
            binding?.subjectProgressBar?.progress = progress
        }
    }

    private fun showFailedQuizLoading() {
        binding?.failedQuizLoader?.visible()

        binding?.emptyFailedQuizImage?.gone()
        binding?.emptyFailedQuizText?.gone()

        binding?.failedQuizRecyclerView?.gone()
    }

    private fun hideFailedQuizLoading() {
        binding?.failedQuizLoader?.gone()
        binding?.failedQuizRecyclerView?.visible()
    }

    private fun renderFailedQuizList(failedQuizList: Collection<FailedQuiz>) {
        // The adapter gets the list before the empty state is chosen, so an empty result also
        // clears rows from an earlier load.
        failedQuizListAdapter.setData(failedQuizList)

        if (failedQuizList.isEmpty()) {
            binding?.emptyFailedQuizImage?.visible()
            binding?.emptyFailedQuizText?.visible()
        } else {
            binding?.emptyFailedQuizImage?.gone()
            binding?.emptyFailedQuizText?.gone()
        }
    }

    private fun showError(message: String) {
        activity?.displaySnackbarMessage(message)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state into outState and returns a bundle, which is then passed
        // to the default saving.
        super.onSaveInstanceState(quizOpeningDelegate.onSaveInstanceState(outState))
    }

    override fun onDestroyView() {
        // Media requests are cancelled while the views they load into still exist. Setting binding
        // to null then makes later callbacks skip view work.
        failedQuizListAdapter.cancelMediaRequests()
        binding = null
        super.onDestroyView()
    }

    internal fun onFailedQuizClick(quiz: FailedQuiz) {
        context?.let {
            AnalyticsEngine.logEvent(it, "tap_quiz_a_recommencer")
        }
        // The delegate decides whether to start, continue or show the result, and calls back
        // through the listener methods below.
        quizOpeningDelegate.onQuizClick(QuizOpeningModel.fromFailedQuiz(quiz))
    }

    internal fun onLessonClick(lesson: RelatedLesson) {
        // Only premium lessons need the premium check; the others open at once.
        if (lesson.isPremiumAccess) {
            // A check that throws falls back to the premium dialog through the exception handler,
            // as in onFailedExerciseQuizButtonClick.
            lifecycleScope.launch(
                CoroutineExceptionHandler { _, _ ->
                    showPremiumAccessDialogForLesson()
                }
            ) {
                val isUserPremium = IsUserPremium(app.userRepository).execute()
                if (isUserPremium) {
                    openLesson(lesson.id)
                } else {
                    showPremiumAccessDialogForLesson()
                }
            }
        } else {
            openLesson(lesson.id)
        }
    }

    internal fun showPremiumAccessDialogForLesson() {
        PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.LESSON)
            .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
    }

    private fun openLesson(lessonId: String) {
        context?.let {
            startActivity(LessonActivity.buildIntent(it, lessonId))
        }
    }

    /**
     * Listener callback from QuizOpeningDelegate: starts the quiz from the beginning.
     */
    override fun startQuiz(quiz: QuizOpeningModel) {
        context?.let {
            activity?.startActivity(QuizActivity.buildIntentStandardQuiz(it, quiz.id))
        }
    }

    override fun continueQuiz(quiz: QuizOpeningModel) {
        context?.let {
            // Resumes the quiz at the exercise saved in the opening model.
            activity?.startActivity(QuizActivity.buildIntentStandardQuiz(it, quiz.id, null, quiz.currentExerciseId))
        }
    }

    override fun goToQuizResult(quiz: QuizOpeningModel) {
        context?.let {
            activity?.startActivity(QuizActivity.buildIntentStandardQuizResult(it, quiz.id))
        }
    }

    /**
     * Only the request code is passed on; the token is not used here.
     */
    override fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken) {
        quizOpeningDelegate.onUserAuthenticated(requestCode)
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        quizOpeningDelegate.onAlertButtonClick(requestCode, buttonType)
    }

    /**
     * The tag given here is the one dismissDialog searches for, so the two strings must match.
     */
    private fun createWaitDialog(message: String) {
        context?.let {
            WaitDialogFragment.newInstance(message)
                .show(childFragmentManager, "WaitDialogFragment")
        }
    }

    /**
     * Acts only while the fragment is visible, and only closes a fragment under this tag that is a
     * DialogFragment.
     */
    private fun dismissDialog(tag: String) {
        if (isVisible) {
            childFragmentManager.findFragmentByTag(tag)?.let {
                if (it is DialogFragment) {
                    it.dismiss()
                }
            }
        }
    }
}

/**
 * File-private helpers shared by the fragment's show/hide methods.
 */
private fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout, unlike INVISIBLE, so the sections around it close the gap.
 */
private fun View.gone() {
    visibility = View.GONE
}
