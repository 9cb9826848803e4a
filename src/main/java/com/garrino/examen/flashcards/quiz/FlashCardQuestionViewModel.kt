/*
 * Loads the card list for a quiz and stores recognition counts. getFlashCardList remembers the
 * learned-cards choice and runs GenerateFlashCardQuestions through executeWithStatusUpdate. It
 * maps each result card to a FlashCardModel and publishes every status through
 * flashCardListRequestStatus. updateFlashCardRecognitionCount is fire-and-forget in GlobalScope,
 * so the write is not tied to this ViewModel's lifecycle. Factory builds both interactors from the
 * application's flashCardRepository.
 */
package com.garrino.examen.flashcards.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.flashcards.interactor.GenerateFlashCardQuestions
import com.garrino.examen.domain.flashcards.interactor.UpdateFlashCardRecognitionCount
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.utils.examType

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FlashCardQuestionViewModel(
    application: BApplication,
    private val generateFlashCardQuestions: GenerateFlashCardQuestions,
    private val updateFlashCardRecognitionCount: UpdateFlashCardRecognitionCount
) : BaseViewModel(application) {

    companion object {

        private val TAG = FlashCardQuestionViewModel::class.java.simpleName
    }

    class Factory(
        private val application: BApplication
    ) : ViewModelProvider.Factory {

        /**
         * The cast to T is unchecked because T is erased at runtime, hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return FlashCardQuestionViewModel(
                application,
                GenerateFlashCardQuestions(application.flashCardRepository),
                UpdateFlashCardRecognitionCount(application.flashCardRepository)
            )
                    as? T
                ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Mutable only inside the ViewModel; observers get the read-only view below.
     */
    private val _flashCardListRequestStatus = MutableLiveData<RequestStatus<GeneratedFlashCardListModel>>()
    val flashCardListRequestStatus: LiveData<RequestStatus<GeneratedFlashCardListModel>>
        get() = _flashCardListRequestStatus

    private var showLearnedCards = false

    fun getFlashCardList(
        flashCardType: FlashCardType,
        showLearnedCards: Boolean,
        flashcardCount: Int
    ) {
        this.showLearnedCards = showLearnedCards
        executeWithStatusUpdate(
            {
                // The learned-cards flag is passed inverted: showLearnedCards = false sends true
                // to the interactor.
                generateFlashCardQuestions.execute(
                    flashCardType,
                    examType,
                    !showLearnedCards,
                    flashcardCount
                ).let {

                    GeneratedFlashCardListModel(
                        flashCardList = it.flashCardList.map { flashCard ->

                            FlashCardModel.fromFlashCard(flashCard)
                        },
                        showLearnedCardDialog = it.containsLearnedCards && !showLearnedCards
                    )
                }
            }
        ) {
            // LiveData.value may only be set on the main thread, so executeWithStatusUpdate must
            // call this callback there.
            _flashCardListRequestStatus.value = it
        }
    }

    /**
     * Nothing is reported back to the UI; a failure only reaches the handler below.
     */
    fun updateFlashCardRecognitionCount(flashCardId: String, recognitionCount: Int) {

        // Connectivity errors are not logged
        val handler = CoroutineExceptionHandler { _, exception ->

            if (exception !is UnknownHostException && exception !is SocketTimeoutException)
                log(TAG, exception, true)
        }

        // Exceptions thrown inside launch go to the handler instead of crashing, and the update
        // keeps running after the ViewModel is cleared.
        GlobalScope.launch(handler) {

            updateFlashCardRecognitionCount.execute(
                flashCardId,
                recognitionCount,
                examType
            )
        }
    }
}
