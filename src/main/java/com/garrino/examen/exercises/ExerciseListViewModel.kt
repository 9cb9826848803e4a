/*
 * Loads the training exercises for one category and tells observers how the request went.
 * getExerciseList hands two blocks to the base class's executeFlowWithStatusUpdate. The first
 * block records whether the user is premium, then fetches the lessons for the current exam type.
 * The second block publishes each RequestStatus it receives through exerciseListRequestStatus. The
 * nested Factory builds the view model from the application's repositories.
 */
package com.garrino.examen.exercises

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.trainingpaper.interactors.GetTrainingExerciseList
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.utils.getExamType

class ExerciseListViewModel(
    application: BApplication,
    private val getTrainingExerciseList: GetTrainingExerciseList,
    private val isPremium: IsUserPremium
) : BaseViewModel(application) {

    /**
     * Read-only view of the backing MutableLiveData, so only this class can post statuses.
     */
    val exerciseListRequestStatus: LiveData<RequestStatus<List<Lesson>>>
        get() = _exerciseListRequestStatus

    private val _exerciseListRequestStatus = MutableLiveData<RequestStatus<List<Lesson>>>()

    /**
     * Stays false until a getExerciseList block has run the premium check.
     */
    private var _isUserPremium = false

    val isUserPremium: Boolean
        get() = _isUserPremium

    fun getExerciseList(categoryId: String) {

        executeFlowWithStatusUpdate({
          // A failing premium check falls back to a non-premium user
          _isUserPremium = try { isPremium.execute() } catch (e: Throwable) { false }
          // The premium flag is written before this fetch, inside the same block.
          getTrainingExerciseList.execute(getExamType(), categoryId)

        }, { requestStatus ->
            _exerciseListRequestStatus.value = requestStatus
        })
    }

    /**
     * modelClass is not inspected, and each call builds a new ExerciseListViewModel.
     */
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ExerciseListViewModel(
                application,
                GetTrainingExerciseList(application.trainingPaperRepository),
                IsUserPremium(application.userRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
