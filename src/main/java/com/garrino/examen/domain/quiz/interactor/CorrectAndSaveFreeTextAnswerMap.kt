/*
 * Scores a fill-in-the-blank question all or nothing: the correct answers are grouped by
 * placeholder, and the full score needs each placeholder's user text to equal one of its correct
 * texts. The user's map is saved with the resulting score in either case, and execute reports
 * whether that score is positive.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.MissingTextFreeTextAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository

class CorrectAndSaveFreeTextAnswerMap (private val quizRepository: QuizRepository) {
    suspend fun execute(examType: ExamType, quizType: QuizType, quizId: String, exerciseId: String, question: Question<MissingTextFreeTextAnswer>, userAnswerMap: Map<String, String>): Boolean {
        val correctAnswerList: List<MissingTextFreeTextAnswer> = question.answerList.filter { it.isCorrect }
        // For correct answers a="x", a="y" and b="z", the map is {a: [x, y], b: [z]}; user {a:
        // "y", b: "z"} scores full, {a: "Y", b: "z"} scores 0 because the text match is exact.
        // User keys without a correct answer are ignored, and an empty map scores full.
        val correctAnswerMap: Map<String, List<MissingTextFreeTextAnswer>> = correctAnswerList.groupBy{ it.placeHolder}

        // true when every placeholder is correctly answered
        val allAnswersCorrect: Boolean = correctAnswerMap.entries
            .indexOfFirst { !isCorrectlyAnswered(it, userAnswerMap) } == -1
        val resultScore: Int = if (allAnswersCorrect) question.maxScore else 0
        quizRepository.saveAnswerList(
            examType,
            quizType,
            question.id,
            exerciseId,
            quizId,
            userAnswerMap,
            resultScore
        )
        // Returns false when maxScore is 0, even if every placeholder was right.
        return resultScore > 0
    }

    private fun isCorrectlyAnswered(correctAnswerForPlaceHolder: Map.Entry<String, List<MissingTextFreeTextAnswer>>, userAnswerMap: Map<String, String>): Boolean {
        // A placeholder missing from the user's map counts as wrong.
        val userAnswer = userAnswerMap[correctAnswerForPlaceHolder.key]
        return if (userAnswer != null) {
            correctAnswerForPlaceHolder.value.indexOfFirst { theCorrectAnswer -> theCorrectAnswer.text == userAnswer } != -1
        } else {
            false
        }
    }
}
