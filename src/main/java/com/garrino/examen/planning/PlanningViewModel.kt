/*
 * Loads the revision slots for a time range and the current exam type, and exposes each request
 * status as read-only LiveData for the screen to observe. The nested factory builds it with a
 * slot-list use case over the application's planning repository.
 */
package com.garrino.examen.planning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.planning.GetRevisionSlotListForPeriod
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.utils.examType

class PlanningViewModel(application: BApplication, private val getRevisionSlotListForPeriod: GetRevisionSlotListForPeriod) : BaseViewModel(application) {
    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlanningViewModel(application,
                    GetRevisionSlotListForPeriod(application.planningRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Written only by the status callback in getSlotList; observers get the read-only view below.
     */
    private val _slotListRequestStatus = MutableLiveData<RequestStatus<List<RevisionSlot>>>()
    val slotListRequestStatus: LiveData<RequestStatus<List<RevisionSlot>>> = _slotListRequestStatus

    fun getSlotList(dayStartTimestampInSec: Long, dayEndTimestampInSec: Long) {
        // The first lambda runs the query with the two second-based timestamps passed unchanged,
        // and the second stores every status update it is given.
        executeWithStatusUpdate(
                {getRevisionSlotListForPeriod.execute(examType, dayStartTimestampInSec, dayEndTimestampInSec)},
                {_slotListRequestStatus.value = it}
        )
    }
}
