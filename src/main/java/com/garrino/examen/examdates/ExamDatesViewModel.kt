/*
 * Loads exam dates for a given exam type and publishes them as display models through LiveData for
 * the screen to observe. Its Factory builds it with a GetExamDatesList over the application's exam
 * dates repository.
 */
package com.garrino.examen.examdates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.examdate.interactor.GetExamDatesList
import com.garrino.examen.domain.examdate.repository.ExamDatesRepository

class ExamDatesViewModel(
  application: BApplication,
  private val getExamDatesList: GetExamDatesList
) : BaseViewModel(application) {

  private val _examDatesRequestStatus = MutableLiveData<RequestStatus<List<ExamDatesModel>?>>()
  /**
   * Observers get this read-only view; only this class writes the status.
   */
  val examDatesRequestStatus: LiveData<RequestStatus<List<ExamDatesModel>?>> = _examDatesRequestStatus

  fun getExamDatesList(examType: ExamType) {
    // The first lambda fetches and maps the data; the second receives each RequestStatus and posts
    // it to observers.
    executeWithStatusUpdate(
      {
        examDatesModelMapper(getExamDatesList.execute(examType))
      },
      {
        _examDatesRequestStatus.value = it
      }
    )
  }

  /**
   * Needed because the ViewModel takes constructor arguments that the default provider cannot
   * supply.
   */
  class Factory(private val application: BApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ExamDatesViewModel(
        application,
        GetExamDatesList(application.examDatesRepository as ExamDatesRepository)
      ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }

  }
}
