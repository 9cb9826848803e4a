/*
 * Holds the request state for the category list screen. getExerciseCategoryList passes the
 * interactor call, keyed by the current exam type, to the base class helper along with a callback
 * that stores each status it reports. That status lives in a private MutableLiveData that the
 * fragment sees read-only. The nested Factory is needed because the view model takes constructor
 * arguments, and it wires the interactor to the application's training paper repository.
 */
package com.garrino.examen.exercises

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.trainingpaper.interactors.GetTrainingExerciseCategoryList
import com.garrino.examen.domain.trainingpaper.model.ExerciseCategory
import com.garrino.examen.utils.getExamType

class ExerciseCategoryListViewModel(
    application: BApplication,
    private val getTrainingExerciseCategoryList: GetTrainingExerciseCategoryList
) : BaseViewModel(application) {

    /**
     * Only this class writes the status; it stays null until the first request reports one, so the
     * fragment's retry check does not fire on it.
     */
    private val _exerciseCategoryListRequestStatus =
        MutableLiveData<RequestStatus<List<ExerciseCategory>>>()
    val exerciseCategoryListRequestStatus: LiveData<RequestStatus<List<ExerciseCategory>>> =
        _exerciseCategoryListRequestStatus

    /**
     * Each call starts a new request whose statuses replace whatever status was stored before.
     */
    fun getExerciseCategoryList() {
        executeFlowWithStatusUpdate(
            request = { getTrainingExerciseCategoryList.execute(getExamType()) },
            onRequestStatusChanged = { _exerciseCategoryListRequestStatus.value = it }
        )
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model, with a new interactor over the
         * application's repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ExerciseCategoryListViewModel(
                application, GetTrainingExerciseCategoryList(application.trainingPaperRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
