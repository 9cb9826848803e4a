package com.garrino.examen.data.type

/**
 * Attachment input
 *
 * @param name - Attachment name
 *
 * @param content - File content
 */
data class AttachmentInput(
    val name: String,
    val content: String,
)
