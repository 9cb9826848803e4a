/*
 * Builds domain Answer lists that show which answers a user gave, either from an existing Question
 * or from raw quiz or exercise question data. The public functions choose a branch by question
 * type. Private list builders then match stored UserAnswerDb records against each possible answer
 * and hand each one to a per-answer builder. Selectable answers are marked selected when any
 * stored answer carries their id. Free-text gaps are matched on placeholder and text, each stored
 * answer is used at most once, and unmatched stored answers are appended as wrong entries.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.ExerciseQuery
import com.garrino.examen.data.QuizQuery
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.BasicSelectableAnswer
import com.garrino.examen.domain.quiz.model.MissingTextFreeTextAnswer
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.userlearningdatastorage.entities.UserAnswerDb

/**
 * Holds no state, so every call works only on its arguments and on lists it creates locally.
 */
object AnswerMapper {
    /**
     * userAnswersByQuestion is keyed by question id, and a missing key counts as no answers. The
     * result lists the question's answers in their original order, each rebuilt with the user's
     * choice marked.
     */
    fun mapResultAnswerList(
        question: Question<Answer>,
        userAnswersByQuestion: Map<String, List<UserAnswerDb>>
    ): List<Answer> = when (question.type) {
        // Every answer in this branch is cast to MissingTextFreeTextAnswer, so any other subtype
        // throws ClassCastException.
        Question.Type.MISSING_TEXT_FREE_TEXT -> {
            // A mutable copy is taken so matched entries can be removed without touching the lists
            // in the caller's map.
            val userAnswers = userAnswersByQuestion[question.id]?.toMutableList() ?: mutableListOf()
            val resultAnswers = mutableListOf<Answer>()

            question.answerList.forEach { answer ->
                val freeAnswer = answer as MissingTextFreeTextAnswer
                // A match needs both placeholder and text to be equal. For example, expected
                // answers ("g1","cat") and ("g1","cat") with one stored ("g1","cat") mark only the
                // first, because that stored answer is removed once matched.
                val matchedUserAnswerIndex =
                    userAnswers.indexOfFirst { it.placeholder == freeAnswer.placeHolder && it.text == freeAnswer.text }
                // Removing the match stops one stored answer from marking more than one expected
                // answer.
                val isUserAnswer = if (matchedUserAnswerIndex != -1) {
                    userAnswers.removeAt(matchedUserAnswerIndex)
                    true
                } else {
                    false
                }

                resultAnswers.add(
                    MissingTextFreeTextAnswer(
                        text = freeAnswer.text,
                        isValid = freeAnswer.isCorrect,
                        placeholder = freeAnswer.placeHolder,
                        isUserAnswer = isUserAnswer
                    )
                )
            }

            // User answers that matched no expected answer are added as wrong ones
            userAnswers.forEach { userAnswer ->
                userAnswer.placeholder?.let { placeHolder ->
                    resultAnswers.add(
                        MissingTextFreeTextAnswer(
                            text = userAnswer.text ?: "",
                            isValid = false,
                            placeholder = placeHolder,
                            isUserAnswer = true
                        )
                    )
                }
            }

            // Expected answers come first in source order, then leftovers in stored order.
            // Leftovers with a null placeholder are dropped, and a null text becomes "".
            resultAnswers
        }

        else -> question.answerList.map { answer ->
            when (answer) {
                is BasicSelectableAnswer -> {
                    // The same lookup runs for each answer. A missing key gives an empty list, so
                    // no answer is selected.
                    val userAnswers = userAnswersByQuestion[question.id].orEmpty()
                    BasicSelectableAnswer(
                        text = answer.text,
                        isValid = answer.isCorrect,
                        id = answer.id,
                        isSelected = userAnswers.any { it.selectedAnswerId == answer.id },
                        imageUrl = answer.imageUrl
                    )
                }

                is MissingTextSelectableAnswer -> {
                    val userAnswers = userAnswersByQuestion[question.id].orEmpty()
                    MissingTextSelectableAnswer(
                        text = answer.text,
                        isValid = answer.isCorrect,
                        id = answer.id,
                        isSelected = userAnswers.any { it.selectedAnswerId == answer.id },
                        placeholder = answer.placeHolder
                    )
                }

                is MissingTextFreeTextAnswer -> {
                    // A free-text answer inside a question of any other type is treated as
                    // inconsistent data and aborts the whole mapping.
                    throw IllegalStateException("Free text answer in question typed as ${question.type.name}")
                }
            }
        }
    }

    /**
     * Stored answers are compared against every possible answer with no question-id check, so
     * userAnswerList must hold only this question's answers.
     */
    fun mapQuizQueryAnswerList(
        questionType: Question.Type,
        question: QuizQuery.QuestionsDatum,
        userAnswerList: List<UserAnswerDb>,
    ): List<Answer> {
        // A null possibleAnswers list and null entries are both skipped, so missing data gives an
        // empty result for each handled type.
        val possibleAnswerList = question.possibleAnswers?.filterNotNull() ?: emptyList()
        // Types not listed below fall to error(), which throws IllegalStateException.
        return when (questionType) {
            // Single and multiple variants share one mapping, and nothing here checks how many
            // answers were selected.
            Question.Type.SELECTABLE_SINGLE_ANSWER,
            Question.Type.SELECTABLE_MULTIPLE_ANSWER -> mapQuizQueryBasicSelectableAnswerList(
                possibleAnswerList = possibleAnswerList,
                userAnswerList = userAnswerList,
            )

            Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
            Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER -> mapQuizQueryMissingTextSelectableAnswerList(
                possibleAnswerList = possibleAnswerList,
                userAnswerList = userAnswerList,
            )

            Question.Type.MISSING_TEXT_FREE_TEXT -> mapQuizQueryMissingTextFreeTextAnswerList(
                possibleAnswerList = possibleAnswerList,
                userAnswerList = userAnswerList,
            )

            else -> error("Unhandled question type")
        }
    }

    /**
     * Mirrors mapQuizQueryAnswerList over ExerciseQuery types, so any change to one branch needs
     * the same change in the other.
     */
    fun mapExerciseQueryAnswerList(
        questionType: Question.Type,
        question: ExerciseQuery.QuestionsDatum,
        userAnswerList: List<UserAnswerDb>,
    ): List<Answer> {
        // A null list and null entries are dropped here just as in the quiz path.
        val possibleAnswerList = question.possibleAnswers?.filterNotNull() ?: emptyList()
        return when (questionType) {
            Question.Type.SELECTABLE_SINGLE_ANSWER,
            Question.Type.SELECTABLE_MULTIPLE_ANSWER -> mapExerciseQueryBasicSelectableAnswerList(
                possibleAnswerList = possibleAnswerList,
                userAnswerList = userAnswerList,
            )

            Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
            Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER -> mapExerciseQueryMissingTextSelectableAnswerList(
                possibleAnswerList = possibleAnswerList,
                userAnswerList = userAnswerList,
            )

            Question.Type.MISSING_TEXT_FREE_TEXT -> mapExerciseQueryMissingTextFreeTextAnswerList(
                possibleAnswerList = possibleAnswerList,
                userAnswerList = userAnswerList,
            )

            else -> error("Unhandled question type")
        }
    }

    /**
     * Produces one answer per possible answer in the same order. isSelected is true when any
     * stored answer's selectedAnswerId equals _id.
     */
    private fun mapQuizQueryBasicSelectableAnswerList(
        possibleAnswerList: List<QuizQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>,
    ): List<BasicSelectableAnswer> = possibleAnswerList.map { answer ->
        mapQuizQueryBasicSelectableAnswer(
            answer = answer,
            isSelected = userAnswerList.any { it.selectedAnswerId == answer._id },
        )
    }

    /**
     * Same as the quiz builder, for ExerciseQuery answers.
     */
    private fun mapExerciseQueryBasicSelectableAnswerList(
        possibleAnswerList: List<ExerciseQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>,
    ): List<BasicSelectableAnswer> = possibleAnswerList.map { answer ->
        mapExerciseQueryBasicSelectableAnswer(
            answer = answer,
            isSelected = userAnswerList.any { it.selectedAnswerId == answer._id },
        )
    }

    /**
     * mapNotNull discards possible answers without a gapIndex, so the output can be shorter than
     * the input.
     */
    private fun mapQuizQueryMissingTextSelectableAnswerList(
        possibleAnswerList: List<QuizQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>,
    ): List<MissingTextSelectableAnswer> = possibleAnswerList.mapNotNull { answer ->
        mapQuizQueryMissingTextSelectableAnswer(
            answer = answer,
            isSelected = userAnswerList.any { it.selectedAnswerId == answer._id },
        )
    }

    /**
     * Same gapIndex filtering as the quiz builder.
     */
    private fun mapExerciseQueryMissingTextSelectableAnswerList(
        possibleAnswerList: List<ExerciseQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>,
    ): List<MissingTextSelectableAnswer> = possibleAnswerList.mapNotNull { answer ->
        mapExerciseQueryMissingTextSelectableAnswer(
            answer = answer,
            isSelected = userAnswerList.any { it.selectedAnswerId == answer._id },
        )
    }

    /**
     * gapIndex plays the role of the placeholder when matching. The order and consumption rules
     * are the same as in the free-text branch of mapResultAnswerList.
     */
    private fun mapQuizQueryMissingTextFreeTextAnswerList(
        possibleAnswerList: List<QuizQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>,
    ): ArrayList<MissingTextFreeTextAnswer> {
        // A copy lets matched stored answers be removed without changing userAnswerList.
        val userAnswers = userAnswerList.toMutableList()
        val mappedAnswers = arrayListOf<MissingTextFreeTextAnswer>()

        possibleAnswerList.forEach { answer ->
            val index = userAnswers.indexOfFirst { userAnswer ->
                userAnswer.placeholder == answer.gapIndex && userAnswer.text == answer.text
            }
            // Each stored answer can satisfy only one possible answer.
            val isUserAnswer = if (index != -1) {
                userAnswers.removeAt(index)
                true
            } else {
                false
            }

            // When gapIndex is null this returns null and nothing is added. A stored answer with a
            // null placeholder and the same text has already been removed by then.
            mapQuizQueryMissingTextFreeTextAnswer(
                answer = answer,
                isUserAnswer = isUserAnswer,
            )?.also(mappedAnswers::add)
        }

        // User answers that matched no expected answer are added as wrong ones
        userAnswers.forEach { userAnswer ->
            userAnswer.placeholder?.let { placeHolder ->
                mappedAnswers += MissingTextFreeTextAnswer(
                    text = userAnswer.text ?: "",
                    isValid = false,
                    placeholder = placeHolder,
                    isUserAnswer = true,
                )
            }
        }

        // Matched and unmatched possible answers come first in source order, followed by the
        // leftover wrong entries.
        return mappedAnswers
    }

    /**
     * Mirrors the quiz free-text builder over ExerciseQuery answers, with the same matching and
     * leftover handling.
     */
    private fun mapExerciseQueryMissingTextFreeTextAnswerList(
        possibleAnswerList: List<ExerciseQuery.PossibleAnswer>,
        userAnswerList: List<UserAnswerDb>,
    ): ArrayList<MissingTextFreeTextAnswer> {
        val userAnswers = userAnswerList.toMutableList()
        val mappedAnswers = arrayListOf<MissingTextFreeTextAnswer>()

        // The matching loop is identical to the quiz version.
        possibleAnswerList.forEach { answer ->
            val index = userAnswers.indexOfFirst { userAnswer ->
                userAnswer.placeholder == answer.gapIndex && userAnswer.text == answer.text
            }
            val isUserAnswer = if (index != -1) {
                userAnswers.removeAt(index)
                true
            } else {
                false
            }

            // A null gapIndex drops the answer here as well.
            mapExerciseQueryMissingTextFreeTextAnswer(
                answer = answer,
                isUserAnswer = isUserAnswer,
            )?.also(mappedAnswers::add)
        }

        // User answers that matched no expected answer are added as wrong ones
        userAnswers.forEach { userAnswer ->
            userAnswer.placeholder?.let { placeHolder ->
                mappedAnswers += MissingTextFreeTextAnswer(
                    text = userAnswer.text ?: "",
                    isValid = false,
                    placeholder = placeHolder,
                    isUserAnswer = true,
                )
            }
        }

        // The result follows the same ordering as the quiz version.
        return mappedAnswers
    }

    /**
     * imageUrl is taken from the first non-null asset whose mime starts with "image/". With no
     * assets or no image asset it is null. A null text becomes "".
     */
    private fun mapQuizQueryBasicSelectableAnswer(
        answer: QuizQuery.PossibleAnswer,
        isSelected: Boolean,
    ): BasicSelectableAnswer = BasicSelectableAnswer(
        text = answer.text ?: "",
        id = answer._id,
        isValid = answer.isCorrect,
        isSelected = isSelected,
        imageUrl = answer.okulusAssets
            ?.firstOrNull { asset -> asset?.mime?.startsWith("image/") == true }
            ?.s3swhUrl,
    )

    /**
     * Same image and text rules as the quiz version.
     */
    private fun mapExerciseQueryBasicSelectableAnswer(
        answer: ExerciseQuery.PossibleAnswer,
        isSelected: Boolean,
    ): BasicSelectableAnswer = BasicSelectableAnswer(
        text = answer.text ?: "",
        id = answer._id,
        isValid = answer.isCorrect,
        isSelected = isSelected,
        imageUrl = answer.okulusAssets
            ?.firstOrNull { asset -> asset?.mime?.startsWith("image/") == true }
            ?.s3swhUrl,
    )

    /**
     * Returns null when gapIndex is missing, and the list builder then discards the answer.
     */
    private fun mapQuizQueryMissingTextSelectableAnswer(
        answer: QuizQuery.PossibleAnswer,
        isSelected: Boolean,
    ): MissingTextSelectableAnswer? = answer.gapIndex?.let { placeHolder ->
        MissingTextSelectableAnswer(
            text = answer.text ?: "",
            id = answer._id,
            isValid = answer.isCorrect,
            isSelected = isSelected,
            placeholder = placeHolder,
        )
    }

    /**
     * Null gapIndex yields null, as in the quiz version.
     */
    private fun mapExerciseQueryMissingTextSelectableAnswer(
        answer: ExerciseQuery.PossibleAnswer,
        isSelected: Boolean,
    ): MissingTextSelectableAnswer? = answer.gapIndex?.let { placeHolder ->
        MissingTextSelectableAnswer(
            text = answer.text ?: "",
            id = answer._id,
            isValid = answer.isCorrect,
            isSelected = isSelected,
            placeholder = placeHolder,
        )
    }

    /**
     * isUserAnswer comes from the caller's match result, and a null gapIndex yields null.
     */
    private fun mapQuizQueryMissingTextFreeTextAnswer(
        answer: QuizQuery.PossibleAnswer,
        isUserAnswer: Boolean,
    ): MissingTextFreeTextAnswer? = answer.gapIndex?.let { placeHolder ->
        MissingTextFreeTextAnswer(
            text = answer.text ?: "",
            isValid = answer.isCorrect,
            isUserAnswer = isUserAnswer,
            placeholder = placeHolder,
        )
    }

    /**
     * Same null handling as the quiz free-text builder.
     */
    private fun mapExerciseQueryMissingTextFreeTextAnswer(
        answer: ExerciseQuery.PossibleAnswer,
        isUserAnswer: Boolean,
    ): MissingTextFreeTextAnswer? = answer.gapIndex?.let { placeHolder ->
        MissingTextFreeTextAnswer(
            text = answer.text ?: "",
            isValid = answer.isCorrect,
            isUserAnswer = isUserAnswer,
            placeholder = placeHolder,
        )
    }
}
