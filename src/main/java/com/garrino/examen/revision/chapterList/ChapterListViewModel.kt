/*
 * Holds the chapter list request for a screen and exposes its states as LiveData. getChapterList
 * hands executeFlowWithStatusUpdate two lambdas. One produces the repository flow for the app's
 * exam type and the category id. The other writes each RequestStatus into the LiveData. The
 * Factory builds the view model with its use case.
 */
package com.garrino.examen.revision.chapterList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.revision.interactor.GetCategoryList
import com.garrino.examen.domain.revision.model.CategoryListWithParentName
import com.garrino.examen.utils.getExamType

import kotlinx.coroutines.flow.filterNotNull

class ChapterListViewModel(
    application: BApplication,
    private val getCategoryList: GetCategoryList
) : BaseViewModel(application) {

    /**
     * Only this view model writes the status; observers get the read-only view below.
     */
    private val _categoryListRequestStatus = MutableLiveData<RequestStatus<CategoryListWithParentName>>()
    val categoryListRequestStatus: LiveData<RequestStatus<CategoryListWithParentName>> = _categoryListRequestStatus

    /**
     * Lists the chapters under the given category; each emission of the repository flow becomes a
     * new success, and a null emission is skipped.
     */
    fun getChapterList(categoryId: String) {
        // The flow is built inside a lambda, so when it is created is left to
        // executeFlowWithStatusUpdate. The exam type is read again on each call.
        executeFlowWithStatusUpdate(
            { getCategoryList.execute(getExamType(), categoryId).filterNotNull() },
            { _categoryListRequestStatus.value = it }
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Wires GetCategoryList to the application's category repository. A
            // ChapterListViewModel is returned whatever modelClass asks for.
            return ChapterListViewModel(
                application,
                GetCategoryList(application.categoryRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
