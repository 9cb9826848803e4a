/*
 * Turns a generated-quiz query result into domain Quiz, Exercise, Question and Answer models, and
 * rebuilds a mapped question's answers against stored user answers for results display. mapQuiz
 * walks exercises, then each exercise's questions, then each question's possible answers, picking
 * the answer model from the mapped question type. Questions built here carry no user answers;
 * mapResultAnswerList later takes user answers grouped by question id and marks which answers the
 * user gave. Free-text gaps are matched by placeholder and text, and user entries matching no
 * possible answer become extra invalid answers. A question type outside the five handled ones
 * throws IllegalStateException.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.CustomGeneratedQuizQuery
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.BasicSelectableAnswer
import com.garrino.examen.domain.quiz.model.Exercise
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.MissingTextFreeTextAnswer
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.userlearningdatastorage.entities.UserAnswerDb

/**
 * Stateless object, so its functions can be called in any order from any caller.
 */
object GeneratedQuizMapper {
    fun mapQuiz(
        quiz: CustomGeneratedQuizQuery.CustomGeneratedQuiz,
        quizType: QuizType,
        generatedQuizConfig: GeneratedQuizConfig,
    ): Quiz {
        // The id combines quizType.id with the current time in milliseconds, so the same quiz
        // mapped at different moments gets different ids. successScore is half of maximalScore.
        // Premium access is always granted and no related lesson is attached.
        return Quiz(
            id = quizType.id + System.currentTimeMillis(),
            name = quiz.title,
            type = quizType,
            exerciseList = mapExerciseList(quiz.exerciseListData),
            maximalScore = quiz.maximalScore,
            successScore = quiz.maximalScore / 2,
            isPremiumAccess = true,
            generatedQuizConfig = generatedQuizConfig,
            isAfnic = false,
            relatedLesson = null
        )
    }

    /**
     * A null list gives an empty exercise list, and null entries are dropped rather than failing.
     */
    private fun mapExerciseList(exerciseList: List<CustomGeneratedQuizQuery.ExerciseListDatum?>?): List<Exercise> {
        return exerciseList?.filterNotNull()?.map { exercise ->
            mapExercise(exercise, mapQuestionList(exercise.questionsData))
        } ?: emptyList()
    }

    private fun mapExercise(
        exercise: CustomGeneratedQuizQuery.ExerciseListDatum,
        questionList: List<Question<Answer>>,
        userScore: Float? = null
    ): Exercise {
        // Explanations of non-null questions are joined with "<br/>" after empty ones are removed,
        // e.g. "A", "", "B" gives "A<br/>B". The result is null when questionsData is null and an
        // empty string when every explanation is empty.
        val explanation = exercise.questionsData?.asSequence()?.filterNotNull()?.map {
            it.explanation.text
        }?.filter { it.isNotEmpty() }?.joinToString(separator = "<br/>")
        // Sums each question's success score, skipping null questions. For example, 1.5 and 2.0
        // give 3.5, which toInt truncates to a maxScore of 3.
        val score = exercise.questionsData?.mapNotNull { it?.score?.success }?.sum() ?: 0f
        // Only the first question decides whether the exercise counts as QCM; a null first entry
        // makes isQcm false.
        val question = exercise.questionsData?.firstOrNull()
        val isQcm =
            question?.type == QuestionType.QCM_SINGLE || question?.type == QuestionType.QCM_MULTIPLE
        return Exercise(
            id = exercise._id,
            text = if (exercise.text.isNullOrEmpty() && isQcm) question?.text else exercise.text,
            imageId = exercise.okulusAssets?.firstOrNull {
                it?.mime?.startsWith("image/") == true
            }?._id,
            imageUrl = exercise.okulusAssets?.firstOrNull {
                it?.mime?.startsWith("image/") == true
            }?.s3swhUrl,
            questionList = questionList,
            explanation = explanation,
            maxScore = score.toInt(),
            hasLatex = exercise.containsLatex,
            userScore = userScore
        )
    }

    private fun mapQuestionList(questionList: List<CustomGeneratedQuizQuery.QuestionsDatum?>?): List<Question<Answer>> {
        // Every question is mapped with an empty user-answer list, so all answers start unselected
        // and no free-text user entries are added.
        return questionList?.filterNotNull()?.map { question ->
            mapQuestion(
                question,
                emptyList()
            )
        }?.toList() ?: emptyList()
    }

    private fun mapQuestion(
        question: CustomGeneratedQuizQuery.QuestionsDatum,
        userAnswerList: List<UserAnswerDb>
    ): Question<Answer> {
        // mapQuestionType throws for an unhandled type, which aborts mapping of the whole quiz,
        // not just this question.
        val mappedQuestionType = mapQuestionType(question.type)
        val answerList = mapAnswerList(
            questionType = mappedQuestionType,
            question = question,
            userAnswerList = userAnswerList
        )

        // A null question text becomes an empty string, and a fractional success score is
        // truncated toInt.
        return Question(
            id = question._id,
            type = mappedQuestionType,
            text = question.text ?: "",
            answerList = answerList,
            maxScore = question.score.success.toInt(),
        )
    }

    /**
     * Only these five query types map to a domain type; any other type throws.
     */
    private fun mapQuestionType(type: QuestionType) = when (type) {
        QuestionType.QCM_SINGLE -> Question.Type.SELECTABLE_SINGLE_ANSWER
        QuestionType.QCM_MULTIPLE -> Question.Type.SELECTABLE_MULTIPLE_ANSWER
        QuestionType.MISSING_WORD_UNIQUE -> Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER
        QuestionType.MISSING_WORD_MULTIPLE -> Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER
        QuestionType.MISSING_WORD_FREETEXT -> Question.Type.MISSING_TEXT_FREE_TEXT
        else -> throw IllegalStateException("Unhandled question type")
    }

    private fun mapAnswerList(
        questionType: Question.Type,
        question: CustomGeneratedQuizQuery.QuestionsDatum,
        userAnswerList: List<UserAnswerDb>
    ): List<Answer> {
        // Null possible answers become an empty list, and null entries are dropped.
        val possibleAnswerList = question.possibleAnswers?.filterNotNull() ?: emptyList()
        // mapQuestionType only produces the five types below, so the else branch is reached only
        // when this is called with some other type.
        return when (questionType) {
            Question.Type.SELECTABLE_SINGLE_ANSWER,
            Question.Type.SELECTABLE_MULTIPLE_ANSWER -> mapBasicSelectableAnswerList(
                possibleAnswerList,
                userAnswerList
            )

            Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
            Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER -> mapMissingTextSelectableAnswerList(
                possibleAnswerList,
                userAnswerList
            )

            Question.Type.MISSING_TEXT_FREE_TEXT -> mapMissingTextFreeTextAnswerList(
                possibleAnswerList,
                userAnswerList
            )

            else -> throw IllegalStateException("Unhandled question type")
        }
    }

    /**
     * An answer counts as selected when any user answer has a selectedAnswerId equal to its _id.
     */
    private fun mapBasicSelectableAnswerList(
        possibleAnswerList: List<CustomGeneratedQuizQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>
    ) = possibleAnswerList.map { answer ->
        val isUserAnswer = userAnswerList.any { it.selectedAnswerId == answer._id }
        mapBasicSelectableAnswer(answer, isUserAnswer)
    }

    /**
     * mapNotNull drops possible answers without a gapIndex, since mapMissingTextSelectableAnswer
     * returns null for them.
     */
    private fun mapMissingTextSelectableAnswerList(
        possibleAnswerList: List<CustomGeneratedQuizQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>
    ) = possibleAnswerList.mapNotNull { answer ->
        val isUserAnswer = userAnswerList.any { it.selectedAnswerId == answer._id }
        mapMissingTextSelectableAnswer(answer, isUserAnswer)
    }

    private fun mapMissingTextFreeTextAnswerList(
        possibleAnswerList: List<CustomGeneratedQuizQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>
    ): ArrayList<MissingTextFreeTextAnswer> {
        // Works on a copy, so removing matches leaves the caller's list intact, and each user
        // answer can mark at most one possible answer. For example, if two possible answers have
        // gap 1 and text "le" but the user wrote "le" in gap 1 once, only the first is marked as a
        // user answer.
        val unmatchedUserAnswers = userAnswerList.toMutableList()
        return ArrayList<MissingTextFreeTextAnswer>().apply {
            possibleAnswerList.forEach { possibleAnswer ->
                // Answer has been filled by user
                val indexOfUserAnswer = unmatchedUserAnswers.indexOfFirst {
                    possibleAnswer.gapIndex == it.placeholder &&
                            possibleAnswer.text == it.text
                }
                val isUserAnswer = indexOfUserAnswer != -1
                // Remove found user answer from list. Mapping for non matching answer is up to
                // the ultimate answer
                if (isUserAnswer) {
                    // Removal happens before the null-gapIndex check below, so a user answer
                    // matched to a possible answer that is then skipped is not added as an
                    // unmatched entry either.
                    unmatchedUserAnswers.removeAt(indexOfUserAnswer)
                }
                // A possible answer without a gapIndex is skipped and not added to the list.
                add(
                    mapMissingTextFreeTextAnswer(possibleAnswer, isUserAnswer) ?: return@forEach
                )
            }

            // Map answer the user wrote and which do not match a possible answer
            addAll(
                unmatchedUserAnswers.mapNotNull { userAnswer ->
                    MissingTextFreeTextAnswer(
                        isValid = false,
                        placeholder = userAnswer.placeholder ?: return@mapNotNull null,
                        text = userAnswer.text ?: "",
                        isUserAnswer = true
                    )
                }
            )
        }
    }

    /**
     * imageUrl comes from the first asset whose mime starts with "image/", or null when no asset
     * matches.
     */
    private fun mapBasicSelectableAnswer(
        answer: CustomGeneratedQuizQuery.PossibleAnswer,
        isUserAnswer: Boolean
    ) =
        BasicSelectableAnswer(
            text = answer.text ?: "",
            isValid = answer.isCorrect,
            id = answer._id,
            isSelected = isUserAnswer,
            imageUrl = answer.okulusAssets?.firstOrNull {
                it?.mime?.startsWith("image/") == true
            }?.s3swhUrl
        )

    /**
     * Returns null when gapIndex is null; text falls back to an empty string.
     */
    private fun mapMissingTextSelectableAnswer(
        answer: CustomGeneratedQuizQuery.PossibleAnswer,
        isUserAnswer: Boolean
    ): MissingTextSelectableAnswer? {
        return MissingTextSelectableAnswer(
            text = answer.text ?: "",
            isValid = answer.isCorrect,
            id = answer._id,
            isSelected = isUserAnswer,
            placeholder = answer.gapIndex ?: return null
        )
    }

    /**
     * Returns null when gapIndex is null; the caller then skips the answer.
     */
    private fun mapMissingTextFreeTextAnswer(
        answer: CustomGeneratedQuizQuery.PossibleAnswer,
        isUserAnswer: Boolean
    ): MissingTextFreeTextAnswer? {
        return MissingTextFreeTextAnswer(
            text = answer.text ?: "",
            isValid = answer.isCorrect,
            isUserAnswer = isUserAnswer,
            placeholder = answer.gapIndex ?: return null
        )
    }

    /**
     * Works from an already mapped question and looks up its user answers by question id; a
     * missing entry means nothing is marked as a user answer.
     */
    fun mapResultAnswerList(
        question: Question<Answer>,
        userAnswersByQuestion: Map<String, List<UserAnswerDb>>
    ): List<Answer> {
        return if (question.type == Question.Type.MISSING_TEXT_FREE_TEXT) {
            // Uses a mutable copy so matched entries can be removed, making each stored user
            // answer mark at most one gap answer.
            val userAnswerList = userAnswersByQuestion[question.id]?.toMutableList() ?: mutableListOf()
            ArrayList<Answer>().apply {
                // In a free-text question every answer must be a MissingTextFreeTextAnswer; the
                // cast throws ClassCastException otherwise.
                question.answerList.forEach { answer ->
                    answer as MissingTextFreeTextAnswer
                    // Answer has been filled by user
                    val indexOfUserAnswer = userAnswerList.indexOfFirst { userAnswer ->
                        userAnswer.placeholder == answer.placeHolder &&
                                userAnswer.text == answer.text
                    }
                    val isUserAnswer = indexOfUserAnswer != -1
                    // Remove found user answer from list. Mapping for non matching answer is up to
                    // the ultimate answer
                    if (isUserAnswer) {
                        userAnswerList.removeAt(indexOfUserAnswer)
                    }
                    // A new answer is built with the recomputed user flag, so any earlier flag on
                    // the input answer is ignored.
                    add(
                        MissingTextFreeTextAnswer(
                            text = answer.text,
                            isValid = answer.isCorrect,
                            isUserAnswer = isUserAnswer,
                            placeholder = answer.placeHolder
                        )
                    )
                }

                // Map answer the user wrote and which do not match a possible answer
                addAll(
                    userAnswerList.mapNotNull { userAnswer ->
                        MissingTextFreeTextAnswer(
                            isValid = false,
                            placeholder = userAnswer.placeholder ?: return@mapNotNull null,
                            text = userAnswer.text ?: "",
                            isUserAnswer = true
                        )
                    }
                )
            }
        } else {
            // For selectable types the answer order is kept, and each answer is rebuilt with
            // isSelected recomputed from the user answers' selectedAnswerId values.
            question.answerList.map { answer ->
                when (answer) {
                    is BasicSelectableAnswer -> {
                        val isUserAnswer = (userAnswersByQuestion[question.id] ?: emptyList()).any {
                            it.selectedAnswerId == answer.id
                        }
                        with(answer) {
                            BasicSelectableAnswer(text, isCorrect, id, isUserAnswer, imageUrl)
                        }
                    }

                    is MissingTextSelectableAnswer -> {
                        val isUserAnswer = (userAnswersByQuestion[question.id] ?: emptyList()).any {
                            it.selectedAnswerId == answer.id
                        }
                        with(answer) {
                            MissingTextSelectableAnswer(text, isCorrect, id, isUserAnswer, placeHolder)
                        }
                    }

                    is MissingTextFreeTextAnswer -> {
                        // A free-text answer in any other question type means the question and its
                        // answers disagree, so mapping stops with an exception.
                        throw IllegalStateException("Free text answer in question typed as ${question.type.name}")
                    }
                }
            }
        }
    }
}
