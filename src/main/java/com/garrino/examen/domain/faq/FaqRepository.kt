/*
 * Contract for a suspending retrieval of FAQ data for one exam type.
 */
package com.garrino.examen.domain.faq

import com.garrino.examen.domain.ExamType

interface FaqRepository {
    suspend fun getFaqData(examType: ExamType): FaqData
}
