/*
 * Forwards the exam type to RemoteMessageRepository and returns its nullable RemoteMessage
 * unchanged, so callers must handle null.
 */
package com.garrino.examen.domain.remoteMessage

import com.garrino.examen.domain.ExamType

class GetRemoteMessage(private val remoteMessageRepository: RemoteMessageRepository) {
    suspend fun execute(examType: ExamType) = remoteMessageRepository.getRemoteMessage(examType)
}
