/*
 * Holds the user's picks for a fill-in-the-blank question whose blanks are filled by choosing from
 * listed answers, then sends them to be corrected and saved. The screen stores one answer id per
 * placeholder with selectAnswer, reads it back by id or text, and asks canValidate whether every
 * distinct placeholder has a pick. saveAnswerList runs the correct-and-save use case in
 * viewModelScope and publishes its result as AnswerSaved through answerSavingState.
 */
package com.garrino.examen.quiz.question.missingtext.selectable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.domain.quiz.interactor.CorrectAndSaveSelectableAnswerList
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository
import com.garrino.examen.quiz.AnswerSavingState
import com.garrino.examen.utils.getExamType
import com.garrino.examen.data.utils.log

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class QuestionMissingTextSelectableAnswerViewModel(
    application: BApplication,
    private val correctAndSaveSelectableAnswerList: CorrectAndSaveSelectableAnswerList,
    private val question: Question<MissingTextSelectableAnswer>
) : BaseViewModel(application) {

    /**
     * Ignores modelClass and always builds this view model, giving the use case the application's
     * quiz repository.
     */
    class Factory(
        private val application: BApplication,
        private val question: Question<MissingTextSelectableAnswer>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuestionMissingTextSelectableAnswerViewModel(
                    application,
                    CorrectAndSaveSelectableAnswerList((application.quizRepository as QuizRepository)),
                    question
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val TAG = "QuestionMissingTextSelectableAnswerViewModel"
    }

    /**
     * Maps each placeholder to the id of the answer picked for it. Picking again for the same
     * placeholder replaces the earlier id, so there is at most one pick per blank.
     */
    private val selectedAnswerMap = HashMap<String, String>()

    private val _answerSavingState = MutableLiveData<AnswerSavingState>()
    val answerSavingState: LiveData<AnswerSavingState> = _answerSavingState
    
    private var answerSet = false
    fun hasAnswerSet() = answerSet

    fun selectAnswer(placeHolder: String, answerId: String) {
        selectedAnswerMap[placeHolder] = answerId
    }

    fun getSelectedAnswerId(placeHolder: String): String? {
        return selectedAnswerMap[placeHolder]
    }

    /**
     * Returns null when the placeholder has no pick or when the stored id matches no answer in the
     * question.
     */
    fun getUserAnswerText(answerPlaceHolder: String): String? {
        return selectedAnswerMap[answerPlaceHolder]?.let { selectedAnswerId ->
            question.answerList.find { it.id == selectedAnswerId }?.text
        }
    }

    /**
     * Answers are counted once per placeholder. Entries on blanks P1, P1 and P2 give 2, so two
     * picks are needed.
     */
    fun canValidate() = selectedAnswerMap.size == question.answerList.distinctBy { it.placeHolder }.size

    fun saveAnswerList(quizType: QuizType, quizId: String, exerciseId: String, question: Question<MissingTextSelectableAnswer>){
        // A save starts only while nothing is saved yet, so later calls do nothing once
        // AnswerSaved is set. A failed run never sets the state, so it can be tried again.
        if(_answerSavingState.value == null || _answerSavingState.value is AnswerSavingState.AnswerNotSaved) {
            val exceptionHandler: CoroutineExceptionHandler =
                    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            // Unknown-host and timeout failures are dropped without logging, and
                            // any other failure is logged.
                            when (exception) {
                                is UnknownHostException, is SocketTimeoutException -> { /* no log */
                                }
                                else -> log(TAG, exception)
                            }
                        }
                    }
            viewModelScope.launch(exceptionHandler) {
                // Uses the question passed as a parameter, which shadows the constructor's
                // question, along with the picked ids.
                val correctAnswer =
                        correctAndSaveSelectableAnswerList.execute(
                                getExamType(),
                                quizType,
                                quizId,
                                exerciseId,
                                question,
                                selectedAnswerMap.values.toList()
                        )
                _answerSavingState.value = AnswerSavingState.AnswerSaved(correctAnswer)
            }
        }
    }

    /**
     * True when every picked id is among the correct answer ids. For example, correct {a1, a3} and
     * picks {a1} give true. With no picks it is also true.
     */
    fun isAnswerRight(): Boolean = question.answerList.filter { it.isCorrect }.map { it.id }.containsAll(selectedAnswerMap.values)
}
