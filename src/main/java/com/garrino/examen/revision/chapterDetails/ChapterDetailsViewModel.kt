/*
 * Exposes two observable values to the chapter details screen: the status of the chapter details
 * request and whether the user is premium. getChapterDetails passes a block to the base class
 * helper. That block starts a premium check, then fetches details for the current exam type and
 * the given chapter id. The block's second lambda stores each reported status. The premium check
 * runs in its own viewModelScope coroutine, so its result may arrive before or after the details.
 * Factory wires the interactors to the application's repositories.
 */
package com.garrino.examen.revision.chapterDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.revision.interactor.GetChapterDetails
import com.garrino.examen.domain.revision.model.ChapterDetails
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.utils.getExamType

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChapterDetailsViewModel(
    application: BApplication,
    private val getChapterDetails: GetChapterDetails,
    private val isPremium: IsUserPremium
) : BaseViewModel(application) {


    /**
     * Only this class writes it; the screen observes the read-only chapterDetailsRequestStatus
     * view.
     */
    private val _chapterDetailsRequestStatus = MutableLiveData<RequestStatus<ChapterDetails>>()
    val chapterDetailsRequestStatus: LiveData<RequestStatus<ChapterDetails>> = _chapterDetailsRequestStatus


    /**
     * Holds no value until the first premium check finishes or fails.
     */
    private val _isUserPremium = MutableLiveData<Boolean>()
    val isUserPremium: LiveData<Boolean> = _isUserPremium


    fun getChapterDetails(chapterId: String) {
        executeFlowWithStatusUpdate({
            // This returns as soon as the premium coroutine is launched, so the details call below
            // starts without waiting for it.
            updatePremiumStatus()
            getChapterDetails.execute(getExamType(), chapterId)
        }, { _chapterDetailsRequestStatus.value = it })
    }


    fun updatePremiumStatus() {
        // On failure the user is treated as non-premium
        viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                log(TAG, exception)

                _isUserPremium.value = false
            }
        }) {
            val isUserPremium = isPremium.execute()
            // Assigning only on change avoids notifying observers twice with the same value, so a
            // second true after a true emits nothing.
            if (_isUserPremium.value != isUserPremium) {
                _isUserPremium.value = isUserPremium
            }
        }
    }


    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChapterDetailsViewModel(
                application,
                GetChapterDetails(application.categoryRepository),
                IsUserPremium(application.userRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


    companion object {
        private const val TAG = "ChapterDetailsViewModel"
    }

}
