/*
 * Runs autocomplete lookups for a lead intent type and publishes each request's status through
 * LiveData. Each call to getAutocompleteResults cancels the job kept from the previous call. It
 * then starts a new one through the base class's executeWithStatusUpdate, which writes every
 * status it receives into the LiveData. The Factory builds the view model with an
 * AutoCompleteIntentTypes interactor backed by the application's orientation repository.
 */
package com.garrino.examen.orientation.autocomplete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.orientation.interactor.AutoCompleteIntentTypes
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.LeadIntentType
import kotlinx.coroutines.Job

class AutoCompleteViewModel(application: BApplication, private val autoCompleteIntentTypes: AutoCompleteIntentTypes) :
    BaseViewModel(application) {

    /**
     * Holds the job of the most recent lookup, so the next call can cancel it before replacing it.
     */
    private var currentJob: Job? = null

    private val _autocompleteRequestStatus = MutableLiveData<RequestStatus<List<AutoCompleteItem>>>()
    val autoCompleteRequestStatus: LiveData<RequestStatus<List<AutoCompleteItem>>> = _autocompleteRequestStatus

    fun getAutocompleteResults(intentType: LeadIntentType, text: String) {
        currentJob?.cancel()
        // The first lambda does the lookup and the second receives each status. Status values are
        // written to the LiveData with value rather than postValue.
        currentJob = executeWithStatusUpdate({ autoCompleteIntentTypes.execute(intentType, text) }, { _autocompleteRequestStatus.value = it })
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AutoCompleteViewModel(
                application,
                AutoCompleteIntentTypes(application.orientationRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
