/*
 * Sends a contact form through the SendContactForm use case, together with the exam type from
 * getExamType. Each request status is published to observers through sendFormRequestStatus, and
 * formSent records whether a send has succeeded. The nested Factory builds the view model with a
 * SendContactForm that wraps the application's contactFormRepository.
 */
package com.garrino.examen.contact

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.domain.contact.ContactForm
import com.garrino.examen.domain.contact.SendContactForm
import com.garrino.examen.utils.getExamType

class ContactFormViewModel(application: BApplication, private val sendContactForm: SendContactForm) : BaseViewModel(application) {

    /**
     * Becomes true on the first SuccessStatus and is never reset to false afterwards. Only this
     * class can change it.
     */
    var formSent = false
        private set

    private val _sendFormRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val sendFormRequestStatus: LiveData<RequestStatus<Unit>> by this::_sendFormRequestStatus

    val attachmentUriList = ArrayList<Uri>()

    fun sendContactForm(form: ContactForm) {
        executeWithStatusUpdate({
            sendContactForm.execute(getExamType(), form)
        }, { status ->
            _sendFormRequestStatus.value = status
            // Loading and error statuses are published to observers but leave formSent unchanged.
            if (status is SuccessStatus) {
                formSent = true
            }
        })
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every requested modelClass gets a ContactFormViewModel built from this application.
            return ContactFormViewModel(application, SendContactForm(application.contactFormRepository)) as? T
                    ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
