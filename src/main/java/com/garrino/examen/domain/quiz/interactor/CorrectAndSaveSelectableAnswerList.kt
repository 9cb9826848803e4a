/*
 * Scores a selectable-answer question all or nothing against the ids of its correct answers, saves
 * the user's id list with that score, and reports whether the score is positive.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.model.SelectableAnswer
import com.garrino.examen.domain.quiz.repository.QuizRepository

class CorrectAndSaveSelectableAnswerList(private val quizRepository: QuizRepository) {
    suspend fun <T>execute(examType: ExamType, quizType: QuizType, quizId: String, exerciseId: String, question: Question<T>, userAnswerIdList: List<String>): Boolean where T: Answer, T: SelectableAnswer {
        val correctAnswerList: List<T> = question.answerList.filter { answer -> answer.isCorrect }
        val correctAnswerIdList: List<String> = correctAnswerList.map { answer -> answer.id }
        // Order does not matter: with correct ids [a, b], user [b, a] earns maxScore, while [a] or
        // [a, b, c] earns 0 because the sizes differ.
        val resultScore = if (userAnswerIdList.size == correctAnswerIdList.size && correctAnswerIdList.containsAll(userAnswerIdList)) question.maxScore else 0

        quizRepository.saveAnswerList(
            examType,
            quizType,
            question.id,
            exerciseId,
            quizId,
            userAnswerIdList,
            resultScore
        )
        // Returns false when maxScore is 0, even for a right selection.
        return resultScore > 0
    }
}
