/*
 * Drives a quiz screen: it gets a quiz by loading a standard one, generating a super quiz or
 * sudden death, or taking a failed-exercise quiz already in memory, and publishes what to show
 * through stateToDisplay. Loads go through executeWithStatusUpdate and handleStatusUpdate, which
 * turn loading, success and error into State values; displayQuiz then fills exerciseList and shows
 * the first or a requested exercise. Validating an exercise emits its id on
 * saveAnswersForExerciseId, and the observer must call setAnswerSaved before the next exercise or
 * the result can appear. Time is measured from onResume or ad close, and sent on pause or at quiz
 * end, except for failed-exercise quizzes.
 */
package com.garrino.examen.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.domain.coach.interactor.GetNbQuizDoneToday
import com.garrino.examen.domain.coach.interactor.SaveRevisionStartTime
import com.garrino.examen.domain.quiz.interactor.DeleteCurrentState
import com.garrino.examen.domain.quiz.interactor.GenerateQuiz
import com.garrino.examen.domain.quiz.interactor.GetQuiz
import com.garrino.examen.domain.quiz.interactor.SetCurrentExerciseId
import com.garrino.examen.domain.quiz.interactor.SetQuizDone
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository
import com.garrino.examen.domain.time.interactor.AddTimeActivity
import com.garrino.examen.domain.time.model.ActivityType
import com.garrino.examen.domain.time.model.TimeActivity
import com.garrino.examen.domain.user.UserRepository
import com.garrino.examen.quiz.exercise.ExerciseModel
import com.garrino.examen.quiz.exercise.ExerciseModelMapper
import com.garrino.examen.utils.getExamType
import com.garrino.examen.data.utils.log

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Keeps all quiz progress on this instance, so each new start replaces exerciseList and
 * currentExerciseIndex in place.
 */
class QuizViewModel(
    application: BApplication,
    private val getQuiz: GetQuiz,
    private val generateQuiz: GenerateQuiz,
    private val deleteCurrentState: DeleteCurrentState,
    private val setCurrentExerciseId: SetCurrentExerciseId,
    private val setQuizDone: SetQuizDone,
    private val addTimeActivity: AddTimeActivity,
    private val saveRevisionStartTime: SaveRevisionStartTime,
    private val getNbQuizDoneToday: GetNbQuizDoneToday
) : BaseViewModel(application) {

    /**
     * Start of the current timed span in milliseconds, reset by onResume and onAdClosed; it stays
     * 0 until one of them runs.
     */
    private var timeActivityStartTimestampInMs: Long = 0
    /**
     * True from validation until the next exercise is shown; it decides whether a FAB click
     * validates or advances.
     */
    private var answerValidated = false
    /**
     * Set when the FAB is clicked after validation but before setAnswerSaved; setAnswerSaved then
     * advances and clears it.
     */
    private var shouldGoToNextScreen = false
    /**
     * Once the ad has been closed, later standard-quiz starts on this instance skip DisplayAd.
     */
    private var isAdDone = false

    /**
     * Null until a load, generation or failed-exercise start sets it; methods that need it do
     * nothing while it is null.
     */
    var quiz: Quiz? = null
    var screenTracked = false

    /**
     * Start request kept while the ad is displayed; startStandardQuiz consumes and clears it.
     */
    private var standardQuizStartParam: StandardQuizStartParam? = null

    private val _stateToDisplay = MutableLiveData<State>()
    val stateToDisplay: LiveData<State> = _stateToDisplay

    /**
     * Carries the id of the exercise whose answers the observer must save before the solution is
     * trusted to move on.
     */
    private val _saveAnswersForExerciseId = MutableLiveData<String>()
    val saveAnswersForExerciseId: LiveData<String> = _saveAnswersForExerciseId

    private val exerciseList: MutableList<ExerciseModel> = ArrayList()
    /**
     * -1 means no exercise is current yet; only displayExerciseByIndex sets a real index.
     */
    private var currentExerciseIndex = -1
    /**
     * Reset to AnswerNotSaved on each validation; setAnswerSaved records whether the answer was
     * right, which goToNextScreen needs.
     */
    private var answerSavingState: AnswerSavingState = AnswerSavingState.AnswerNotSaved

    // region Lifecycle

    fun onResume() {
        // Every resume starts a new timed span, so paused time is not counted.
        timeActivityStartTimestampInMs = System.currentTimeMillis()
    }

    fun onPause() {
        // Time spent on the results or on the ad is not counted as a time activity.
        if (_stateToDisplay.value !is State.DisplayResult && _stateToDisplay.value !is State.DisplayAd)
            sendTimeActivity()
    }

    // endregion

    // region Init

    fun getStateToDisplayForStandardQuiz(standardQuizStartParam: StandardQuizStartParam) {
        // Each entry point records the revision start time before obtaining the quiz.
        addRevisionStartTimestamp()

        // The first standard start shows the ad and keeps the parameters; onAdClosed later starts
        // the quiz with them.
        if (!isAdDone) {
            this.standardQuizStartParam = standardQuizStartParam
            _stateToDisplay.value = State.DisplayAd
        } else {
            this.standardQuizStartParam = standardQuizStartParam
            startStandardQuiz()
        }
    }

    /**
     * Generated quizzes never show the ad.
     */
    fun getStateToDisplayForSuperQuiz(generatedQuizConfig: GeneratedQuizConfig) {
        addRevisionStartTimestamp()

        generateQuiz(QuizType.SUPER_QUIZ, generatedQuizConfig)
    }

    fun getStateToDisplayForSuddenDeath(generatedQuizConfig: GeneratedQuizConfig) {
        addRevisionStartTimestamp()

        generateQuiz(QuizType.SUDDEN_DEATH, generatedQuizConfig)
    }

    /**
     * The quiz is already in memory, so it is shown at once from its first exercise, with no
     * loading state and no ad.
     */
    fun getStateToDisplayForFailedExerciseQuiz(quiz: Quiz) {
        addRevisionStartTimestamp()

        this.quiz = quiz
        displayQuiz(quiz, null)
    }
    //endregion

    //region State changes
    fun onAdClosed() {
        // Time spent on the ad is not counted: the time activity starts again once the ad is closed.
        timeActivityStartTimestampInMs = System.currentTimeMillis()
        isAdDone = true

        startStandardQuiz()
    }

    /**
     * Presses alternate: the first validates the current exercise, the second advances once that
     * exercise's answers are saved.
     */
    fun onFabClick() {
        if (answerValidated) {
            (answerSavingState as? AnswerSavingState.AnswerSaved)?.let {
                goToNextScreen(it.isAnswerRight)
            } ?: run {
                // If we are here it means that the fab has been clicked before the answer has been saved. We don't want
                // to display the next screen before it is saved, so let's wait until it is saved.
                shouldGoToNextScreen = true
            }
        } else {
            // Does nothing when no exercise is current, for example index -1 before any display.
            exerciseList.getOrNull(currentExerciseIndex)?.let {
                answerValidated = true
                answerSavingState = AnswerSavingState.AnswerNotSaved

                // We need to save the answers of the user before we display the solution.
                _saveAnswersForExerciseId.value = it.id

                _stateToDisplay.value = State.ValidateExercise(it)
            }
        }
    }
    // endregion

    // region Data startup getter

    private fun startStandardQuiz() {
        // Null when nothing is pending, so a second onAdClosed without a new request loads
        // nothing.
        standardQuizStartParam?.let {
            // Resuming at an exercise or showing the result keeps the saved state; otherwise it is reset.
            if (it.displayResult || it.initialExerciseId != null) {
                loadStandardQuizData(it.quizId, it.displayResult, it.initialExerciseId)
            } else {
                deleteCurrentStateAndLoadStandardQuizData(it.quizId)
            }
        }
        standardQuizStartParam = null
    }

    private fun loadStandardQuizData(quizId: String, displayResult: Boolean, initialExerciseId: String? = null) {
        // The block's return value is the quiz handed to handleStatusUpdate; quiz!! turns a null
        // result from getQuiz into an exception inside the block.
        executeWithStatusUpdate({
            quiz = getQuiz.execute(quizId)
            quiz!!
        }) { status ->
            handleStatusUpdate(status, displayResult, initialExerciseId)
        }
    }

    private fun deleteCurrentStateAndLoadStandardQuizData(quizId: String) {
        executeWithStatusUpdate({
            quiz = getQuiz.execute(quizId)
            // Deleting the saved state needs the quiz type, so it only happens when the loaded
            // quiz has one.
            quiz?.type?.let { deleteCurrentState.execute(getExamType(), it, quizId) }
            quiz!!
        }) { status ->
            handleStatusUpdate(status, false, null)
        }
    }

    private fun generateQuiz(quizType: QuizType, generatedQuizConfig: GeneratedQuizConfig) {
        // Drops any pending standard start so a later onAdClosed cannot load it instead of this
        // quiz.
        standardQuizStartParam = null

        executeWithStatusUpdate({
            quiz = generateQuiz.execute(quizType, generatedQuizConfig)
            // A freshly generated quiz starts with no saved state under its id.
            deleteCurrentState.execute(getExamType(), quizType, quiz!!.id)
            quiz!!
        }) { status ->
            handleStatusUpdate(status, false, null)
        }
    }

    private fun handleStatusUpdate(status: RequestStatus<Quiz>, displayResult: Boolean, initialExerciseId: String?) {
        when (status) {
            is LoadingStatus -> _stateToDisplay.value = State.DisplayLoading
            is SuccessStatus -> {
                val quiz = status.result
                when {
                    // Displaying the result directly only derives the sudden death dialog from the
                    // type; the daily goal dialog is never shown on this path.
                    displayResult ->
                        _stateToDisplay.value = State.DisplayResult(quiz.type == QuizType.SUDDEN_DEATH, false)
                    else -> displayQuiz(quiz, initialExerciseId)
                }
            }
            is ErrorStatus -> _stateToDisplay.value = State.DisplayError(status.message)
        }
    }

    private fun displayQuiz(quiz: Quiz, initialExerciseId: String?) {
        // Replaces the exercises in place and resets the index, so nothing is current until an
        // exercise is displayed.
        val exerciseList = ExerciseModelMapper.mapExerciseList(quiz.exerciseList)

        currentExerciseIndex = -1
        this.exerciseList.clear()
        this.exerciseList.addAll(exerciseList)

        if (initialExerciseId != null) {
            displayExerciseById(quiz.id, initialExerciseId)
        } else {
            displayExerciseByIndex(quiz.id, 0)
        }
    }

    private fun displayExerciseById(quizId: String, exerciseId: String) {
        // An id not found in the list falls back to the first exercise, index 0.
        var indexToDisplay = exerciseList.indexOfFirst { it.id == exerciseId }
        if (indexToDisplay == - 1) indexToDisplay = 0

        displayExerciseByIndex(quizId, indexToDisplay)
    }

    private fun displayExerciseByIndex(quizId: String, index: Int) {
        quiz?.let {
            // The index must be inside exerciseList; callers pass 0, a found index or
            // currentExerciseIndex + 1 after a bounds check.
            val exercise = exerciseList[index]

            currentExerciseIndex = index
            // Persisted in the background; failures are only logged and never change the displayed
            // state.
            setCurrentExerciseId(it.type, quizId, exercise.id)

            _stateToDisplay.value = State.DisplayExercise(exercise)
        }
    }

    private fun setCurrentExerciseId(quizType: QuizType, quizId: String, exerciseId: String) {
        // No-host and timeout failures are dropped silently; every other error is logged under
        // TAG.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                // We don't need to log an error if no internet connection is available.
                is UnknownHostException -> {}
                // We don't need to log an error if a socket time out occurred.
                is SocketTimeoutException -> {}
                else -> {
                    log(TAG, throwable)
                }
            }
        }

        viewModelScope.launch(context = exceptionHandler) {
            setCurrentExerciseId.execute(getExamType(), quizType, quizId, exerciseId)
        }
    }
    // endregion

    // region Next display

    fun setAnswerSaved(isAnswerRight: Boolean) {
        // Called by the observer once answers are saved; if the FAB was already pressed, the
        // deferred move happens now.
        answerSavingState = AnswerSavingState.AnswerSaved(isAnswerRight)

        if (shouldGoToNextScreen) {
            shouldGoToNextScreen = false
            goToNextScreen(isAnswerRight)
        }
    }

    private fun goToNextScreen(isAnswerRight: Boolean) {
        quiz?.let {
            when {
                // Advances only if an exercise remains and, in sudden death, only after a right
                // answer. With 10 exercises, index 9 ends the quiz; at index 3 a wrong sudden
                // death answer also ends it.
                currentExerciseIndex < exerciseList.size - 1 &&
                        (isAnswerRight || it.type != QuizType.SUDDEN_DEATH) -> {
                    // Cleared so the next FAB press validates the new exercise.
                    answerValidated = false
                    displayExerciseByIndex(it.id, currentExerciseIndex + 1)
                }
                else -> setQuizDone()
            }
        }
    }

    private fun setQuizDone() {
        quiz?.let {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    // We don't need to log an error if no internet connection is available.
                    is UnknownHostException -> {}
                    // We don't need to log an error if a socket time out occurred.
                    is SocketTimeoutException -> {}
                    else -> {
                        log(TAG, throwable)
                    }
                }
            }

            viewModelScope.launch(context = exceptionHandler) {
                // Runs before the count query, so the count is read after this quiz is recorded.
                setQuizDone.execute(getExamType(), it.type, it.id, it.maximalScore, it.successScore)

                // Shown only for standard quizzes and only when the count is exactly 5, so a sixth
                // quiz that day does not show it again.
                val displayTodaysQuizGoalDialog =
                    it.type == QuizType.STANDARD && getNbQuizDoneToday.execute(getExamType()) == 5

                val displaySuddenDeathDialog = it.type == QuizType.SUDDEN_DEATH
                // Emitted only after both calls succeed; if one throws, the handler runs and no
                // result state is set.
                _stateToDisplay.value =
                    State.DisplayResult(displaySuddenDeathDialog, displayTodaysQuizGoalDialog)
            }
            // Runs immediately, not after the coroutine, so the span ends when the last answer is
            // handled.
            sendTimeActivity()
        }
    }

    private fun sendTimeActivity() {
        quiz?.let {
            // A quiz without a type sends nothing.
            val quizType = it.type ?: return

            // Failed exercise quizzes don't send time activities.
            if (quizType == QuizType.FAILED_EXERCISES) return

            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                when (throwable) {
                    // We don't need to log an error if no internet connection is available.
                    is UnknownHostException -> {}
                    // We don't need to log an error if a socket time out occurred.
                    is SocketTimeoutException -> {}
                    else -> {
                        log(TAG, throwable)
                    }
                }
            }

            viewModelScope.launch(context = exceptionHandler) {
                val activityType = when (quizType) {
                    QuizType.STANDARD -> ActivityType.QUIZ
                    QuizType.SUPER_QUIZ -> ActivityType.SUPER_QUIZ
                    QuizType.SUDDEN_DEATH -> ActivityType.SUDDEN_DEATH
                    // Unreachable because that type returned above; it only makes the when
                    // exhaustive.
                    QuizType.FAILED_EXERCISES -> throw IllegalStateException("Unhandled quiz type")
                }

                // Timestamps are whole seconds by integer division, e.g. 1,000,500 ms becomes
                // 1000.
                val timeActivity = TimeActivity(
                    activityType = activityType,
                    startTimestamp = timeActivityStartTimestampInMs / 1_000,
                    endTimestamp = System.currentTimeMillis() / 1_000
                )
                addTimeActivity.execute(getExamType(), timeActivity)
            }
        }
    }

    // endregion

    private fun addRevisionStartTimestamp() {
        // Unlike the other handlers here, this logs every failure, network errors included.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            log(TAG, "Error adding revision start timestamp", throwable)
        }

        viewModelScope.launch(context = exceptionHandler) {
            saveRevisionStartTime.execute(System.currentTimeMillis())
        }
    }

    sealed class State {
        object DisplayLoading : State()
        /**
         * The message is wrapped in Consumable.
         */
        class DisplayError(val consumableMessage: Consumable<String>) : State()
        class DisplayExercise(val exercise: ExerciseModel) : State()
        class ValidateExercise(val exercise: ExerciseModel) : State()
        class DisplayResult(
            val displaySuddenDeathDialog: Boolean,
            val displayTodaysQuizGoalDialog: Boolean
        ) : State()
        object DisplayAd : State()
    }

    /**
     * In handleStatusUpdate displayResult takes precedence over initialExerciseId; with neither
     * set, startStandardQuiz deletes the saved state first.
     */
    class StandardQuizStartParam(
        val quizId: String,
        val initialExerciseId: String?,
        val displayResult: Boolean
    )

    /**
     * Builds a QuizViewModel whatever modelClass is requested, wiring each use case to
     * repositories held by the application.
     */
    class Factory(
        private val application: BApplication
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuizViewModel(
                application,
                GetQuiz(application.quizRepository as QuizRepository),
                GenerateQuiz(application.quizRepository as QuizRepository),
                DeleteCurrentState(application.quizRepository as QuizRepository),
                SetCurrentExerciseId(application.quizRepository as QuizRepository),
                SetQuizDone(application.quizRepository as QuizRepository),
                AddTimeActivity(
                    application.timeRepository,
                    application.userRepository as UserRepository
                ),
                SaveRevisionStartTime(
                    application.coachRepository,
                    application.revisionSessionRepository,
                    application.notificationRepository
                ),
                GetNbQuizDoneToday(application.coachRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")

        }
    }

    companion object {
        /**
         * Tag for every log call in this class.
         */
        internal const val TAG = "QuizViewModel"
    }
}
