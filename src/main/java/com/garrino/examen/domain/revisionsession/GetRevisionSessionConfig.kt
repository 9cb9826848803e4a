/*
 * Use case that returns the revision session config from the repository, or null when there is
 * none.
 */
package com.garrino.examen.domain.revisionsession

class GetRevisionSessionConfig(private val revisionSessionRepository: RevisionSessionRepository) {

    suspend fun execute(): RevisionSessionConfig? {
        return revisionSessionRepository.getRevisionSessionConfig()
    }
}
