/*
 * Use case passing the exam type straight to the repository and returning its result as is.
 */
package com.garrino.examen.domain.faq

import com.garrino.examen.domain.ExamType

class GetFaqData(private val faqRepository: FaqRepository) {
    suspend fun execute(examType: ExamType) : FaqData {
        return faqRepository.getFaqData(examType)
    }
}
