/*
 * Turns domain flash cards into serializable quiz models, with one subclass per card kind.
 * fromFlashCard picks the subclass by runtime type and copies the id, the recognition count and
 * that kind's own fields. The models then carry per-question state that the domain cards lack: a
 * mutable recognition count and an answer flag.
 */
package com.garrino.examen.flashcards.quiz

import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FrenchFlashCard
import com.garrino.examen.domain.flashcards.model.HistoryFlashCard
import com.garrino.examen.domain.flashcards.model.PhilosophyFlashCard
import com.garrino.examen.domain.flashcards.model.PhysicsFlashCard

import java.io.Serializable

/**
 * recognitionCount is a var, so a model's count can change after mapping without rebuilding the
 * card.
 */
sealed class FlashCardModel(
    val id: String,
    var recognitionCount: Int
): Serializable {

    /**
     * Nullable so that "not yet set" stays distinct from a true or false answer.
     */
    var correctlyAnswered: Boolean? = null

    companion object {

        fun fromFlashCard(flashCard: FlashCard): FlashCardModel {
            // The when is an expression with no else branch, so it compiles only while these four
            // cases cover every FlashCard type; a new card type needs a branch and a model
            // subclass here.
            return when (flashCard) {
                is HistoryFlashCard -> {
                    HistoryFlashCardModel(
                        flashCard.id,
                        flashCard.recognitionCount,
                        flashCard.event,
                        flashCard.date
                    )
                }
                is PhilosophyFlashCard -> {
                    PhilosophyFlashCardModel(
                        flashCard.id,
                        flashCard.recognitionCount,
                        flashCard.quote,
                        flashCard.author
                    )
                }
                is FrenchFlashCard -> {
                    FrenchFlashCardModel(
                        flashCard.id,
                        flashCard.recognitionCount,
                        flashCard.definition,
                        flashCard.example,
                        flashCard.stylisticDevice
                    )
                }
                is PhysicsFlashCard -> {
                    PhysicsFlashCardModel(
                        flashCard.id,
                        flashCard.recognitionCount,
                        flashCard.name,
                        flashCard.formula,
                        flashCard.model,
                        flashCard.composition
                    )
                }
            }
        }
    }
}
