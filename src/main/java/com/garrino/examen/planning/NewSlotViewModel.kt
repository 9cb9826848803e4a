/*
 * Holds the state and actions for a screen that creates, edits or deletes a revision slot and
 * lists the categories to choose from. Each public method passes one use case call to a
 * BaseViewModel helper, and the callback writes each status it receives into that action's own
 * LiveData, so the three requests report separately. The nested Factory builds the use cases from
 * repositories held by BApplication.
 */
package com.garrino.examen.planning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.planning.CreateOrUpdateRevisionSlot
import com.garrino.examen.domain.planning.DeleteRevisionSlot
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.domain.revision.interactor.GetTopicList
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.utils.getExamType
import kotlinx.coroutines.flow.map

class NewSlotViewModel(
        application: BApplication,
        private val getTopicList: GetTopicList,
        private val createOrUpdateRevisionSlot: CreateOrUpdateRevisionSlot,
        private val deleteRevisionSlot: DeleteRevisionSlot
) : BaseViewModel(application) {

    /**
     * Each mutable status stays private and is exposed only as read-only LiveData, and only its
     * matching method below writes to it.
     */
    private val _categoryListRequestStatus = MutableLiveData<RequestStatus<List<CategoryShort>>>()
    val categoryListRequestStatus: LiveData<RequestStatus<List<CategoryShort>>> = _categoryListRequestStatus

    private val _createSlotRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val createSlotRequestStatus: LiveData<RequestStatus<Unit>> = _createSlotRequestStatus

    private val _deleteSlotRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val deleteSlotRequestStatus: LiveData<RequestStatus<Unit>> = _deleteSlotRequestStatus

    /**
     * Observes the topic list for the current exam type and turns each emission into its category
     * list; an emission of null makes it!! throw.
     */
    fun getCategoryList() {
        executeFlowWithStatusUpdate({
            getTopicList.execute(getExamType())
                    .map { it!!.categoryList as List<CategoryShort> }
        }) { _categoryListRequestStatus.value = it }
    }

    /**
     * The same call covers both creating and updating, and its result goes to
     * createSlotRequestStatus in both cases.
     */
    fun createOrUpdateRevisionSlot(revisionSlot: RevisionSlot) {
        executeWithStatusUpdate({
            createOrUpdateRevisionSlot.execute(revisionSlot)
        }) { _createSlotRequestStatus.value = it }
    }

    /**
     * Deletion reports to its own LiveData, so the screen can tell a failed delete apart from a
     * failed save.
     */
    fun deleteSlot(slotId: Int) {
        executeWithStatusUpdate({
            deleteRevisionSlot.execute(slotId)
        }) { _deleteSlotRequestStatus.value = it }
    }

    /**
     * modelClass is not used to pick what to build: this factory only builds NewSlotViewModel.
     * Create and delete both get the planning and notification repositories.
     */
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewSlotViewModel(
                    application,
                    GetTopicList(application.categoryRepository),
                    CreateOrUpdateRevisionSlot(application.planningRepository, application.notificationRepository),
                    DeleteRevisionSlot(application.planningRepository, application.notificationRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
