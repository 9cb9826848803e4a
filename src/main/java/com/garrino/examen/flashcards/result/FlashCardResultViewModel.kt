/*
 * Shows a completion dialog when every flash card of a given type and exam has reached the learned
 * threshold. checkIfFlashCardsCompleted fetches the cards in a viewModelScope coroutine and emits
 * a one-shot Consumable event that the screen observes. Network failures end the check silently,
 * and other failures are logged. Factory builds the view model with a GetFlashCardList over the
 * application's flash-card repository.
 */
package com.garrino.examen.flashcards.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.interactor.GetFlashCardList
import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FlashCardType

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FlashCardResultViewModel(
    application: BApplication,
    private val getFlashCardList: GetFlashCardList
) : BaseViewModel(application) {

    /**
     * Only this class writes to this backing event, and observers see it through the read-only
     * property below.
     */
    private val _displayFlashCardsCompletedDialog = MutableLiveData<Consumable<Unit>>()
    val displayFlashCardsCompletedDialog: LiveData<Consumable<Unit>>
        get() = _displayFlashCardsCompletedDialog

    fun checkIfFlashCardsCompleted(flashCardType: FlashCardType, examType: ExamType) {
        // Without this handler a failed fetch would crash the app. No-internet and timeout errors
        // end quietly with no dialog, and anything else is logged under TAG.
        val handler = CoroutineExceptionHandler { _, exception ->
            when (exception) {
                // no internet
                is UnknownHostException -> return@CoroutineExceptionHandler
                // server unavailable
                is SocketTimeoutException -> return@CoroutineExceptionHandler
                else -> log(TAG, exception)
            }
        }
        viewModelScope.launch(handler) {
            val flashCards = getFlashCardList.execute(flashCardType, examType)
            // A card counts once recognitionCount is at least LEARNED_THRESHOLD. Because all
            // returns true for an empty list, fetching no cards also shows the dialog.
            val allFlashCardsCompleted = flashCards.all { it.recognitionCount >= FlashCard.LEARNED_THRESHOLD }

            if (allFlashCardsCompleted) {
                // Setting value directly is fine here because viewModelScope runs on the main
                // thread.
                _displayFlashCardsCompletedDialog.value = Consumable(Unit)
            }
        }
    }

    companion object {
        internal const val TAG = "FlashCardResultViewModel"
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FlashCardResultViewModel(
                application, GetFlashCardList(application.flashCardRepository)
            ) as? T
                ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
