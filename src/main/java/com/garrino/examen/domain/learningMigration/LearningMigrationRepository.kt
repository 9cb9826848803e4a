/*
 * Contract for migrating data and deleting media for one exam type, returning a Boolean.
 */
package com.garrino.examen.domain.learningMigration

import com.garrino.examen.domain.ExamType

interface LearningMigrationRepository {

    suspend fun migrateAndDeleteMedia(examType: ExamType): Boolean
}
