/*
 * Backs the second lead form step. It loads the orientation form for the current exam type and
 * fetches city suggestions, exposing both through read-only LiveData, and keeps the user's entered
 * values in plain mutable fields. Both requests run through executeWithStatusUpdate, whose status
 * callback feeds the matching LiveData. The Factory builds both interactors from the application's
 * orientation repository.
 */
package com.garrino.examen.orientation.step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.domain.orientation.interactor.AutoCompleteCity
import com.garrino.examen.domain.orientation.interactor.GetOrientationForm
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.OrientationForm
import com.garrino.examen.utils.getExamType
import kotlinx.coroutines.Job

class LeadFormStep2ViewModel(application: BApplication,
                             private val getOrientationForm: GetOrientationForm,
                             private val autoCompleteCity: AutoCompleteCity): BaseViewModel(application) {

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LeadFormStep2ViewModel(
                application,
                GetOrientationForm(application.orientationRepository),
                AutoCompleteCity(application.orientationRepository)
            ).let {
                it as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Job of the latest autocomplete request, kept so the next call can cancel it.
     */
    private var currentJob: Job? = null

    private val _formRequestStatus = MutableLiveData<RequestStatus<OrientationForm>>()
    val formRequestStatus: LiveData<RequestStatus<OrientationForm>>
        get() = _formRequestStatus

    private val _citySuggestionList = MutableLiveData<List<String>>()
    val citySuggestionList: LiveData<List<String>>
        get() = _citySuggestionList


    var zipCode: String? = null
    var city: String? = null

    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var email: String? = null

    var selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>? = null

    /**
     * Each call starts a new request. Every status change, not only success, is posted to
     * formRequestStatus.
     */
    fun getForm() {
        executeWithStatusUpdate(
            request = { getOrientationForm.execute(getExamType()) },
            onRequestStatusChanged = { _formRequestStatus.value = it }
        )
    }

    fun autoCompleteCity(text: String) {
        // Only the latest lookup is tracked, so an unfinished earlier one is cancelled first. For
        // example, typing "Par" and then "Pari" cancels the "Par" lookup if it is still running.
        currentJob?.cancel()
        // Only success statuses update the suggestions. Other statuses leave the previous list in
        // place.
        currentJob = executeWithStatusUpdate(
            request = { autoCompleteCity.execute(text) },
            onRequestStatusChanged = { if (it is SuccessStatus) _citySuggestionList.value = it.result!! }
        )
    }

}
