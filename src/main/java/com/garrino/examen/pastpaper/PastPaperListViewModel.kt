/*
 * Fetches a past paper document file by its okulusId and publishes each request status through
 * LiveData. getDocumentFile runs a non-flow request through the base class and wraps the possibly
 * null result in Consumable before the status callback stores it. Factory wires in the interactor
 * built from the application's training paper repository.
 */
package com.garrino.examen.pastpaper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.trainingpaper.interactors.GetDocumentPastPaperFile

class PastPaperListViewModel(application: BApplication, private val getDocumentPastPaperFile : GetDocumentPastPaperFile) : BaseViewModel(application) {

    private val _documentFileRequestStatus = MutableLiveData<RequestStatus<Consumable<String?>>>()
    val documentFileRequestStatus : LiveData<RequestStatus<Consumable<String?>>>  = _documentFileRequestStatus

    fun getDocumentFile(okulusId: String) {
        executeWithStatusUpdate(
            request = {
                Consumable(getDocumentPastPaperFile.execute(okulusId))
            },
            onRequestStatusChanged = {
                _documentFileRequestStatus.value = it
            }
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PastPaperListViewModel(application, GetDocumentPastPaperFile(application.trainingPaperRepository)) as? T
                ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
