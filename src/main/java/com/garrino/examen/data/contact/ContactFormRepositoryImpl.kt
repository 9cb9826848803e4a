/*
 * Builds a ContactInput from the exam type, the signed-in user's email and the form, and submits
 * it through GraphQLService on the IO dispatcher. The exam type maps to a single ReportService,
 * which is used both as the only tag and as the service.
 */
package com.garrino.examen.data.contact

import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.type.AttachmentInput
import com.garrino.examen.data.type.ContactInput
import com.garrino.examen.data.type.ReportPlatform
import com.garrino.examen.data.type.ReportService
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.contact.ContactForm
import com.garrino.examen.domain.contact.ContactFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContactFormRepositoryImpl(private val graphQLService: GraphQLService, private val authManager: AuthManager) : ContactFormRepository {


    override suspend fun sendContactForm(examType: ExamType, contactForm: ContactForm) {
        withContext(Dispatchers.IO) {
            // getToken may return null, and the token's email may be null too; either way the
            // email falls back to an empty string and the form is still sent.
            val authenticationTokenEntity = authManager.getToken()
            val email: String = authenticationTokenEntity?.email ?: ""
            // This when has no else branch, so adding an ExamType value stops compilation here
            // until that value is mapped.
            val reportService = when (examType) {
                ExamType.BAC -> ReportService.BAC
                ExamType.BREVET ->  ReportService.BREVET
            }
            // Attachments are converted one to one and keep their order, so an empty list sends no
            // attachments.
            val attachmentList = contactForm.attachmentList.map { AttachmentInput(it.name, it.base64Content) }
            graphQLService.sendContactForm(
                ContactInput(
                    tags = listOf(reportService),
                    service = reportService,
                    email = email,
                    platform = ReportPlatform.android,
                    type = contactForm.issueType,
                    subType = contactForm.issueSubType,
                    message = contactForm.message,
                    attachments = attachmentList
                )
            )
        }
    }
}
