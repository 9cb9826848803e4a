/*
 * Serializable revision slot with a nullable id, a category, start and end times in seconds, and a
 * notification flag.
 */
package com.garrino.examen.domain.planning

import com.garrino.examen.domain.revision.model.CategoryShort

import java.io.Serializable

data class RevisionSlot(
    val id: Int?,
    val category: CategoryShort,
    val startTimestampInSec: Long,
    val endTimestampInSec: Long,
    val sendNotification: Boolean
) : Serializable
