/*
 * Revision schedule with the chosen weekdays, an optional hour and minutes, and an enabled flag.
 */
package com.garrino.examen.domain.revisionsession

import java.time.DayOfWeek

data class RevisionSessionConfig(
    val dayList: List<DayOfWeek>,
    val hour: Int?,
    val minutes: Int?,
    val isEnabled: Boolean
)
