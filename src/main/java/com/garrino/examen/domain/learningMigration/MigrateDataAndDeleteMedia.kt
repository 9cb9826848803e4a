/*
 * Use case that runs the repository's data migration and media deletion for an exam type, passing
 * its Boolean result through unchanged.
 */
package com.garrino.examen.domain.learningMigration

import com.garrino.examen.domain.ExamType

class MigrateDataAndDeleteMedia(
    private val learningMigrationRepository: LearningMigrationRepository,
) {

    suspend fun execute(examType: ExamType): Boolean {
        return learningMigrationRepository.migrateAndDeleteMedia(examType)
    }
}
