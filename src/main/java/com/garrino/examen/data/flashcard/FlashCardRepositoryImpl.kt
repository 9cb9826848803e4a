/*
 * Loads an exam's flashcards from the GraphQL service and converts them into domain flashcards,
 * builds randomized quiz lists from them, and posts recognition progress back to the service. Each
 * list load first runs a migration. It reads progress stored under old integer ids in two
 * SharedPreferences files, translates those ids through JSON tables bundled as raw resources,
 * posts each translated value with updateFlashCardRecognitionCount, and then clears both files.
 * After the first completed run, later calls find nothing left to migrate. Quiz generation builds
 * on getFlashCardList, so every quiz request also triggers the migration step and a network fetch.
 */
package com.garrino.examen.data.flashcard

import android.content.Context
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.R
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.FlashcardType
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.flashcards.FlashCardRepository
import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FlashCardList
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

class FlashCardRepositoryImpl(
        private val context: Context,
        private val graphQLService: GraphQLService
): FlashCardRepository {

    /**
     * Runs on the IO dispatcher because the migration reads resources and preferences and makes
     * network calls. Migrated progress is posted before the list is requested.
     */
    override suspend fun getFlashCardList(flashCardType: FlashCardType, examType: ExamType): List<FlashCard> =
            withContext(Dispatchers.IO) {
                migrateOldFlashcardPref(examType)

                val mappedFlashcardType = FlashCardMapper.mapFlashcardType(flashCardType, examType)

                return@withContext graphQLService.getFlashcardList(mappedFlashcardType)
                        .mapNotNull {
                            // The product depends only on the exam type, so every item in one call
                            // gets the same value.
                            val product = when(examType) {
                                ExamType.BAC -> BookmarkProduct.superbac
                                ExamType.BREVET -> BookmarkProduct.superbrevet
                            }

                            // Server types with no mapper here become null and are dropped by
                            // mapNotNull, as is any null a mapper returns.
                            when (it.flashcardType) {
                                FlashcardType.BAC_FRENCH_STYLISTIC_DEVICE -> FlashCardMapper.mapBacFrenchFlashcard(it, product)
                                FlashcardType.BAC_HISTORY_LANDMARK -> FlashCardMapper.mapBacHistoryFlashcard(it, product)
                                FlashcardType.BAC_PHILOSOPHY_QUOTE -> FlashCardMapper.mapPhilosophyFlashcard(it, product)
                                FlashcardType.BREVET_FRENCH_STYLISTIC_DEVICE -> FlashCardMapper.mapBrevetFrenchFlashcard(it, product)
                                FlashcardType.BREVET_HISTORY_LANDMARK -> FlashCardMapper.mapBrevetHistoryFlashcard(it, product)
                                FlashcardType.BREVET_CHEMISTRY_MOLECULE -> FlashCardMapper.mapPhysicsFlashcard(it, product)
                                else -> null
                            }
                        }
            }

    /**
     * The returned flag is false only when enough unlearned cards exist to fill the quiz by
     * themselves.
     */
    override suspend fun generateFlashcardListForQuiz(
            flashCardType: FlashCardType,
            examType: ExamType,
            excludeLearnedFlashCards: Boolean,
            flashcardCount: Int
    ): FlashCardList {
        val allFlashcards = getFlashCardList(flashCardType, examType)

        if (excludeLearnedFlashCards) {
            val flashcardsNotLearned = allFlashcards.filter { it.recognitionCount < FlashCard.LEARNED_THRESHOLD }

            // Example: 10 requested and 7 unlearned gives all 7 plus 3 random learned cards,
            // shuffled together, with the flag true. If fewer than 3 learned cards exist, the list
            // comes back shorter than requested.
            return if (flashcardsNotLearned.size >= flashcardCount) {
                FlashCardList(flashcardsNotLearned.shuffled().take(flashcardCount), false)
            } else {
                val flashcardsLearned = allFlashcards.filter { it.recognitionCount >= FlashCard.LEARNED_THRESHOLD }
                        .shuffled()
                        .take(flashcardCount - flashcardsNotLearned.size)
                val flashcardsList = (flashcardsNotLearned + flashcardsLearned).toMutableList()
                flashcardsList.shuffle()
                FlashCardList(flashcardsList, true)
            }
        } else {
            val flashcardsList = mutableListOf<FlashCard>()

            // Each pass takes up to the missing count from a fresh shuffle, so a request larger
            // than the pool repeats cards. For example, 25 from a pool of 10 takes 10, then 10,
            // then 5. An empty pool, or a count of zero or less, returns an empty list.
            while (flashcardsList.size < flashcardCount && allFlashcards.isNotEmpty()) {
                flashcardsList.addAll(allFlashcards
                        .shuffled()
                        .take(flashcardCount - flashcardsList.size))
            }

            // The flag is `true` because the quiz list may contain duplicated flashcards
            return FlashCardList(flashcardsList, true)
        }
    }

    override suspend fun updateFlashCardRecognitionCount(flashCardId: String, recognitionCount: Int, examType: ExamType) {
        withContext(Dispatchers.IO) {
            graphQLService.postFlashCardProgress(flashCardId, recognitionCount, examType)
        }
    }

    // For the updated flashcards, we used the Gutenberg id as the flashcard id, but we
    // already have the progress saved with our internal flashcard id, so we need to migrate
    // the flashcard progress or otherwise, the user would start over
    private suspend fun migrateOldFlashcardPref(examType: ExamType) {
        // We use different mappings for Brevet and Bac
        val historyMapping = getMapping(if (examType == ExamType.BREVET) R.raw.brevet_history_flashcards_mapping else R.raw.bac_history_flashcards_mapping)
        // The philosophy and physics tables are loaded for both exam types. The history and French
        // tables are chosen per exam.
        val bacPhilosophyMapping = getMapping(R.raw.bac_philo_flashcards_mapping)
        val frenchMapping = getMapping(if (examType == ExamType.BREVET) R.raw.brevet_french_flashcards_mapping else R.raw.bac_french_flashcards_mapping)
        val physicsMapping = getMapping(R.raw.brevet_physics_flashcards_mapping)

        // Old history flashcard preferences
        val oldHistoryDatePref = context.getSharedPreferences("HISTORY_DATE_PREF", Context.MODE_PRIVATE)
        // Keys must parse as old integer ids and values must be Int progress. Entries that fail
        // either check, or whose id is missing from the history table, are skipped.
        oldHistoryDatePref.all.forEach { entry ->
            val flashcardId = entry.key.toIntOrNull()
            val flashcardProgress = entry.value as? Int

            if (flashcardId != null && flashcardProgress != null) {
                val newFlashcardId = historyMapping[flashcardId]

                if (newFlashcardId != null) {
                    updateFlashCardRecognitionCount(newFlashcardId, flashcardProgress, examType)
                }
            }
        }

        // Clearing removes skipped entries as well, so they are not retried. If a post throws,
        // this line is not reached and the file stays for the next load.
        oldHistoryDatePref.edit().clear().apply()

        // Old flashcard preferences
        val oldFlashcardPref = context.getSharedPreferences("FLASHCARDS_PREF", Context.MODE_PRIVATE)
        // A key is split at its last underscore into a type name and an old id. For example,
        // "X_42" gives type "X" and id 42. A key with no underscore yields the whole key for both
        // parts, which fails to match.
        oldFlashcardPref.all.forEach { entry ->
            val flashcardTypeName = entry.key.substringBeforeLast("_")

            val mapping = when (flashcardTypeName) {
                FlashCardType.PHILOSOPHY.nameForSerialization -> bacPhilosophyMapping
                FlashCardType.HISTORY.nameForSerialization -> historyMapping
                FlashCardType.FRENCH.nameForSerialization -> frenchMapping
                FlashCardType.PHYSICS.nameForSerialization -> physicsMapping
                else -> null // Flashcard type not supported
            }

            val flashcardId = entry.key.substringAfterLast("_").toIntOrNull()

            if (flashcardId != null) {
                // An unrecognized type name gives a null mapping here, so its entry is skipped.
                val newFlashcardId = mapping?.get(flashcardId)
                val flashcardProgress = entry.value as? Int

                if (newFlashcardId != null && flashcardProgress != null) {
                    updateFlashCardRecognitionCount(newFlashcardId, flashcardProgress, examType)
                }
            }
        }

        oldFlashcardPref.edit().clear().apply()
    }

    /**
     * Duplicate old ids in the table keep the last gutenberg id read.
     */
    private fun getMapping(mappingId: Int): Map<Int, String> {
        val mapping = mutableMapOf<Int, String>()
        val flashcardsMappingStream = context.resources.openRawResource(mappingId)
        val flashcardsMappingJsonStr = flashcardsMappingStream.source().buffer().readUtf8()
        // The parameterized type tells Gson the list's element class, so the items become
        // FlashcardIdMapping objects rather than generic maps.
        val flashcardsMappingType = TypeToken.getParameterized(List::class.java, FlashcardIdMapping::class.java).type
        val flashcardIdMappingList: List<FlashcardIdMapping> = Gson().fromJson(flashcardsMappingJsonStr, flashcardsMappingType)

        for(mappingItem in flashcardIdMappingList) {
            mapping[mappingItem.oldId] = mappingItem.gutenbergId
        }

        return mapping
    }
}
