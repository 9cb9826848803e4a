/*
 * Holds one topic's id, display name and whether it is currently selected.
 */
package com.garrino.examen.domain.topicFilters

data class TopicFilter(
    val topicId: String,
    val topicName: String,
    val isSelected: Boolean
)
