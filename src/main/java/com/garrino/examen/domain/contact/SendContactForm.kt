/*
 * Wraps the repository behind a single execute call.
 */
package com.garrino.examen.domain.contact

import com.garrino.examen.domain.ExamType

class SendContactForm(
    private val contactFormRepository: ContactFormRepository
) {

    /**
     * Passes both arguments on unchanged; nothing is caught, so a repository failure reaches the
     * caller.
     */
    suspend fun execute(examType: ExamType, contactForm: ContactForm) {
        return contactFormRepository.sendContactForm(examType, contactForm)
    }
}
