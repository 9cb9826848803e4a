/*
 * Saves time activities to a local database and pushes them to the server through GraphQLService.
 * addActivity always stores the activity first, then tries an upload only when a user SSO id is
 * given. uploadPendingActivities sends the pending rows one by one. Each row is deleted only after
 * its own call succeeds, so failed rows stay for a later pass. The work in addActivity runs on the
 * IO dispatcher and cannot be cancelled once started.
 */
package com.garrino.examen.data.time

import android.content.Context

import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.type.LearningType
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.time.model.TimeActivity
import com.garrino.examen.domain.time.repository.TimeRepository
import com.garrino.time.TimeDatabaseHelper
import com.garrino.time.model.DbActivityType
import com.garrino.time.model.TimeDbActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Une implémentation de [TimeRepository] basée
 * sur une base de données locale
 */
class TimeRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphQLService,
) : TimeRepository {

  private var uploadInProgress = false

  /**
   * Built on first use, so constructing the repository does no database work.
   */
  private val timeDbHelper by lazy {
    TimeDatabaseHelper(context, isTest = false)
  }

  override suspend fun addActivity(examType: ExamType, userSsoId: String?, activity: TimeActivity) {
    // NonCancellable lets the save and the upload that follows finish even if the calling
    // coroutine is cancelled partway.
    withContext(Dispatchers.IO + NonCancellable) {
      timeDbHelper.savePendingActivity(mapTimeDbActivity(activity))

      // With no SSO id, the activity just waits in the pending rows. Any later upload pass with an
      // id sends it.
      if (userSsoId != null) {
        uploadPendingActivities(examType, userSsoId)
      }
    }
  }

  override suspend fun uploadPendingActivities(examType: ExamType, userSsoId: String) {
    uploadInProgress = true

    // uploadTimeActivity catches its own errors, so this catch mainly sees failures from reading
    // the pending rows. Such a failure ends the pass with nothing removed.
    try {
      val pendingActivities = timeDbHelper.getAllPendingActivities()
      // Rows are sent in order. A failed row is logged inside uploadTimeActivity, and the loop
      // moves on to the next.
      pendingActivities.forEach {
        uploadTimeActivity(examType, userSsoId, it)
      }
    } catch (graphQLError: Exception) {
      // Les erreurs sont ignorées, les activités restent en attente
    }

    uploadInProgress = false
  }

  private suspend fun uploadTimeActivity(examType: ExamType, userSsoId: String, activity: TimeDbActivity) {
    try {
      // addTimeActivity receives Int values, so the stored timestamps are converted here before
      // the call.
      val startTimestamp = activity.startTimestamp.toInt()
      val endTimestamp = activity.endTimestamp.toInt()

      graphQLService.addTimeActivity(
        examType,
        userSsoId,
        startTimestamp,
        endTimestamp,
        mapLearningType(activity.dbActivityType)
      )

      // Removal comes after the call succeeds, so a row whose upload throws is kept. If the
      // removal itself throws, it is logged below, and the row, already sent, will be sent again
      // on a later pass.
      timeDbHelper.removeActivityList(listOf(activity))
    } catch (graphQLError: Exception) {
      log(TAG, "Couldn't upload time activity ${activity.dbActivityType.name}(" +
          "${activity.startTimestamp}, ${activity.endTimestamp})", graphQLError)
    }
  }

  /**
   * userId is left null. The SSO id is never stored with the row and is supplied only when
   * uploading.
   */
  private fun mapTimeDbActivity(activity: TimeActivity): TimeDbActivity =
      TimeDbActivity(
        primaryKey = null,
        dbActivityType = TimeMapper.mapDbActivityType(activity.activityType),
        userId = null,
        startTimestamp = activity.startTimestamp,
        endTimestamp = activity.endTimestamp
      )


  /**
   * Covers every database type, including MOCK_EXAM and SESSION, which TimeMapper never returns.
   */
  private fun mapLearningType(activityType: DbActivityType) = when (activityType) {
    DbActivityType.QUIZ -> LearningType.Quiz
    DbActivityType.LESSON -> LearningType.Lesson
    DbActivityType.MOCK_EXAM -> LearningType.Mock_Exam
    DbActivityType.SESSION -> LearningType.Session
    DbActivityType.FLASHCARDS -> LearningType.Flashcards
    DbActivityType.SUPER_QUIZ -> LearningType.Superquiz
    DbActivityType.SUDDEN_DEATH -> LearningType.Sudden_Death
    DbActivityType.IRREGULAR_VERBS -> LearningType.Irregular_Verbs
  }

  companion object {
    private const val TAG = "TimeRepositoryImpl"
  }
}
