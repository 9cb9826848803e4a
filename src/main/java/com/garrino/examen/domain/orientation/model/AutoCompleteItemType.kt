/*
 * Lists the five categories an autocomplete result can belong to.
 */
package com.garrino.examen.domain.orientation.model

enum class AutoCompleteItemType {
    DIPLOMA, SECTOR, SCHOOL_TYPE, SCHOOL_NAME, JOB
}
