/*
 * Loads a flash card list of a given type along with the user's premium flag, running both lookups
 * at the same time and publishing each request status through LiveData for the UI to observe. The
 * nested Factory builds the view model with interactors wired to the application's repositories.
 */
package com.garrino.examen.flashcards.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.flashcards.interactor.GetFlashCardList
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.utils.examType
import kotlinx.coroutines.async

class FlashCardListViewModel(
    application: BApplication,
    private val getFlashCardList: GetFlashCardList,
    private val isUserPremium: IsUserPremium
) : BaseViewModel(application) {

    /**
     * Only this class writes the status; observers get the read-only view below.
     */
    private val _flashCardListRequestStatus = MutableLiveData<RequestStatus<FlashCardListModel>>()
    val flashCardListRequestStatus: LiveData<RequestStatus<FlashCardListModel>> get() = _flashCardListRequestStatus

    fun getFlashCardList(flashCardType: FlashCardType) {
        // The request block's result is handed to executeWithStatusUpdate, and each status it
        // reports is written to the LiveData.
        executeWithStatusUpdate(
            request = {
                val isPremiumDeferred = viewModelScope.async {
                    isUserPremium.execute()
                }
                val flashCardListDeferred = viewModelScope.async {
                    getFlashCardList.execute(flashCardType, examType)
                }

                // A failed premium check is logged and treated as non-premium
                val isUserPremium = try {
                    isPremiumDeferred.await()
                } catch (error: Exception) {
                    log(TAG, error)
                    false
                }
                val flashCardList = flashCardListDeferred.await()

                FlashCardListModel(isUserPremium, flashCardList)
            },
            onRequestStatusChanged = { requestStatus ->
                _flashCardListRequestStatus.value = requestStatus
            }
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {

        /**
         * Each call creates new interactors over the application's repositories.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FlashCardListViewModel(
                application = application,
                getFlashCardList = GetFlashCardList(application.flashCardRepository),
                isUserPremium = IsUserPremium(application.userRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        /**
         * Labels logged premium-check failures.
         */
        private val TAG: String = FlashCardListViewModel::class.java.simpleName
    }
}
