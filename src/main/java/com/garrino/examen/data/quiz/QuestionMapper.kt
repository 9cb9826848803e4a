/*
 * Converts question data from two query result shapes into domain Question objects and hands
 * answer building to AnswerMapper. Each public list function drops null entries, maps each
 * remaining item with an empty user-answer list, and returns an empty list when the input is null.
 * Both per-item functions use mapQuestionType, so one unsupported type makes the whole list
 * mapping throw.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.ExerciseQuery
import com.garrino.examen.data.QuizQuery
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.userlearningdatastorage.entities.UserAnswerDb

object QuestionMapper {

    /**
     * Example: [q1, null, q2] yields two questions, and a null list yields an empty list. No
     * stored user answers are passed to AnswerMapper here.
     */
    fun mapQuizQueryQuestionList(questionList: List<QuizQuery.QuestionsDatum?>?): List<Question<Answer>> {
        return questionList?.filterNotNull()?.map { mapQuizQueryQuestion(it, emptyList()) }
            ?: emptyList()
    }

    fun mapExerciseQueryQuestionList(questionList: List<ExerciseQuery.QuestionsDatum?>?): List<Question<Answer>> {
        return questionList?.filterNotNull()?.map { mapExerciseQueryQuestion(it, emptyList()) }
            ?: emptyList()
    }

    /**
     * The type is resolved first because AnswerMapper needs it to build the answers. A null text
     * becomes an empty string, and toInt truncates the success score to get maxScore.
     */
    private fun mapQuizQueryQuestion(question: QuizQuery.QuestionsDatum, userAnswerList: List<UserAnswerDb>): Question<Answer> {
        val questionType = mapQuestionType(question.type)
        return Question(
            id = question._id,
            type = questionType,
            text = question.text ?: "",
            answerList = AnswerMapper.mapQuizQueryAnswerList(questionType, question, userAnswerList),
            maxScore = question.score.success.toInt()
        )
    }

    /**
     * This mirrors mapQuizQueryQuestion for the exercise query shape and differs only in the
     * AnswerMapper entry point it calls.
     */
    private fun mapExerciseQueryQuestion(question: ExerciseQuery.QuestionsDatum, userAnswerList: List<UserAnswerDb>): Question<Answer> {
        val questionType = mapQuestionType(question.type)
        return Question(
            id = question._id,
            type = questionType,
            text = question.text ?: "",
            answerList = AnswerMapper.mapExerciseQueryAnswerList(questionType, question, userAnswerList),
            maxScore = question.score.success.toInt()
        )
    }

    /**
     * Five source types map one to one. Any other value throws IllegalStateException, which
     * propagates out of both list mappers.
     */
    private fun mapQuestionType(type: QuestionType): Question.Type {
        return when (type) {
            QuestionType.QCM_SINGLE -> Question.Type.SELECTABLE_SINGLE_ANSWER
            QuestionType.QCM_MULTIPLE -> Question.Type.SELECTABLE_MULTIPLE_ANSWER
            QuestionType.MISSING_WORD_UNIQUE -> Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER
            QuestionType.MISSING_WORD_MULTIPLE -> Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER
            QuestionType.MISSING_WORD_FREETEXT -> Question.Type.MISSING_TEXT_FREE_TEXT
            else -> throw IllegalStateException("Unhandled question type")
        }
    }
}
