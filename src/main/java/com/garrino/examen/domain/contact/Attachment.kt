/*
 * A named file whose content is carried as a Base64 string.
 */
package com.garrino.examen.domain.contact

data class Attachment(
    val name: String,
    val base64Content: String
)
