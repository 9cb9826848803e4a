/*
 * A support request made of an issue type and subtype, message text and any attachments.
 */
package com.garrino.examen.domain.contact

data class ContactForm(
    val issueType: String,
    val issueSubType: String,
    val message: String,
    val attachmentList: List<Attachment>
)
