/*
 * Builds domain Quiz objects from a standard quiz query result and from a random quiz query
 * result. mapRandomQuiz first copies the random quiz's exercises, questions, answers and assets
 * into QuizQuery shapes, so ExerciseMapper.mapExerciseList handles both sources through one path.
 * Both functions then fill Quiz the same way: type STANDARD, a premium flag from the access type,
 * isAfnic from the first published mobile category, and relatedLesson from the first activity
 * whose lesson is published.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.QuizQuery
import com.garrino.examen.data.RandomQuizQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.lesson.model.RelatedLesson
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType

object QuizMapper {

    /**
     * relatedLesson is null when no activity has a published lesson. The filter guarantees
     * onLesson is non-null for the chosen activity, so the !! reads inside let cannot fail.
     */
    fun mapStandardQuiz(quiz: QuizQuery.Quiz): Quiz {
        val isPremium = quiz.accessType == AccessType.PREMIUM
        return Quiz(
            id = quiz._id,
            name = quiz.title,
            type = QuizType.STANDARD,
            exerciseList = ExerciseMapper.mapExerciseList(quiz.exerciseListData),
            maximalScore = quiz.maximalScore,
            successScore = quiz.successScore,
            isPremiumAccess = isPremium,
            null,
            // Only the first category available on mobile and published is checked
            isAfnic = quiz.parentCategories?.firstOrNull {
                // A null category entry fails the first comparison, and the short-circuit && then
                // never reads status on it.
                it?.platformAvailability?.mobile == Availability.AVAILABLE
                    && it.status == Status.PUBLISHED
            }?.let {
                // This is true when the chosen category's own slug or its parent's slug equals the
                // fixed slug. For example, a child category whose parent carries that slug still
                // counts. A null list or no matching category gives false.
                it.slug == "maitriser-ton-identite-numerique" || it.parent?.slug == "maitriser-ton-identite-numerique"
            } ?: false,
            relatedLesson = quiz.relatedActivitiesData
                ?.firstOrNull { it?.onLesson?.status == Status.PUBLISHED }
                ?.let { RelatedLesson(it.onLesson!!._id, it.onLesson!!.accessType == AccessType.PREMIUM) }
        )
    }

    /**
     * Null exercises, questions, answers and assets are dropped at each level. A null
     * exerciseListData leaves exerciseList null for ExerciseMapper. For each question, only the
     * score's success value and the explanation text are carried into new Score and Explanation
     * objects.
     */
    fun mapRandomQuiz(quiz: RandomQuizQuery.RandomQuiz): Quiz {
        val exerciseList = quiz.exerciseListData?.filterNotNull()?.map { exercise ->
            QuizQuery.ExerciseListDatum(
                _id = exercise._id,
                text = exercise.text,
                containsLatex = exercise.containsLatex,
                okulusAssets = exercise.okulusAssets?.filterNotNull()
                    ?.map { QuizQuery.OkulusAsset(it._id, it.mime, it.s3swhUrl) },
                questionsData = exercise.questionsData?.filterNotNull()?.map { question ->
                    QuizQuery.QuestionsDatum(
                        _id = question._id,
                        text = question.text,
                        score = QuizQuery.Score(question.score.success),
                        type = question.type,
                        explanation = QuizQuery.Explanation(question.explanation.text),
                        okulusAssets = question.okulusAssets?.filterNotNull()
                            ?.map { QuizQuery.OkulusAsset1(it._id, it.mime, it.s3swhUrl) },
                        possibleAnswers = question.possibleAnswers?.filterNotNull()?.map { answer ->
                            QuizQuery.PossibleAnswer(
                                _id = answer._id,
                                text = answer.text,
                                isCorrect = answer.isCorrect,
                                gapIndex = answer.gapIndex,
                                okulusAssets = answer.okulusAssets?.filterNotNull()
                                    ?.map { QuizQuery.OkulusAsset2(it._id, it.mime, it.s3swhUrl) }
                            )
                        }
                    )
                }
            )
        }

        // The random quiz is still typed STANDARD, and every field after the exercise list follows
        // mapStandardQuiz exactly.
        return Quiz(
            id = quiz._id,
            name = quiz.title,
            type = QuizType.STANDARD,
            exerciseList = ExerciseMapper.mapExerciseList(exerciseList),
            maximalScore = quiz.maximalScore,
            successScore = quiz.successScore,
            isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
            null,
            // Only the first category available on mobile and published is checked
            isAfnic = quiz.parentCategories?.firstOrNull {
                // Null entries are rejected here before status is read, as in mapStandardQuiz.
                it?.platformAvailability?.mobile == Availability.AVAILABLE
                    && it.status == Status.PUBLISHED
            }?.let {
                // The check matches the category or its parent against the same fixed slug used
                // for standard quizzes.
                it.slug == "maitriser-ton-identite-numerique" || it.parent?.slug == "maitriser-ton-identite-numerique"
            } ?: false,
            relatedLesson = quiz.relatedActivitiesData
                ?.firstOrNull { it?.onLesson?.status == Status.PUBLISHED }
                ?.let { RelatedLesson(it.onLesson!!._id, it.onLesson!!.accessType == AccessType.PREMIUM) }
        )
    }
}
