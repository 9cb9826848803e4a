/*
 * Exposes two report flows to the UI: loading the list of report reasons, and sending a report
 * about an exercise or a lesson. Each public method passes a use-case call to
 * executeWithStatusUpdate and gets every status change back through a callback. That callback
 * writes the status into a private MutableLiveData, which observers see through a read-only
 * LiveData. Exercise and lesson reports share one status stream, so a screen observes a single
 * result whichever kind it sends.
 */
package com.garrino.examen.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.report.ReportContentReason
import com.garrino.examen.domain.report.interactor.GetReportReasonList
import com.garrino.examen.domain.report.interactor.ReportExercise
import com.garrino.examen.domain.report.interactor.ReportLesson
import com.garrino.examen.utils.examType

class ReportViewModel(
    application: BApplication,
    private val getReportReasonList: GetReportReasonList,
    private val reportExercise: ReportExercise,
    private val reportLesson: ReportLesson
) : BaseViewModel(application) {

    class Factory(private val application: BApplication) :
        ViewModelProvider.Factory {

        /**
         * Wires the three use cases to the application's report repository, and the two sending
         * ones also to its user repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportViewModel(
                application,
                GetReportReasonList(application.reportRepository),
                ReportExercise(application.reportRepository, application.userRepository),
                ReportLesson(application.reportRepository, application.userRepository),
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val _getReportReasonListRequestStatus =
        MutableLiveData<RequestStatus<List<ReportContentReason>>>()
    val getReportReasonListRequestStatus: LiveData<RequestStatus<List<ReportContentReason>>> =
        _getReportReasonListRequestStatus

    /**
     * Both reportExercise and reportLesson write here, so the latest update from either request
     * replaces the previous one.
     */
    private val _reportContentRequestStatus =
        MutableLiveData<RequestStatus<Unit>>()
    val reportContentRequestStatus: LiveData<RequestStatus<Unit>> =
        _reportContentRequestStatus

    /**
     * Assigning value directly needs the callback to run on the main thread, which LiveData
     * enforces.
     */
    fun getReportReasonList() {
        executeWithStatusUpdate(
            request = { getReportReasonList.execute() },
            onRequestStatusChanged = { newValue -> _getReportReasonListRequestStatus.value = newValue }
        )
    }

    /**
     * userComment may be null, and examType from utils is passed ahead of the caller's arguments.
     */
    fun reportExercise(reasonId: String, quizId: String, quizName: String, exerciseId: String, userComment: String?) {
        executeWithStatusUpdate(
            request = { reportExercise.execute(examType, reasonId, quizId, quizName, exerciseId, userComment) },
            onRequestStatusChanged = { newValue -> _reportContentRequestStatus.value = newValue }
        )
    }

    fun reportLesson(reasonId: String, lessonId: String, lessonName: String, userComment: String?) {
        executeWithStatusUpdate(
            request = { reportLesson.execute(examType, reasonId, lessonId, lessonName, userComment) },
            onRequestStatusChanged = { newValue -> _reportContentRequestStatus.value = newValue }
        )
    }
}
