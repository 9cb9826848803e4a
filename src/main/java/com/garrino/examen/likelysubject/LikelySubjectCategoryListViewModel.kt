/*
 * Exposes the likely-subject category list to the UI as read-only LiveData.
 * getLikelySubjectCategoryList runs the use case for the current exam type through BaseViewModel's
 * executeWithStatusUpdate, which reports status changes to setValue on the private
 * MutableLiveData. Factory builds the view model with the use case wired to the application's
 * repository.
 */
package com.garrino.examen.likelysubject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.likelysubject.GetLikelySubjectCategoryList
import com.garrino.examen.domain.likelysubject.LikelySubjectCategory
import com.garrino.examen.utils.getExamType

class LikelySubjectCategoryListViewModel(
    application: BApplication,
    private val getLikelySubjectCategoryList: GetLikelySubjectCategoryList
) : BaseViewModel(application) {

    private val _likelySubjectCategoryListRequestStatus = MutableLiveData<RequestStatus<List<LikelySubjectCategory>>>()
    val likelySubjectCategoryListRequestStatus: LiveData<RequestStatus<List<LikelySubjectCategory>>>
        get() = _likelySubjectCategoryListRequestStatus

    fun getLikelySubjectCategoryList() {
        executeWithStatusUpdate(
            request = { getLikelySubjectCategoryList.execute(getExamType()) },
            onRequestStatusChanged = _likelySubjectCategoryListRequestStatus::setValue
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call builds a fresh use case, but all of them share the application-wide
            // repository.
            return LikelySubjectCategoryListViewModel(
                application = application,
                getLikelySubjectCategoryList = GetLikelySubjectCategoryList(
                    likelySubjectRepository = application.likelySubjectRepository
                )
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
