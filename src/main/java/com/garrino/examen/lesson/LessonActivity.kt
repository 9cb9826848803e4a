/*
 * Shows one lesson, driven by the state LiveData of LessonViewModel. Loading shows the loader.
 * DisplayAd asks AdEngine for an ad, and closing the ad calls viewModel.onAdClosed. An error shows
 * its message in a snackbar, and DisplayLesson draws the lesson. On first creation, a lesson
 * carried in the intent goes straight to the view model; otherwise the view model is asked for
 * state by id. Drawing stores the lesson so that the report menu appears, records the lesson as
 * started and read, loads the MathJax text, adds the video fragment and sets up a MediaPlayer for
 * the audio. Related quizzes go through QuizOpeningDelegate, which calls back startQuiz,
 * continueQuiz or goToQuizResult and needs its state saved and restored.
 */
package com.garrino.examen.lesson

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.ads.AdEngine
import com.garrino.examen.ads.OnAdListener
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityLessonBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.quiz.model.QuizShort
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.QuizOpeningDelegate
import com.garrino.examen.quiz.QuizOpeningModel
import com.garrino.examen.report.ReportIssueDialogFragment
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.view.ObservableNestedWebView

/**
 * Shows one lesson: its text (MathJax), its first video, its audio, the quizzes related to it and
 * a report action. Opened by lesson id (the lesson is fetched after the ad), or with the lesson
 * itself from an exercise or a past paper.
 */
class LessonActivity : BaseActivity(), OnAdListener, QuizOpeningDelegate.QuizOpeningListener,
    RelatedQuizBottomSheetDialogFragment.OnRelatedQuizClickListener {

    /**
     * The binding is inflated on first use in setContentView, which runs after the theme is set.
     */
    private val binding by lazy { ActivityLessonBinding.inflate(layoutInflater) }
    /**
     * Every buildIntent helper puts this extra. The !! throws if the activity starts without it.
     */
    private val lessonId by lazy { intent.getStringExtra(KEY_LESSON_ID)!! }
    /**
     * The factory receives the lesson id, and the view model outlives configuration changes.
     */
    private val viewModel: LessonViewModel by viewModels { LessonViewModel.Factory(getApp(), lessonId) }
    private val adEngine by lazy { AdEngine(this, lifecycleScope, this) }
    private val quizOpeningDelegate by lazy { QuizOpeningDelegate(this, getApp(), lifecycleScope) }
    /**
     * lesson stays null until DisplayLesson arrives. The options menu and the report action depend
     * on it.
     */
    private var lesson: Lesson? = null
    /**
     * There is one player per activity. It stays null until a lesson with audio is shown, and
     * again after onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * progressUpdater schedules itself again every second while the player is playing. The loop
     * stops on pause, on completion, or when the player has been released to null.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            // Setting the progress this way calls onProgressChanged with fromUser false, which
            // updates only the position text and does not seek.
            binding.audioPlayer.seekBar.progress = player.currentPosition
            if (player.isPlaying) binding.audioPlayer.seekBar.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so that the views are inflated with it.
        if (isDarkMode()) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.stateToDisplay.observe(this) { state ->
            when (state) {
                LessonViewModel.State.DisplayLoading -> binding.loader.visibility = View.VISIBLE
                LessonViewModel.State.DisplayAd -> adEngine.loadAd(false)
                is LessonViewModel.State.DisplayError -> {
                    binding.loader.visibility = View.GONE
                    // A snackbar appears only when content is not null.
                    state.consumableMessage.content?.let { displaySnackbarMessage(it) }
                }
                is LessonViewModel.State.DisplayLesson -> {
                    binding.loader.visibility = View.GONE
                    displayLesson(state.lesson)
                }
            }
        }

        // This runs only on first creation. After recreation, the view model keeps its state and
        // the LiveData delivers it again to the new observer.
        if (savedInstanceState == null) {
            val lesson = intent.getSerializableExtra(KEY_LESSON) as? Lesson
            if (lesson != null) {
                viewModel.setLesson(lesson)
            } else {
                viewModel.getStateToDisplay()
            }
        }
        // This runs on every creation, including a null bundle, so the delegate always gets a
        // restore call.
        quizOpeningDelegate.onViewStateRestored(savedInstanceState)
    }

    /**
     * displayLesson can run again whenever the state is delivered again, for example after
     * rotation, so each step guards against being repeated.
     */
    private fun displayLesson(lesson: Lesson) {
        this.lesson = lesson
        supportActionBar?.title = lesson.name
        invalidateOptionsMenu()

        // The lesson counts as started when shown and as read once its end has been scrolled to.
        if (viewModel.lastTrackedLessonId != lesson.id) {
            viewModel.lastTrackedLessonId = lesson.id
            // lastTrackedLessonId lives in the view model, so a start is recorded once per lesson
            // even across recreation.
            viewModel.setLessonStarted(lesson.id)
        }
        // The read listener is set again on every display, and it always reports the lesson it was
        // set with.
        binding.lessonWebView.setOnPageListener(object : ObservableNestedWebView.OnPageListener {
            override fun onCompleted() {
                viewModel.setLessonRead(lesson.id)
            }
        })
        // The loader view and both template names go to loadMathJax, which decides which template
        // applies.
        binding.lessonWebView.loadMathJax(
            mathJaxText = lesson.content,
            loaderView = binding.loader,
            lightTemplateFileName = "text_question_template.html",
            darkTemplateFileName = "text_question_dark_template.html"
        )

        // Only the first video URL is used. The tag check stops a second fragment from being added
        // when the fragment manager has already restored one.
        lesson.videoUrlList.firstOrNull()?.let { videoUrl ->
            if (supportFragmentManager.findFragmentByTag(LessonVideoFragment.TAG) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.video_container, LessonVideoFragment.newInstance(videoUrl), LessonVideoFragment.TAG)
                    .commit()
            }
        }

        // If a player already exists, displayAudioPlayer returns at once, so showing the lesson
        // again does not reload the audio.
        lesson.audioUrl?.let { displayAudioPlayer(it) }

        // The button is hidden when the lesson has no related quizzes.
        binding.relatedQuizButton.visibility = if (lesson.relatedQuizList.isEmpty()) View.GONE else View.VISIBLE
        binding.relatedQuizButton.setOnClickListener {
            // The list is copied into an ArrayList, the type that newInstance takes.
            RelatedQuizBottomSheetDialogFragment.newInstance(ArrayList(lesson.relatedQuizList))
                .apply { setListener(this@LessonActivity) }
                .show(supportFragmentManager, RELATED_QUIZ_TAG)
        }
    }

    /**
     * The play button stays disabled until prepareAsync finishes and the prepared listener enables
     * it.
     */
    private fun displayAudioPlayer(audioUrl: String) {
        if (mediaPlayer != null) return
        val audioBinding = binding.audioPlayer
        audioBinding.root.visibility = View.VISIBLE
        audioBinding.statusButton.isEnabled = false
        mediaPlayer = MediaPlayer().apply {
            setDataSource(audioUrl)
            setOnPreparedListener {
                // Durations are in milliseconds, and formatElapsedTime takes seconds. For example,
                // 95000 ms becomes 95 s, shown as 01:35.
                audioBinding.seekBar.max = it.duration
                audioBinding.playerDuration.text = DateUtils.formatElapsedTime(it.duration / 1000L)
                audioBinding.playerPosition.text = DateUtils.formatElapsedTime(0)
                audioBinding.statusButton.isEnabled = true
            }
            // On completion isPlaying turns false, so progressUpdater stops on its next run and
            // the icon returns to play.
            setOnCompletionListener { audioBinding.statusButton.setImageResource(android.R.drawable.ic_media_play) }
            prepareAsync()
        }
        audioBinding.statusButton.setImageResource(android.R.drawable.ic_media_play)
        audioBinding.statusButton.setOnClickListener {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                    audioBinding.statusButton.setImageResource(android.R.drawable.ic_media_play)
                } else {
                    player.start()
                    audioBinding.statusButton.setImageResource(android.R.drawable.ic_media_pause)
                    // The pending updater is removed before a new one is posted, so only one
                    // update loop runs after repeated play taps.
                    audioBinding.seekBar.removeCallbacks(progressUpdater)
                    audioBinding.seekBar.post(progressUpdater)
                }
            }
        }
        audioBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only a user drag seeks the player. A change made by progressUpdater only
                // refreshes the position text.
                if (fromUser) mediaPlayer?.seekTo(progress)
                audioBinding.playerPosition.text = DateUtils.formatElapsedTime(progress / 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * enterVideoFullScreen hides the lesson content and hosts the given view full screen.
     * exitVideoFullScreen removes it and shows the content again.
     */
    fun enterVideoFullScreen(fullscreenView: View) {
        binding.contentLayout.visibility = View.GONE
        binding.fullscreenContainer.visibility = View.VISIBLE
        binding.fullscreenContainer.addView(fullscreenView)
    }

    fun exitVideoFullScreen() {
        binding.fullscreenContainer.removeAllViews()
        binding.fullscreenContainer.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * The report item appears only once a lesson is shown. The invalidateOptionsMenu call in
     * displayLesson rebuilds the menu at that point.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (lesson != null) {
            menuInflater.inflate(R.menu.menu_report_issue, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item counts as handled even while lesson is null, and then no dialog opens.
        if (item.itemId == R.id.action_report_issue) {
            lesson?.let {
                ReportIssueDialogFragment.newInstanceLesson(it.id, it.name)
                    .show(supportFragmentManager, ReportIssueDialogFragment.TAG)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The view model hears of the pause first. Playing audio is paused here, not released.
     */
    override fun onPause() {
        viewModel.onPause()
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state into outState and returns the bundle that is passed on to
        // super.
        super.onSaveInstanceState(quizOpeningDelegate.onSaveInstanceState(outState))
    }

    /**
     * The player is released and set to null, so progressUpdater and the play button see no player
     * after this.
     */
    override fun onDestroy() {
        adEngine.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Closing the ad lets the view model move past DisplayAd.
     */
    override fun onCloseAd() {
        viewModel.onAdClosed()
    }

    override fun onRelatedQuizClick(quiz: QuizShort) {
        quizOpeningDelegate.onQuizClick(QuizOpeningModel.fromQuizShort(quiz))
    }

    override fun startQuiz(quiz: QuizOpeningModel) {
        startActivity(QuizActivity.buildIntentStandardQuiz(this, quiz.id))
    }

    override fun continueQuiz(quiz: QuizOpeningModel) {
        startActivity(QuizActivity.buildIntentStandardQuiz(this, quiz.id, currentExerciseId = quiz.currentExerciseId))
    }

    override fun goToQuizResult(quiz: QuizOpeningModel) {
        startActivity(QuizActivity.buildIntentStandardQuizResult(this, quiz.id))
    }

    /**
     * Only the request code is forwarded. The token is not used here.
     */
    override fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken) {
        quizOpeningDelegate.onUserAuthenticated(requestCode)
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        quizOpeningDelegate.onAlertButtonClick(requestCode, buttonType)
    }

    companion object {
        private const val KEY_LESSON_ID = "KEY_LESSON_ID"
        private const val KEY_LESSON = "KEY_LESSON"
        private const val RELATED_QUIZ_TAG = "RelatedQuizBottomSheetDialogFragment"

        /**
         * buildIntent carries only the id, so the lesson is fetched. The exercise and past-paper
         * variants also carry the serialized lesson, which onCreate hands straight to the view
         * model.
         */
        fun buildIntent(context: Context, lessonId: String): Intent =
            Intent(context, LessonActivity::class.java).putExtra(KEY_LESSON_ID, lessonId)

        fun buildIntentExercise(context: Context, lesson: Lesson): Intent =
            buildIntent(context, lesson.id).putExtra(KEY_LESSON, lesson)

        fun buildIntentPastPaper(context: Context, lesson: Lesson): Intent =
            buildIntent(context, lesson.id).putExtra(KEY_LESSON, lesson)
    }
}
