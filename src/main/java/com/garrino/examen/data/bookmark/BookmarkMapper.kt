/*
 * Converts between the app's local learning-progress types and the GraphQL input and enum types
 * used for bookmarks. Incoming server enums pass through mapSection and mapContentStatus and
 * become Section and ContentStatus. Outgoing progress is built by mapLessonProgressInput and
 * mapQuizProgressInput from stored lesson and quiz records. These two rely on the private
 * mapBookmarkStatus and mapBookmarkSection for the reverse enum mappings. Nullable fields are
 * wrapped with Optional.presentIfNotNull, so a missing id or section becomes an absent value
 * rather than an explicit null. The object keeps no state.
 */
package com.garrino.examen.data.bookmark

import com.apollographql.apollo3.api.Optional
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.LessonProgressInput
import com.garrino.examen.data.type.QuizProgressInput
import com.garrino.examen.domain.section.Section
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.entities.LessonStatusDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb

object BookmarkMapper {

    /**
     * Null and any BookmarkSection not listed both yield null, so callers must handle a section
     * the app has no value for. SECONDE_GENERALE maps to SECONDE, the only pair here whose names
     * differ.
     */
    fun mapSection(section: BookmarkSection?): Section? {
        return when (section) {
            BookmarkSection.SECONDE_GENERALE -> Section.SECONDE
            BookmarkSection.PREMIERE_GENERALE -> Section.PREMIERE_GENERALE
            BookmarkSection.TERMINALE_GENERALE -> Section.TERMINALE_GENERALE
            BookmarkSection.PREMIERE_ST2S -> Section.PREMIERE_ST2S
            BookmarkSection.TERMINALE_ST2S -> Section.TERMINALE_ST2S
            BookmarkSection.PREMIERE_STI2D -> Section.PREMIERE_STI2D
            BookmarkSection.TERMINALE_STI2D -> Section.TERMINALE_STI2D
            BookmarkSection.PREMIERE_STL -> Section.PREMIERE_STL
            BookmarkSection.TERMINALE_STL -> Section.TERMINALE_STL
            BookmarkSection.PREMIERE_STMG -> Section.PREMIERE_STMG
            BookmarkSection.TERMINALE_STMG -> Section.TERMINALE_STMG
            BookmarkSection.BAC_PRO -> Section.BAC_PRO
            BookmarkSection.SIXIEME -> Section.SIXIEME
            BookmarkSection.CINQUIEME -> Section.CINQUIEME
            BookmarkSection.QUATRIEME -> Section.QUATRIEME
            BookmarkSection.TROISIEME -> Section.TROISIEME
            else -> null
        }
    }

    /**
     * Only in_progress and done get their own values. Every other status, not_started included,
     * becomes READY. Paired with mapBookmarkStatus this round-trips: PROGRESS becomes in_progress
     * and then PROGRESS again, and READY becomes not_started and then READY.
     */
    fun mapContentStatus(status: BookmarkStatus): ContentStatus {
        return when (status) {
            BookmarkStatus.in_progress -> ContentStatus.PROGRESS
            BookmarkStatus.done -> ContentStatus.END
            else -> ContentStatus.READY
        }
    }

    /**
     * The stored status goes through mapBookmarkStatus, so a null or READY status is sent as
     * not_started. A null lessonId or section leaves that field absent, and product is passed
     * through unchanged.
     */
    fun mapLessonProgressInput(section: Section?,
                               lessonStatusDb: LessonStatusDb,
                               product: BookmarkProduct): LessonProgressInput {
        return LessonProgressInput(
            gutenberg_uuid = Optional.presentIfNotNull(lessonStatusDb.lessonId),
            status = mapBookmarkStatus(lessonStatusDb.status),
            product = product,
            section = Optional.presentIfNotNull(mapBookmarkSection(section))
        )
    }


    /**
     * The status comes from the status parameter, not from the score record. Only the quiz id, the
     * quiz type and the score are read from scoreDb.
     */
    fun mapQuizProgressInput(section: Section?,
                             scoreDb: QuizScoreDb,
                             status: ContentStatus,
                             product: BookmarkProduct): QuizProgressInput? {
        // The generated quiz id is checked first. A record holding both ids is therefore sent as
        // mock_exam with generatedQuizId, and standardQuizId is used, with type standard, only
        // when the generated id is null.
        if (scoreDb.generatedQuizId != null) {
            // The score is converted with toInt() before sending. The section goes through
            // mapBookmarkSection and is left absent when null.
            return QuizProgressInput(
                gutenberg_uuid = Optional.presentIfNotNull(scoreDb.generatedQuizId),
                type = BookmarkType.mock_exam,
                section = Optional.presentIfNotNull(mapBookmarkSection(section)),
                status = mapBookmarkStatus(status),
                product = product,
                score = scoreDb.score.toInt()
            )
        } else if (scoreDb.standardQuizId != null) {
            return QuizProgressInput(
                gutenberg_uuid = Optional.presentIfNotNull(scoreDb.standardQuizId),
                type = BookmarkType.standard,
                section = Optional.presentIfNotNull(mapBookmarkSection(section)),
                status = mapBookmarkStatus(status),
                product = product,
                score = scoreDb.score.toInt()
            )
        }

        // Reached only when both quiz ids are null, so callers must skip such records rather than
        // send them.
        return null
    }

    /**
     * Null falls into the else branch, so a missing status is sent as not_started instead of
     * failing.
     */
    private fun mapBookmarkStatus(status: ContentStatus?): BookmarkStatus {
        return when (status) {
            ContentStatus.PROGRESS -> BookmarkStatus.in_progress
            ContentStatus.END -> BookmarkStatus.done
            else -> BookmarkStatus.not_started
        }
    }

    /**
     * This when has no else, so as an expression it must name every Section value. Adding a
     * Section entry therefore needs a branch here before the code compiles. mapSection, by
     * contrast, quietly returns null for server values it does not list.
     */
    private fun mapBookmarkSection(section: Section?): BookmarkSection? {
        return when (section) {
            null -> null
            Section.SECONDE -> BookmarkSection.SECONDE_GENERALE
            Section.PREMIERE_GENERALE -> BookmarkSection.PREMIERE_GENERALE
            Section.TERMINALE_GENERALE -> BookmarkSection.TERMINALE_GENERALE
            Section.PREMIERE_ST2S -> BookmarkSection.PREMIERE_ST2S
            Section.TERMINALE_ST2S -> BookmarkSection.TERMINALE_ST2S
            Section.PREMIERE_STI2D -> BookmarkSection.PREMIERE_STI2D
            Section.TERMINALE_STI2D -> BookmarkSection.TERMINALE_STI2D
            Section.PREMIERE_STL -> BookmarkSection.PREMIERE_STL
            Section.TERMINALE_STL -> BookmarkSection.TERMINALE_STL
            Section.PREMIERE_STMG -> BookmarkSection.PREMIERE_STMG
            Section.TERMINALE_STMG -> BookmarkSection.TERMINALE_STMG
            Section.BAC_PRO -> BookmarkSection.BAC_PRO
            Section.SIXIEME -> BookmarkSection.SIXIEME
            Section.CINQUIEME -> BookmarkSection.CINQUIEME
            Section.QUATRIEME -> BookmarkSection.QUATRIEME
            Section.TROISIEME -> BookmarkSection.TROISIEME
        }
    }
}
