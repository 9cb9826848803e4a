/*
 * Runs the coach screen's data loads and posts each result to the LiveData the screen observes.
 * Each public loader passes a use case call for the current exam type to a status helper from the
 * base class, and its callback writes the status into a private MutableLiveData that is exposed as
 * read-only LiveData. The loaders for today's count, topic stats, failed quizzes and the
 * failed-exercise quiz first call sync. Sync pulls bookmark data under a mutex and records the
 * outcome, so one instance does it at most once unless an attempt fails. The topic stats loader
 * also decides whether the intro is shown.
 */
package com.garrino.examen.coach

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.bookmark.SyncLessonsAndQuizzesWithBookmark
import com.garrino.examen.domain.coach.interactor.GeneratedQuizWithFailedExercises
import com.garrino.examen.domain.coach.interactor.GetConsecutiveRevisionDaysStats
import com.garrino.examen.domain.coach.interactor.GetFailedQuizList
import com.garrino.examen.domain.coach.interactor.GetNbQuizDoneToday
import com.garrino.examen.domain.coach.interactor.GetRandomQuiz
import com.garrino.examen.domain.coach.interactor.GetTimeStat
import com.garrino.examen.domain.coach.interactor.GetTopicStatList
import com.garrino.examen.domain.coach.interactor.GetUserFirstName
import com.garrino.examen.domain.coach.model.TimeStat
import com.garrino.examen.domain.coach.model.TopicStat
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.utils.getExamType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The use cases are constructor parameters, and the Factory below builds them from the
 * application's repositories.
 */
class CoachViewModel(
    application: BApplication,
    private val getUserFirstName: GetUserFirstName,
    private val getNbQuizDoneToday: GetNbQuizDoneToday,
    private val getRandomQuiz: GetRandomQuiz,
    private val getTimeStat: GetTimeStat,
    private val getTopicStatList: GetTopicStatList,
    private val getFailedQuizList: GetFailedQuizList,
    private val generatedQuizWithFailedExercises: GeneratedQuizWithFailedExercises,
    private val syncLessonsAndQuizzesWithBookmark: SyncLessonsAndQuizzesWithBookmark,
    private val getConsecutiveRevisionDaysStats: GetConsecutiveRevisionDaysStats
) : BaseViewModel(application) {

    /**
     * Each pair below follows one pattern: only this class writes the private MutableLiveData, and
     * observers get the LiveData typed view of the same object.
     */
    private val _displayIntroState = MutableLiveData<IntroState>()
    val displayIntroState: LiveData<IntroState> = _displayIntroState

    private val _consecutiveRevisionDaysStats = MutableLiveData<ConsecutiveRevisionDaysModel>()
    val consecutiveRevisionDaysStats: LiveData<ConsecutiveRevisionDaysModel> = _consecutiveRevisionDaysStats

    private val _nbQuizDoneTodayRequestStatus = MutableLiveData<RequestStatus<Int>>()
    val nbQuizDoneTodayRequestStatus: LiveData<RequestStatus<Int>> = _nbQuizDoneTodayRequestStatus

    private val _randomQuizRequestStatus = MutableLiveData<RequestStatus<Quiz>>()
    val randomQuizRequestStatus: LiveData<RequestStatus<Quiz>> = _randomQuizRequestStatus

    private val _timeStatRequestStatus = MutableLiveData<RequestStatus<TimeStat>>()
    val timeStatRequestStatus: LiveData<RequestStatus<TimeStat>> = _timeStatRequestStatus

    /**
     * The backing field says subject and the public one says topic, but both carry the list
     * produced by getSubjectStatList.
     */
    private val _subjectStatListRequestStatus = MutableLiveData<RequestStatus<List<TopicStat>>>()
    val topicStatListRequestStatus: LiveData<RequestStatus<List<TopicStat>>> = _subjectStatListRequestStatus

    private val _failedQuizListRequestStatus = MutableLiveData<RequestStatus<List<FailedQuiz>>>()
    val failedQuizListRequestStatus: LiveData<RequestStatus<List<FailedQuiz>>> = _failedQuizListRequestStatus

    private val _failedExerciseQuizRequestStatus = MutableLiveData<RequestStatus<Quiz>>()
    val failedExerciseQuizRequestStatus: LiveData<RequestStatus<Quiz>> = _failedExerciseQuizRequestStatus

    /**
     * This field is not exposed; it records the last sync outcome, and only sync reads it to
     * decide whether to run again.
     */
    private val _syncRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    /**
     * This mutex serializes callers of sync, so two loaders started together cannot both run the
     * bookmark sync.
     */
    private val syncMutex = Mutex()

    /**
     * Builds one model from the user's first name and the streak stats, for example
     * currentDaysInSerie 3 and record 7 give consecutiveRevisionDays 3 and record 7. The callback
     * publishes only a SuccessStatus result, so other statuses leave the previous model in place.
     */
    fun loadConsecutiveRevisionDaysStats() {
        executeWithStatusUpdate({
            // Unlike in getSubjectStatList, a failure of this name lookup is not caught here, so
            // it ends the whole block.
            val firstName = getUserFirstName.execute(getExamType())
            val stats = getConsecutiveRevisionDaysStats.execute()
            ConsecutiveRevisionDaysModel(
                firstName = firstName,
                consecutiveRevisionDays = stats.currentDaysInSerie,
                record = stats.record
            )
        }) {
            (it as? SuccessStatus)?.result?.let { consecutiveRevisionDaysModel ->
                _consecutiveRevisionDaysStats.value = consecutiveRevisionDaysModel
            }
        }
    }

    /**
     * The callback forwards every status the helper reports, unchanged.
     */
    fun getNbQuizDoneToday() {
        executeWithStatusUpdate({
            // Sync catches Exception and does not rethrow it, so a failed sync still lets the
            // count be read.
            sync()
            getNbQuizDoneToday.execute(getExamType())
        }) { _nbQuizDoneTodayRequestStatus.value = it }
    }

    /**
     * This loader does not call sync.
     */
    fun getRandomQuiz() {
        executeWithStatusUpdate({ getRandomQuiz.execute(getExamType()) }) {
            _randomQuizRequestStatus.value = it
        }
    }

    /**
     * The period passes straight through to the use case, and this loader also skips sync.
     */
    fun getTimeStat(period: TimeStat.Period) {
        executeWithStatusUpdate({ getTimeStat.execute(period, getExamType()) }) {
            _timeStatRequestStatus.value = it
        }
    }

    fun getSubjectStatList() {
        executeWithStatusUpdate({
            sync()
            val topicStatList = getTopicStatList.execute(getExamType())

            // For topics with lesson/quiz counts (0,0) and (0,2), hasActivity is true and the
            // intro is hidden. An empty list gives false, so the intro is displayed.
            val hasActivity = topicStatList.any {
                it.lessonDoneCount > 0 || it.quizDoneCount > 0
            }
            // The intro is only shown while nothing has been done yet
            _displayIntroState.value = if (hasActivity) IntroState.NotDisplayed else IntroState.Displayed(
                try {
                    // If the name lookup fails, the error is logged and null is used. The intro
                    // still shows without a name, and the topic list is still returned.
                    getUserFirstName.execute(getExamType())
                } catch (e: Throwable) {
                    log(TAG, e)
                    null
                }
            )

            topicStatList
        }) { _subjectStatListRequestStatus.value = it }
    }

    fun getFailedQuizList() {
        // This loader uses the base class's flow variant, while the others use the single-result
        // helper.
        executeFlowWithStatusUpdate({
            sync()
            getFailedQuizList.execute(getExamType())
        }) { _failedQuizListRequestStatus.value = it }
    }

    fun generatedFailedExerciseQuiz() {
        executeWithStatusUpdate({
            sync()
            generatedQuizWithFailedExercises.execute(getExamType())
        }) { _failedExerciseQuizRequestStatus.value = it }
    }

    // Syncs only once, unless the previous attempt failed
    private suspend fun sync() = syncMutex.withLock {
        // Skips when a sync has already succeeded; a null status means it never ran, and an
        // ErrorStatus lets the next caller retry.
        if (_syncRequestStatus.value != null && _syncRequestStatus.value !is ErrorStatus) return@withLock
        // A second caller arriving meanwhile waits on the lock for this sync, then returns.
        _syncRequestStatus.value = LoadingStatus()
        // The sync result replaces the LoadingStatus set just above.
        try {
            syncLessonsAndQuizzesWithBookmark.execute(getExamType())
            _syncRequestStatus.value = SuccessStatus(Unit)
        } catch (e: Exception) {
            // The failure is stored with its message, or with empty text when the message is null.
            // Because it is an ErrorStatus, the next caller runs the sync again.
            _syncRequestStatus.value = ErrorStatus(Consumable(e.message.orEmpty()))
        }
    }

    /**
     * Displayed carries the first name, which is null when the lookup in getSubjectStatList
     * failed.
     */
    sealed class IntroState {
        class Displayed(val firstName: String?) : IntroState()
        object NotDisplayed : IntroState()
    }

    /**
     * Every call builds a new set of use cases from the repositories held by the application, and
     * modelClass is not checked before the cast.
     */
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CoachViewModel(
                application = application,
                getUserFirstName = GetUserFirstName(application.userProfileRepository),
                getNbQuizDoneToday = GetNbQuizDoneToday(application.coachRepository),
                getRandomQuiz = GetRandomQuiz(application.coachRepository),
                getTimeStat = GetTimeStat(application.coachRepository, application.userRepository),
                getTopicStatList = GetTopicStatList(application.coachRepository),
                getFailedQuizList = GetFailedQuizList(application.coachRepository),
                generatedQuizWithFailedExercises = GeneratedQuizWithFailedExercises(
                    application.coachRepository
                ),
                syncLessonsAndQuizzesWithBookmark = SyncLessonsAndQuizzesWithBookmark(
                    application.bookmarkRepository
                ),
                getConsecutiveRevisionDaysStats = GetConsecutiveRevisionDaysStats(application.coachRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        /**
         * This tag is used when logging a failed first-name lookup for the intro.
         */
        private const val TAG = "CoachViewModel"
    }

}
