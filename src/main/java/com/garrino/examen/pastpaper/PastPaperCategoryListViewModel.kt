/*
 * Loads the past paper categories for the current exam type and publishes each request status
 * through LiveData. getPastPaperCategoryList passes a flow-based request to the base class, whose
 * status callback writes each update into the private holder. Factory builds the interactor from
 * the application's training paper repository.
 */
package com.garrino.examen.pastpaper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.trainingpaper.interactors.GetPastPaperCategoryList
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import com.garrino.examen.utils.getExamType

class PastPaperCategoryListViewModel(application: BApplication, private val getPastPaperCategoryList : GetPastPaperCategoryList) : BaseViewModel(application) {

    /**
     * Written only by the status callback in getPastPaperCategoryList; observers get the read-only
     * view below.
     */
    private val _pastPaperCategoryListRequestStatus = MutableLiveData<RequestStatus<List<PastPaperCategory>>>()
    val pastPaperCategoryListRequestStatus : LiveData<RequestStatus<List<PastPaperCategory>>>  = _pastPaperCategoryListRequestStatus


    fun getPastPaperCategoryList() {
        executeFlowWithStatusUpdate(
            request = {
                getPastPaperCategoryList.execute(getExamType())
            },
            onRequestStatusChanged = {
                _pastPaperCategoryListRequestStatus.value = it
            }
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PastPaperCategoryListViewModel(application, GetPastPaperCategoryList(application.trainingPaperRepository)) as? T
                ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
