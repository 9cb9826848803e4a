/*
 * Turns items from the flashcard list query result into domain flashcard models, and maps a domain
 * card category plus exam level to the query's flashcard type enum. mapFlashcardType picks which
 * backend type stands for a category. Each map function reads exactly one inline-fragment field of
 * a Data1 item and returns a model only when every content field it needs is non-null; otherwise
 * it returns null. Every mapper computes recognitionCount the same way, from the item's bookmarks
 * filtered by the given BookmarkProduct. The object holds no state, so the functions can be called
 * in any order.
 */
package com.garrino.examen.data.flashcard

import com.garrino.examen.data.GetFlashcardListQuery
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.FlashcardType
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.domain.flashcards.model.FrenchFlashCard
import com.garrino.examen.domain.flashcards.model.HistoryFlashCard
import com.garrino.examen.domain.flashcards.model.PhilosophyFlashCard
import com.garrino.examen.domain.flashcards.model.PhysicsFlashCard

object FlashCardMapper {

    /**
     * Only HISTORY and FRENCH look at examType: BREVET selects the Brevet variant and every other
     * ExamType falls to the Bac variant. PHILOSOPHY and PHYSICS return one fixed type whatever the
     * exam. The when is an exhaustive expression over FlashCardType, so a new category will not
     * compile until it gets a branch here.
     */
    fun mapFlashcardType(flashCardType: FlashCardType, examType: ExamType): FlashcardType {
        return when (flashCardType) {
            FlashCardType.HISTORY -> {
                if (examType == ExamType.BREVET)
                    FlashcardType.BREVET_HISTORY_LANDMARK
                else
                    FlashcardType.BAC_HISTORY_LANDMARK
            }
            FlashCardType.PHILOSOPHY -> {
                FlashcardType.BAC_PHILOSOPHY_QUOTE
            }
            FlashCardType.FRENCH -> {
                if (examType == ExamType.BREVET)
                    FlashcardType.BREVET_FRENCH_STYLISTIC_DEVICE
                else
                    FlashcardType.BAC_FRENCH_STYLISTIC_DEVICE
            }

            // PHYSICS maps to the chemistry molecule type for every exam level, matching
            // mapPhysicsFlashcard, which reads the Brevet chemistry fragment.
            FlashCardType.PHYSICS -> {
                FlashcardType.BREVET_CHEMISTRY_MOLECULE
            }
        }
    }

    fun mapBrevetFrenchFlashcard(
        flashcard: GetFlashcardListQuery.Data1,
        product: BookmarkProduct
    ): FrenchFlashCard? {
        // These checks are what make the !! chains below non-throwing. When the item is of another
        // flashcard type, its onBrevetFrenchStylisticDeviceFlashcard is null, so the whole
        // condition fails and the item maps to null.
        return if (flashcard.onBrevetFrenchStylisticDeviceFlashcard?.content?.definition != null
            && flashcard.onBrevetFrenchStylisticDeviceFlashcard?.content?.example != null
            && flashcard.onBrevetFrenchStylisticDeviceFlashcard?.content?.stylisticDevice != null
        ) {
            // recognitionCount keeps the bookmarks whose product is identical (===) to the
            // requested product and sums their assimilated_count. Null bookmark entries never
            // match, a null count adds 0, and a null bookmark list gives 0. Example: bookmarks
            // [(product, 2), (other, 5), (product, null)] give 2 + 0 = 2.
            FrenchFlashCard(
                id = flashcard._id,
                recognitionCount = flashcard.bookmark?.filter { it?.product === product }
                    ?.sumOf { it?.assimilated_count ?: 0 } ?: 0,
                definition = flashcard.onBrevetFrenchStylisticDeviceFlashcard!!.content!!.definition!!,
                example = flashcard.onBrevetFrenchStylisticDeviceFlashcard!!.content!!.example!!,
                stylisticDevice = flashcard.onBrevetFrenchStylisticDeviceFlashcard!!.content!!.stylisticDevice!!

            )
        } else {
            // Null covers both cases: the item is of a different type, or it is missing a required
            // field.
            null
        }
    }

    fun mapBrevetHistoryFlashcard(
        flashcard: GetFlashcardListQuery.Data1,
        product: BookmarkProduct
    ): HistoryFlashCard? {
        // Only landmark and date are required here. The fragment's landmark becomes the model's
        // event.
        return if (flashcard.onBrevetHistoryLandmarkFlashcard?.content?.landmark != null && flashcard.onBrevetHistoryLandmarkFlashcard?.content?.date != null) {
            HistoryFlashCard(
                id = flashcard._id,
                recognitionCount = flashcard.bookmark?.filter { it?.product === product }
                    ?.sumOf { it?.assimilated_count ?: 0 } ?: 0,
                event = flashcard.onBrevetHistoryLandmarkFlashcard!!.content!!.landmark!!,
                date = flashcard.onBrevetHistoryLandmarkFlashcard!!.content!!.date!!,

            )
        } else {
            null
        }
    }

    fun mapBacFrenchFlashcard(
        flashcard: GetFlashcardListQuery.Data1,
        product: BookmarkProduct
    ): FrenchFlashCard? {
        // This has the same shape and the same three required fields as mapBrevetFrenchFlashcard,
        // but reads the Bac fragment. Both produce the same FrenchFlashCard model, so the exam
        // level is not kept in the result.
        return if (flashcard.onBacFrenchStylisticDeviceFlashcard?.content?.definition != null
            && flashcard.onBacFrenchStylisticDeviceFlashcard?.content?.example != null
            && flashcard.onBacFrenchStylisticDeviceFlashcard?.content?.stylisticDevice != null
        ) {
            FrenchFlashCard(
                id = flashcard._id,
                recognitionCount = flashcard.bookmark?.filter { it?.product === product }
                    ?.sumOf { it?.assimilated_count ?: 0 } ?: 0,
                definition = flashcard.onBacFrenchStylisticDeviceFlashcard!!.content!!.definition!!,
                example = flashcard.onBacFrenchStylisticDeviceFlashcard!!.content!!.example!!,
                stylisticDevice = flashcard.onBacFrenchStylisticDeviceFlashcard!!.content!!.stylisticDevice!!

            )
        } else {
            null
        }
    }

    fun mapBacHistoryFlashcard(
        flashcard: GetFlashcardListQuery.Data1,
        product: BookmarkProduct
    ): HistoryFlashCard? {
        // This is the Bac counterpart of mapBrevetHistoryFlashcard and also yields a
        // HistoryFlashCard.
        return if (flashcard.onBacHistoryLandmarkFlashcard?.content?.landmark != null && flashcard.onBacHistoryLandmarkFlashcard?.content?.date != null) {
            HistoryFlashCard(
                id = flashcard._id,
                recognitionCount = flashcard.bookmark?.filter { it?.product === product }
                    ?.sumOf { it?.assimilated_count ?: 0 } ?: 0,
                event = flashcard.onBacHistoryLandmarkFlashcard!!.content!!.landmark!!,
                date = flashcard.onBacHistoryLandmarkFlashcard!!.content!!.date!!,

            )
        } else {
            null
        }
    }

    fun mapPhilosophyFlashcard(
        flashcard: GetFlashcardListQuery.Data1,
        product: BookmarkProduct
    ): PhilosophyFlashCard? {
        // Both quote and author must be present.
        return if (flashcard.onBacPhilosophyQuoteFlashcard?.content?.quote != null && flashcard.onBacPhilosophyQuoteFlashcard?.content?.author != null) {
            PhilosophyFlashCard(
                id = flashcard._id,
                recognitionCount = flashcard.bookmark?.filter { it?.product === product }
                    ?.sumOf { it?.assimilated_count ?: 0 } ?: 0,
                quote = flashcard.onBacPhilosophyQuoteFlashcard!!.content!!.quote!!,
                author = flashcard.onBacPhilosophyQuoteFlashcard!!.content!!.author!!,

            )
        } else {
            null
        }
    }


    fun mapPhysicsFlashcard(
        flashcard: GetFlashcardListQuery.Data1,
        product: BookmarkProduct
    ): PhysicsFlashCard? {
        // All four content fields must be non-null. Of model, only its s3swhUrl is passed on to
        // the domain card.
        return if (flashcard.onBrevetChemistryMoleculeFlashcard?.content?.name != null && flashcard.onBrevetChemistryMoleculeFlashcard?.content?.formula != null && flashcard.onBrevetChemistryMoleculeFlashcard?.content?.model != null && flashcard.onBrevetChemistryMoleculeFlashcard?.content?.composition != null) {
            PhysicsFlashCard(
                id = flashcard._id,
                recognitionCount = flashcard.bookmark?.filter { it?.product === product }
                    ?.sumOf { it?.assimilated_count ?: 0 } ?: 0,
                name = flashcard.onBrevetChemistryMoleculeFlashcard!!.content!!.name!!,
                formula = flashcard.onBrevetChemistryMoleculeFlashcard!!.content!!.formula!!,
                model = flashcard.onBrevetChemistryMoleculeFlashcard!!.content!!.model!!.s3swhUrl,
                composition = flashcard.onBrevetChemistryMoleculeFlashcard!!.content!!.composition!!

            )
        } else {
            // Null is returned for any item that is not a chemistry molecule card or that lacks
            // one of the four fields.
            null
        }
    }
}
