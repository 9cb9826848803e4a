package com.garrino.examen.domain.report

/**
 * A reason a user can give when reporting content: its id as the server knows it and the label
 * shown.
 */
data class ReportContentReason(
    val id: String,
    val name: String
)
