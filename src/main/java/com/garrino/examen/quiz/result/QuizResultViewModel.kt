/*
 * Loads a quiz result and publishes its progress as LiveData. The Factory wires the application's
 * quiz repository into a GetQuizResult use case. getQuizResult runs that use case with the current
 * exam type, maps the domain result to QuizResultModel, and writes each status into the private
 * mutable LiveData behind quizResultRequestStatus.
 */
package com.garrino.examen.quiz.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.quiz.interactor.GetQuizResult
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.repository.QuizRepository
import com.garrino.examen.utils.getExamType

class QuizResultViewModel(
    application: BApplication,
    private val getQuizResult: GetQuizResult
) : BaseViewModel(application) {

    class Factory(private val application: BApplication) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast throws ClassCastException if the application's repository is not a
            // QuizRepository.
            val quizRepository = application.quizRepository as QuizRepository
            val quizResultViewModel =
                QuizResultViewModel(
                    application,
                    GetQuizResult(
                        quizRepository
                    )
                )

            // T is erased at runtime, so the cast is unchecked, and the factory builds a
            // QuizResultViewModel whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST")
            return (quizResultViewModel as? T)
                ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }


    private val _quizResultRequestStatus = MutableLiveData<RequestStatus<QuizResultModel>>()
    val quizResultRequestStatus: LiveData<RequestStatus<QuizResultModel>>
        get() = _quizResultRequestStatus

    fun getQuizResult(quiz: Quiz, categoryId: String?) {
        executeWithStatusUpdate({

            val quizResult = getQuizResult.execute(getExamType(), quiz, categoryId)

            // Map
            QuizResultModelMapper.mapQuizResult(quizResult)

        }, {
            // Assigning value uses setValue, which must run on the main thread. Each status
            // replaces the previous one.
            _quizResultRequestStatus.value = it
        })
    }

}
