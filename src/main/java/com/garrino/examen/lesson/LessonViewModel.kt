/*
 * Drives a lesson screen by putting a State into LiveData, records the lesson's status, and
 * reports time spent reading. The first getStateToDisplay call emits DisplayAd. Once onAdClosed
 * sets isAdDone, loadLesson hands GetLesson to executeFlowWithStatusUpdate, and handleStatusUpdate
 * turns each RequestStatus it gets into a State. onResume stores a start time in seconds, and
 * onPause sends it with the current time as a LESSON TimeActivity. Factory builds every use case
 * from repositories held by BApplication.
 */
package com.garrino.examen.lesson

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
import com.garrino.examen.domain.coach.interactor.SaveRevisionStartTime
import com.garrino.examen.domain.lesson.interactor.GetLesson
import com.garrino.examen.domain.lesson.interactor.SetLessonStatus
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.lesson.model.LessonStatus
import com.garrino.examen.domain.lesson.repository.LessonRepository
import com.garrino.examen.domain.time.interactor.AddTimeActivity
import com.garrino.examen.domain.time.model.ActivityType
import com.garrino.examen.domain.time.model.TimeActivity
import com.garrino.examen.domain.user.UserRepository
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.data.utils.log
import com.garrino.examen.utils.examType

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * lessonId is fixed at construction and is the only id loadLesson fetches. The status setters take
 * their own id instead.
 */
class LessonViewModel(
        application: BApplication,
        private val lessonId: String,
        private val getLesson: GetLesson,
        private val setLessonStatus: SetLessonStatus,
        private val isPremium: IsUserPremium,
        private val addTimeActivity: AddTimeActivity,
        private val saveRevisionStartTime: SaveRevisionStartTime
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "LessonViewModel"
    }

    /**
     * Becomes true only in onAdClosed and is never reset, so the ad is shown at most once per
     * ViewModel instance.
     */
    private var isAdDone: Boolean = false
    /**
     * Written asynchronously by init, so it reads false until IsUserPremium returns, and stays
     * false if that call throws.
     */
    var isUserPremium: Boolean = false
    var lastTrackedLessonId: String? = null
    /**
     * Holds 0 until the first onResume. onPause sends whatever value is stored at that point.
     */
    private var timeActivityStartTimestampSeconds: Long = 0

    /**
     * Only this class writes it. Observers get the read-only stateToDisplay view.
     */
    private val _stateToDisplay: MutableLiveData<State> = MutableLiveData()
    val stateToDisplay: LiveData<State>
        get() = _stateToDisplay

    init {
        // A failed premium check is only logged. The ViewModel keeps working with isUserPremium
        // false.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> log(TAG, throwable) }

        viewModelScope.launch(coroutineExceptionHandler) {
            isUserPremium = isPremium.execute()
        }
    }

    // Shows the ad first; the lesson is loaded once the ad has been closed.
    fun getStateToDisplay() {
        // Saves a revision start time on every call, whether or not the ad is still pending.
        addRevisionStartTimestamp()
        if (!isAdDone) {
            _stateToDisplay.value = State.DisplayAd
        } else {
            loadLesson()
        }
    }

    /**
     * Sets the state straight to DisplayLesson without going through loadLesson or any loading
     * state.
     */
    fun setLesson(lesson: Lesson) {
        _stateToDisplay.value = State.DisplayLesson(lesson)
    }

    fun setLessonStarted(lessonId: String) {
        // UnknownHostException and SocketTimeoutException are ignored without logging, so a status
        // update lost while offline fails silently. Every other error is logged.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (throwable is UnknownHostException || throwable is SocketTimeoutException) return@CoroutineExceptionHandler

            log(TAG, throwable)
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            // Uses the lessonId parameter, which shadows the constructor's lessonId.
            setLessonStatus.execute(examType, lessonId, LessonStatus.IN_PROGRESS)
        }
    }

    fun setLessonRead(lessonId: String) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (throwable is UnknownHostException || throwable is SocketTimeoutException) return@CoroutineExceptionHandler

            log(TAG, throwable)
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            setLessonStatus.execute(examType, lessonId, LessonStatus.DONE)
        }
    }

    fun onResume() {
        // Converts milliseconds to whole seconds by integer division, for example
        // 1_700_000_123_456 ms becomes 1_700_000_123 s.
        timeActivityStartTimestampSeconds = System.currentTimeMillis() / 1000
    }

    fun onPause() {
        sendTimeActivity()
    }

    /**
     * The flag stays set for the life of this ViewModel, so a later getStateToDisplay goes
     * straight to loading.
     */
    fun onAdClosed() {
        isAdDone = true
        loadLesson()
    }

    private fun loadLesson() {
        // Each status that executeFlowWithStatusUpdate sends back goes to handleStatusUpdate,
        // which maps it onto _stateToDisplay.
        executeFlowWithStatusUpdate({ getLesson.execute(examType, lessonId) }, ::handleStatusUpdate)
    }

    private fun handleStatusUpdate(status: RequestStatus<Lesson>) {
        // LoadingStatus maps to DisplayLoading, SuccessStatus to DisplayLesson with its result,
        // and ErrorStatus to DisplayError carrying its Consumable message.
        when (status) {
            is LoadingStatus -> _stateToDisplay.value = State.DisplayLoading
            is SuccessStatus -> _stateToDisplay.value = State.DisplayLesson(status.result)
            is ErrorStatus -> _stateToDisplay.value = State.DisplayError(status.message)
        }
    }

    private fun sendTimeActivity() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            if (throwable is UnknownHostException || throwable is SocketTimeoutException) return@CoroutineExceptionHandler

            log(TAG, throwable, true)
        }

        // Launched in GlobalScope instead of viewModelScope, so clearing this ViewModel after
        // onPause does not cancel the upload.
        GlobalScope.launch(coroutineExceptionHandler) {
            // The interval runs from the last onResume timestamp to now, both in seconds.
            addTimeActivity.execute(examType, TimeActivity(
                    ActivityType.LESSON,
                    timeActivityStartTimestampSeconds,
                    System.currentTimeMillis() / 1000
            ))
        }
    }

    private fun addRevisionStartTimestamp() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> log(TAG, "Error adding revision start timestamp", throwable) }

        viewModelScope.launch(coroutineExceptionHandler) {
            // Passes milliseconds, unlike the second-based TimeActivity timestamps.
            saveRevisionStartTime.execute(System.currentTimeMillis())
        }
    }

    sealed class State {
        /**
         * Wraps the message in a Consumable, the type ErrorStatus supplies.
         */
        class DisplayError(val consumableMessage: Consumable<String>) : State()
        class DisplayLesson(val lesson: Lesson) : State()
        object DisplayLoading : State()
        object DisplayAd : State()
    }

    /**
     * Carries lessonId into the ViewModel, because ViewModelProvider builds instances through this
     * factory.
     */
    class Factory(
            private val application: BApplication,
            private val lessonId: String
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a LessonViewModel with new use-case instances.
            return LessonViewModel(
                    application,
                    lessonId,
                    GetLesson(application.lessonRepository),
                    SetLessonStatus(application.lessonRepository),
                    IsUserPremium(application.userRepository),
                    AddTimeActivity(application.timeRepository, application.userRepository),
                    SaveRevisionStartTime(application.coachRepository, application.revisionSessionRepository, application.notificationRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
