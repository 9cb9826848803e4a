/*
 * Fetches FAQ data for the current exam type through the GetFaqData use case and publishes each
 * request status as LiveData for the fragment to render.
 */
package com.garrino.examen.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.faq.FaqData
import com.garrino.examen.domain.faq.GetFaqData
import com.garrino.examen.utils.getExamType

class FaqViewModel(
    application: BApplication,
    private val getFaqData: GetFaqData
) : BaseViewModel(application) {

    /**
     * Only this class writes the status; observers get the read-only view.
     */
    private val _faqRequestStatus = MutableLiveData<RequestStatus<FaqData>>()
    val faqRequestStatus: LiveData<RequestStatus<FaqData>> = _faqRequestStatus

    fun getFaqData() {
        // The first lambda runs the use case with the current exam type; the second publishes each
        // status through the LiveData value setter.
        executeWithStatusUpdate(
            { getFaqData.execute(getExamType()) },
            { _faqRequestStatus.value = it }
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the use case from the application's faqRepository.
            return FaqViewModel(application, GetFaqData(application.faqRepository)) as? T
                ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
