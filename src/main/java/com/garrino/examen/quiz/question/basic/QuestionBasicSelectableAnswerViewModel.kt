/*
 * Keeps the ids of the answers a user has picked for one selectable-answer question, grades them
 * against the question's correct answers and saves them through
 * CorrectAndSaveSelectableAnswerList. Every select and unselect call edits one list, which
 * canValidate, isAnswerRight and saveAnswerList all read. The save runs in viewModelScope and
 * posts its result to answerSavingState, while exceptions go to SaveAnswerListExceptionHandler.
 */
package com.garrino.examen.quiz.question.basic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.domain.quiz.interactor.CorrectAndSaveSelectableAnswerList
import com.garrino.examen.domain.quiz.model.BasicSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.AnswerSavingState
import com.garrino.examen.utils.getExamType

import kotlinx.coroutines.launch

class QuestionBasicSelectableAnswerViewModel constructor(
		application: BApplication,
		private val correctAndSaveSelectableAnswerList: CorrectAndSaveSelectableAnswerList
) : BaseViewModel(application) {

	private val _answerSavingState = MutableLiveData<AnswerSavingState>()
	/**
	 * selectAnswer does not check for duplicates, so an id added twice counts twice in
	 * isAnswerRight's size check.
	 */
	private val selectedAnswerIdList = ArrayList<String>()

	private var answerSet = false

	val answerSavingState: LiveData<AnswerSavingState> = _answerSavingState

	fun hasAnswerSet(): Boolean = answerSet

	fun isAnswerSelected(answerId: String): Boolean = selectedAnswerIdList.contains(answerId)

	fun unselectAllAnswers() = selectedAnswerIdList.clear()

	fun selectAnswer(answerId: String) = selectedAnswerIdList.add(answerId)

	fun selectAllAnswers(answerIdList: List<String>) = selectedAnswerIdList.addAll(answerIdList)

	fun unselectAnswer(answerId: String) = selectedAnswerIdList.remove(answerId)

	fun canValidate(): Boolean = selectedAnswerIdList.isNotEmpty()

	fun isAnswerRight(question: Question<BasicSelectableAnswer>): Boolean {

		val availableRightAnswerIdList = question.answerList
				.filter { it.isCorrect }
				.map { it.id }

		// Equal size plus containment means the picks must match the correct ids exactly: with
		// correct [a, b], picking [a] fails on size and [a, c] fails on containment.
		return selectedAnswerIdList.size == availableRightAnswerIdList.size
				&& availableRightAnswerIdList.containsAll(selectedAnswerIdList)
	}

	fun saveAnswerList(
			quizType: QuizType,
			quizId: String,
			question: Question<BasicSelectableAnswer>,
			exerciseId: String
	) {

		// Only a first save or a retry after AnswerNotSaved starts the use case; once AnswerSaved
		// is set, later calls do nothing.
		if (_answerSavingState.value == null
				|| _answerSavingState.value is AnswerSavingState.AnswerNotSaved
		) {
			viewModelScope.launch(context = SaveAnswerListExceptionHandler()) {

				val answerSaved = correctAndSaveSelectableAnswerList.execute(
						examType = getExamType(),
						quizType = quizType,
						quizId = quizId,
						exerciseId = exerciseId,
						question = question,
						userAnswerIdList = selectedAnswerIdList
				)

				// Set only on success; if execute throws, the state keeps its old value, so a
				// later call tries again.
				_answerSavingState.value = AnswerSavingState.AnswerSaved(answerSaved)
			}
		}
	}

	class Factory(
			private val application: BApplication
	) : ViewModelProvider.Factory {

		/**
		 * Each created ViewModel gets its own use case built on the application's quizRepository.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T =
				QuestionBasicSelectableAnswerViewModel(
						application = application,
						correctAndSaveSelectableAnswerList = CorrectAndSaveSelectableAnswerList(
								quizRepository = application.quizRepository
						)
				) as? T
						?: throw IllegalArgumentException("Unknown ViewModel class")
	}

	companion object {
		/**
		 * SaveAnswerListExceptionHandler also logs under this tag.
		 */
		internal const val TAG = "QuestionBasicSelectableAnswerViewModel"
	}
}
