/*
 * Enumerates the four intent kinds accepted by intent-type autocompletion.
 */
package com.garrino.examen.domain.orientation.model

enum class LeadIntentType {
    DIPLOMA, SECTOR, SCHOOL, JOB
}
