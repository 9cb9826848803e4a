/*
 * Holds the answers a user gathers across a lead form: first the chosen autocomplete item, then
 * question answers, city and user info, which are captured when schools are requested.
 * getSchoolList stores those three values before fetching, and sendLead throws unless all four are
 * set, so calls must run setAutoCompleteItem, then getSchoolList, then sendLead. Both requests run
 * through executeWithStatusUpdate, whose callback posts each status to a LiveData the view
 * observes. Factory builds the model with both interactors sharing the application's orientation
 * repository.
 */
package com.garrino.examen.orientation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.interactor.GetSchoolList
import com.garrino.examen.domain.orientation.interactor.SendLead
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.garrino.examen.domain.orientation.model.School
import com.garrino.examen.utils.getExamType

class LeadFunnelViewModel(
    application: BApplication,
    private val getSchoolList: GetSchoolList,
    private val sendLead: SendLead
    ) : BaseViewModel(application) {

    /**
     * Set first; the other three fields below were gathered for this item and are discarded
     * whenever it changes.
     */
    private var autoCompleteItem : AutoCompleteItem ?= null
    private var selectedChoiceQuestionAnswers : HashMap<String, List<FormAnswer>> ?= null
    private var city : String ?= null
    private var userInfo : OrientationUserInfo ?= null

    private val _schoolListRequestStatus = MutableLiveData<RequestStatus<List<School>>>()
    val schoolListRequestStatus : LiveData<RequestStatus<List<School>>> = _schoolListRequestStatus

    private val _sendLeadRequestStatus = MutableLiveData<RequestStatus<Consumable<String>>>()
    val sendLeadRequestStatus : LiveData<RequestStatus<Consumable<String>>> = _sendLeadRequestStatus

    fun getAutoCompleteItem(): AutoCompleteItem? {
        return autoCompleteItem
    }

    /**
     * Replacing the item clears answers, city and user info, so sendLead fails until getSchoolList
     * runs again for the new item.
     */
    fun setAutoCompleteItem(autoCompleteItem: AutoCompleteItem) {
        this.autoCompleteItem = autoCompleteItem
        selectedChoiceQuestionAnswers = null
        city = null
        userInfo = null
    }

    /**
     * Clears all four fields; after this, both requests throw until the flow starts over with
     * setAutoCompleteItem.
     */
    fun resetSavedData() {
        autoCompleteItem = null
        selectedChoiceQuestionAnswers = null
        city = null
        userInfo = null
    }

    fun getSchoolList(selectedChoiceQuestionAnswers : HashMap<String, List<FormAnswer>>,
                      city : String,
                      userInfo : OrientationUserInfo) {
        executeWithStatusUpdate({

            // Saved before the item check, so these values stay stored even when the request then
            // fails because no item was set.
            this@LeadFunnelViewModel.selectedChoiceQuestionAnswers = selectedChoiceQuestionAnswers
            this@LeadFunnelViewModel.city = city
            this@LeadFunnelViewModel.userInfo = userInfo

            val item = getAutoCompleteItem()
            if (item == null)
                throw IllegalStateException(getApplication<BApplication>().getString(R.string.no_autocomplete_item))

            // A null result from the interactor fails with the same message as a missing item.
            getSchoolList.execute(getExamType(), item, selectedChoiceQuestionAnswers, city, userInfo)
                ?: throw IllegalStateException(getApplication<BApplication>().getString(R.string.no_autocomplete_item))
        }, {
            _schoolListRequestStatus.value = it
        })

    }

    fun sendLead(schoolIdList : List<String> ?= null) {
        executeWithStatusUpdate({
            // Each of the four fields must be set; for example, calling sendLead right after
            // resetSavedData throws here and never reaches sendLead.execute.
            if (getAutoCompleteItem() == null || selectedChoiceQuestionAnswers == null ||
                city == null || userInfo == null)
                throw IllegalStateException(getApplication<BApplication>().getString(R.string.no_autocomplete_item))

            // Fallback school id sent when no school was selected
            val idList : List<String> = if (schoolIdList.isNullOrEmpty()) {
                listOf("4371e5a8-268a-49b9-9a28-b46132014f8a")
            } else {
                schoolIdList
            }

            sendLead.execute(getExamType(), getAutoCompleteItem()!!,
                selectedChoiceQuestionAnswers!!, city!!, userInfo!!, idList)

            // Decided from the caller's argument, not idList, so a null or empty list shows the
            // empty-lead text even though an id was still sent.
            val endTextStringId = if (schoolIdList.isNullOrEmpty()) {
                R.string.empty_lead_funnel_end_text
            } else {
                R.string.lead_funnel_end_text
            }
            // This Consumable is the block's result, handed to the callback below as the lead
            // status.
            Consumable(getApplication<BApplication>().getString(endTextStringId))

        }, {
            _sendLeadRequestStatus.value = it
        })

    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The new model is cast to T without checking modelClass.
            return LeadFunnelViewModel(
                application = application,
                getSchoolList = GetSchoolList(application.orientationRepository),
                sendLead = SendLead(application.orientationRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

}
