/*
 * Loads the categories for the current exam type and publishes each request state as RequestStatus
 * LiveData for the screen to observe. It also keeps the user's chosen category ids and exercise
 * count in public fields that callers read and write directly. Every load resets the selection.
 */
package com.garrino.examen.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.revision.interactor.GetTopicList
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.utils.getExamType

import kotlinx.coroutines.flow.map

class SuperQuizConfigurationViewModel(
    application: BApplication,
    private val getTopicList: GetTopicList,
) : BaseViewModel(application) {

    private val _categoryListRequestStatus = MutableLiveData<RequestStatus<List<CategoryShort>>>()
    val categoryListRequestStatus: LiveData<RequestStatus<List<CategoryShort>>> =
        _categoryListRequestStatus

    /**
     * Cleared each time getTopicList starts a request, so ids from an earlier list do not carry
     * over.
     */
    val selectedCategoryIdList = arrayListOf<String>()
    /**
     * The default of 20 matches the lowest count the configuration seek bar offers.
     */
    var selectedExerciseCount: Int = 20

    fun getTopicList() {
        // The selection is cleared inside the request lambda, when the request runs. Each emission
        // of the topic result is then mapped to its category list, and every status change is
        // written to _categoryListRequestStatus.
        executeFlowWithStatusUpdate(
            request = {
                selectedCategoryIdList.clear()
                getTopicList.execute(getExamType(), true)
                    .map {
                        // The emitted result must not be null. Its categoryList is cast to
                        // List<CategoryShort>.
                        it!!.categoryList as List<CategoryShort>
                    }
            }, onRequestStatusChanged = {
                _categoryListRequestStatus.value = it
            }
        )
    }

    /**
     * Builds the view model with a GetTopicList backed by the application's categoryRepository,
     * whichever modelClass is requested.
     */
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SuperQuizConfigurationViewModel(
                application = application,
                getTopicList = GetTopicList(
                    categoryRepository = application.categoryRepository,
                )
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
