/*
 * Holds a user's typed entries for a fill-in-the-blank question, keyed by placeholder, and checks
 * or submits them. Entries arrive through setAnswer. canValidate compares the number of filled
 * placeholders with the question's distinct placeholders, and isAnswerRight checks each entry
 * locally. saveAnswerList passes the same map to the correct-and-save use case in a coroutine and
 * publishes the outcome through answerSavingState.
 */
package com.garrino.examen.quiz.question.missingtext.freetext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.quiz.interactor.CorrectAndSaveFreeTextAnswerMap
import com.garrino.examen.domain.quiz.model.MissingTextFreeTextAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository
import com.garrino.examen.quiz.AnswerSavingState
import com.garrino.examen.utils.examType

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class QuestionMissingTextFreeTextAnswerViewModel(
    application: BApplication,
    private val correctAndSaveFreeTextAnswerMap: CorrectAndSaveFreeTextAnswerMap,
    private val question: Question<MissingTextFreeTextAnswer>
) : BaseViewModel(application) {

    /**
     * Stays null until a save succeeds. After that it holds AnswerSaved with the use case's
     * verdict.
     */
    private val _answerSavingState = MutableLiveData<AnswerSavingState>()
    val answerSavingState: LiveData<AnswerSavingState> = _answerSavingState

    /**
     * Becomes true on the first setAnswer call and is never reset here.
     */
    private var answerSet: Boolean = false
    /**
     * There is one entry per placeholder. Calling setAnswer again for the same placeholder
     * overwrites the earlier entry.
     */
    private val userAnswerMap = HashMap<String, String>()

    fun setAnswer(placeHolder: String, answerId: String) {
        userAnswerMap[placeHolder] = answerId
        answerSet = true
    }

    fun hasAnswerSet(): Boolean {
        return answerSet
    }

    fun getUserAnswerText(placeHolder: String): String? {
        return userAnswerMap[placeHolder]
    }

    fun canValidate(): Boolean {
        val uniquePlaceHolders: MutableSet<String?> = mutableSetOf()
        // The filter keeps the first answer for each distinct placeholder, so it counts
        // placeholders rather than answers. For example, answers on A, A and B give 2, so two
        // filled entries allow validation.
        val uniquePlaceHolderAnswers = question.answerList.filter { uniquePlaceHolders.add(it.placeHolder) }
        return userAnswerMap.size == uniquePlaceHolderAnswers.size
    }

    fun isAnswerRight(): Boolean {
        // Every entry must pass. An empty map returns true.
        for ((placeHolder, enteredText) in userAnswerMap) {
            if (isEnteredTextWrong(placeHolder, enteredText)) {
                return false
            }
        }
        return true
    }

    private fun isEnteredTextWrong(placeHolder: String, enteredText: String): Boolean {
        // An entry is right only when one answer has the same placeholder, exactly the same text
        // and isCorrect set.
        return !question.answerList.any { answer ->
            answer.placeHolder == placeHolder && answer.text == enteredText && answer.isCorrect
        }
    }

    fun saveAnswerList(quizType: QuizType, quizId: String, exerciseId: String, question: Question<MissingTextFreeTextAnswer>) {
        // Saving is skipped once the state is AnswerSaved. A failed launch leaves the state
        // unchanged, so a later call can try again.
        if (_answerSavingState.value == null || _answerSavingState.value is AnswerSavingState.AnswerNotSaved) {
            val handler = CoroutineExceptionHandler { _, exception ->
                // Network failures are expected and not logged
                if (exception is UnknownHostException || exception is SocketTimeoutException) {
                } else {
                    // Exceptions are logged and swallowed, and no saving state is published for
                    // the failure.
                    log(TAG, exception)
                }
            }

            viewModelScope.launch(handler) {
                // Uses the question passed to this method, not the one given to the constructor.
                val isAnswerRight = correctAndSaveFreeTextAnswerMap.execute(
                    examType = examType,
                    quizType = quizType,
                    quizId = quizId,
                    exerciseId = exerciseId,
                    question = question,
                    userAnswerMap = userAnswerMap
                )
                _answerSavingState.value = AnswerSavingState.AnswerSaved(isAnswerRight)
            }
        }
    }

    class Factory(
        private val application: BApplication,
        private val question: Question<MissingTextFreeTextAnswer>
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not inspected. Every call builds this ViewModel with a new use case backed
         * by the application's quiz repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (QuestionMissingTextFreeTextAnswerViewModel(
                application,
                CorrectAndSaveFreeTextAnswerMap(application.quizRepository),
                question
            ) as? T) ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val TAG = "QuestionMissingTextFreeTextAnswerViewModel"
    }
}
