/*
 * Suspending contract to store and read the revision session config; reading may return null.
 */
package com.garrino.examen.domain.revisionsession

interface RevisionSessionRepository {

    suspend fun setRevisionSessionConfig(session: RevisionSessionConfig)

    suspend fun getRevisionSessionConfig(): RevisionSessionConfig?

}
