/*
 * Stores revision slots in a local Room database and turns stored slots back into domain slots
 * with category details attached. A write goes through the slot DAO and is then read back by row
 * id, so the caller gets the generated id. A read picks a bounded or open-ended query, then
 * fetches each slot's category over GraphQL and computes its progress from finished quizzes and
 * lessons in the user learning database. Both databases open lazily on first use, and every public
 * call runs on the IO dispatcher.
 */
package com.garrino.examen.data.planning

import android.content.Context
import androidx.room.Room
import com.garrino.examen.data.CategoryShortQuery
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.planning.PlanningRepository
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanningRepositoryImpl(
    context: Context,
    private val sectionRepository: SectionRepository,
    private val graphQLService: GraphQLService
) : PlanningRepository {

    /**
     * Built on first access, with MIGRATION_1_2 registered so that a database at schema version 1
     * can be upgraded when it opens.
     */
    private val planningDb: PlanningDatabase by lazy {
        Room.databaseBuilder(context, PlanningDatabase::class.java, "planning")
            .addMigrations(PlanningDatabase.MIGRATION_1_2)
            .build()
    }

    private val userDbHelper: UserDatabaseHelper by lazy {
        UserDatabaseHelper.getInstance(context)
    }

    override suspend fun createOrUpdateRevisionSlot(revisionSlot: RevisionSlot) = withContext(Dispatchers.IO) {
        // A slot without an id is passed with id 0; the second constructor argument is always
        // stored as null.
        val revisionSlotRowId = planningDb.revisionSlotDao().insertOrUpdateSlot(RevisionSlotEntity(
            revisionSlot.id ?: 0,
            null,
            revisionSlot.category.id,
            revisionSlot.startTimestampInSec,
            revisionSlot.endTimestampInSec,
            revisionSlot.sendNotification))
        // The row is read back so the returned slot carries its generated id; the !! throws if no
        // row matches the returned row id. The returned slot reuses the caller's category object
        // and does not fetch it again.
        val slot = planningDb.revisionSlotDao().getSlotByRowId(revisionSlotRowId)!!
        RevisionSlot(slot.generatedId, revisionSlot.category, slot.startTimestampInSec, slot.endTimestampInSec, slot.sendNotif)
    }

    override suspend fun getRevisionSlotListForPeriod(examType: ExamType, periodStartTimestampInSec: Long, periodEndTimestampInSec: Long?) = withContext(Dispatchers.IO) {
        // A null end timestamp selects the open-ended query from the start timestamp. Otherwise
        // both bounds are passed to the DAO.
        val slotList = if (periodEndTimestampInSec != null) {
            planningDb.revisionSlotDao().getSlotListInPeriod(periodStartTimestampInSec, periodEndTimestampInSec)
        } else {
            planningDb.revisionSlotDao().getSlotListAfter(periodStartTimestampInSec)
        }

        // Slots whose gutenbergCategoryId is null are dropped. Each remaining slot costs one
        // GraphQL call plus two count queries, and a category that cannot be found throws, which
        // fails the whole list.
        slotList.mapNotNull { entity ->
            entity.gutenbergCategoryId?.let { gutenbergCategoryId ->
                RevisionSlot(
                    entity.generatedId,
                    getCategoryShort(examType, gutenbergCategoryId),
                    entity.startTimestampInSec,
                    entity.endTimestampInSec,
                    entity.sendNotif
                )
            }
        }
    }

    private suspend fun getCategoryShort(examType: ExamType, categoryId: String) = withContext(Dispatchers.IO) {
        val category = graphQLService.getCategoryShort(categoryId)
            ?: throw IllegalStateException("Could not find category")

        // The counts below are limited to the section of the database that matches this exam type.
        val sectorId = userDbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
        val quizIdList = category.getQuizIdListDeep()
        val lessonIdList = category.getLessonIdListDeep()

        // Finished items are quizzes plus lessons with status END. The sum is converted to Float
        // so the division below is not an integer division. For example, 3 finished items out of 4
        // quizzes and 6 lessons give 0.3. With no quizzes and no lessons the division is 0f/0,
        // which is NaN.
        val nbCompletedItems = userDbHelper.db.standardQuizStatusDao()
            .getNbQuizWithStatus(sectorId, quizIdList, ContentStatus.END)
            .plus(userDbHelper.db.lessonStatusDao().getNbLessonWithStatus(sectorId, lessonIdList, ContentStatus.END))
            .toFloat()

        CategoryShort(
            id = category._id,
            name = category.title ?: "",
            subCategoryCount = category.childrensData?.size ?: 0,
            lessonCount = lessonIdList.size,
            quizCount = quizIdList.size,
            progress = (nbCompletedItems / (quizIdList.size + lessonIdList.size)),
            imageUrl = category.okulusAssets?.firstOrNull { it?.mime?.startsWith("image/") == true }?.s3swhUrl,
            isAfnic = false
        )
    }

    // Ids of the category's own quizzes plus the published ones of its children and grandchildren
    private fun CategoryShortQuery.Category.getQuizIdListDeep(): List<String> {
        // The category's own quizzes are kept whatever their status, while levels 2 and 3 keep
        // only PUBLISHED ones. At every level, null entries and null ids are skipped.
        val quizIdListLevel1 = quizzes?.mapNotNull { it?._id } ?: emptyList()
        val quizIdListLevel2 = childrensData
            ?.asSequence()
            ?.mapNotNull { it?.quizzes }
            ?.flatten()
            ?.filter { it?.status == Status.PUBLISHED }
            ?.mapNotNull { it?._id }
            ?.toList() ?: emptyList()
        // This level walks children's children, so only two levels below the category are reached.
        val quizIdListLevel3 = childrensData
            ?.asSequence()
            ?.mapNotNull { it?.childrensData }
            ?.flatten()
            ?.mapNotNull { it?.quizzes }
            ?.flatten()
            ?.filter { it?.status == Status.PUBLISHED }
            ?.mapNotNull { it?._id }
            ?.toList() ?: emptyList()

        // The ids come in this order: own, then children's, then grandchildren's. Duplicates are
        // not removed, so they count twice in the progress total.
        return quizIdListLevel1.toMutableList().also {
            it.addAll(quizIdListLevel2)
            it.addAll(quizIdListLevel3)
        }
    }

    // Ids of the category's own lessons plus the published ones of its children and grandchildren
    private fun CategoryShortQuery.Category.getLessonIdListDeep(): List<String> {
        // This follows the same rules as the quiz walk: own lessons are not filtered, and deeper
        // lessons must be PUBLISHED.
        val lessonIdListLevel1 = lessons?.mapNotNull { it?._id } ?: emptyList()
        val lessonIdListLevel2 = childrensData
            ?.asSequence()
            ?.mapNotNull { it?.lessons }
            ?.flatten()
            ?.filter { it?.status == Status.PUBLISHED }
            ?.mapNotNull { it?._id }
            ?.toList() ?: emptyList()
        val lessonIdListLevel3 = childrensData
            ?.asSequence()
            ?.mapNotNull { it?.childrensData }
            ?.flatten()
            ?.mapNotNull { it?.lessons }
            ?.flatten()
            ?.filter { it?.status == Status.PUBLISHED }
            ?.mapNotNull { it?._id }
            ?.toList() ?: emptyList()

        return lessonIdListLevel1.toMutableList().also {
            it.addAll(lessonIdListLevel2)
            it.addAll(lessonIdListLevel3)
        }
    }

    /**
     * slotId is the generated id that createOrUpdateRevisionSlot returns.
     */
    override suspend fun deleteRevisionSlot(slotId: Int) = withContext(Dispatchers.IO) {
        planningDb.revisionSlotDao().delete(slotId)
    }

}
