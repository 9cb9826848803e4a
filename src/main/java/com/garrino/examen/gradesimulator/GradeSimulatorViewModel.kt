/*
 * Loads grade simulator data for an exam type and publishes the request's progress. getSimulator
 * runs the GetGradeSimulator interactor through BaseViewModel's executeWithStatusUpdate. It maps
 * the result to a GradeSimulatorModel and pushes each RequestStatus into a LiveData that the
 * screen observes. Factory wires the interactor to the application's grade simulator repository.
 */
package com.garrino.examen.gradesimulator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.gradesimulator.interactor.GetGradeSimulator

class GradeSimulatorViewModel(
    application: BApplication,
    private val getGradeSimulator: GetGradeSimulator
) : BaseViewModel(application) {

    /**
     * Held in the ViewModel so the value outlives configuration changes of the screen.
     */
    var missingGrade = false

    var oldGrade: String? = null

    private val _getSimulatorRequestStatus = MutableLiveData<RequestStatus<GradeSimulatorModel>>()
    /**
     * Read-only view of the private MutableLiveData, so only this class can post statuses.
     */
    val getSimulatorRequestStatus: LiveData<RequestStatus<GradeSimulatorModel>>
        get() = _getSimulatorRequestStatus

    fun getSimulator(examType: ExamType) {
        executeWithStatusUpdate(
            { getGradeSimulator.execute(examType).toGradeSimulatorModel() },
            { _getSimulatorRequestStatus.value = it }
        )
    }

    class Factory(
        private val application: BApplication
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GradeSimulatorViewModel(
            application = application,
            getGradeSimulator = GetGradeSimulator(application.gradeSimulatorRepository)
        ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
