/*
 * Declares one suspending lookup per exam type whose RemoteMessage result may be null.
 */
package com.garrino.examen.domain.remoteMessage

import com.garrino.examen.domain.ExamType

interface RemoteMessageRepository {
    suspend fun getRemoteMessage(examType: ExamType): RemoteMessage?
}
