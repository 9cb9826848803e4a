/*
 * Contract for loading news for an exam type; a null result is allowed.
 */
package com.garrino.examen.domain.news

import com.garrino.examen.domain.ExamType

interface NewsRepository {
    suspend fun getNews(examType: ExamType): News?
}
