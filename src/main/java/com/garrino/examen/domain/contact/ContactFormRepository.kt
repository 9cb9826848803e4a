/*
 * Declares the suspending call that delivers a contact form for a given exam type.
 */
package com.garrino.examen.domain.contact

import com.garrino.examen.domain.ExamType

interface ContactFormRepository {
    suspend fun sendContactForm(examType: ExamType, contactForm: ContactForm)
}
