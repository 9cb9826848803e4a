/*
 * Holds the request status for a list of definitions and the subject and theme filters for a
 * screen. getDefinitionList passes the use case call to executeWithStatusUpdate, refills all four
 * filter lists from the result, and publishes each status it receives to definitionsRequestStatus.
 * setSelectedFilters later replaces only the selected lists.
 */
package com.garrino.examen.definition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.definition.Definition
import com.garrino.examen.domain.definition.GetDefinitionsWithFilters

class DefinitionViewModel(
    application: BApplication,
    private val getDefinitionsWithFilters: GetDefinitionsWithFilters
) : BaseViewModel(application) {

    private val _definitionsRequestStatus: MutableLiveData<RequestStatus<List<Definition>>> = MutableLiveData()
    val definitionsRequestStatus : LiveData<RequestStatus<List<Definition>>> = _definitionsRequestStatus

    /**
     * The available filters and the selected filters are kept apart; after each load every filter
     * starts as selected, because both lists are refilled with the same values.
     */
    val subjectFilters : ArrayList<String> = ArrayList()
    val themeFilters : ArrayList<String> = ArrayList()
    val selectedSubjectFilters : ArrayList<String> = ArrayList()
    val selectedThemeFilters : ArrayList<String> = ArrayList()

    fun getDefinitionList() {
        executeWithStatusUpdate(
            {
                val definitionsWithFilters = getDefinitionsWithFilters.execute()
                // Each list is cleared before addAll, so a reload replaces the old entries instead
                // of appending duplicates.
                subjectFilters.clear()
                selectedSubjectFilters.clear()
                subjectFilters.addAll(definitionsWithFilters.sujectFilters)
                selectedSubjectFilters.addAll(definitionsWithFilters.sujectFilters)
                themeFilters.clear()
                selectedThemeFilters.clear()
                themeFilters.addAll(definitionsWithFilters.themeFilters)
                selectedThemeFilters.addAll(definitionsWithFilters.themeFilters)
                // The lambda's last expression is the definition list that the request status
                // carries.
                definitionsWithFilters.definitionList
            },
            {
                _definitionsRequestStatus.value = it
            }
        )
    }

    /**
     * The available lists stay as loaded, and the given values are not checked against them.
     */
    fun setSelectedFilters(selectedSubjectList: List<String>, selectedThemeList: List<String>) {
        selectedSubjectFilters.clear()
        selectedSubjectFilters.addAll(selectedSubjectList)
        selectedThemeFilters.clear()
        selectedThemeFilters.addAll(selectedThemeList)
    }


    /**
     * The modelClass argument is ignored, so create always builds a DefinitionViewModel.
     */
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DefinitionViewModel(
                application,
                GetDefinitionsWithFilters(application.definitionRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
