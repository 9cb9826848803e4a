/*
 * Passes an exam type to the news repository and returns its result, which may be null.
 */
package com.garrino.examen.domain.news

import com.garrino.examen.domain.ExamType

class GetNews(private val newsRepository: NewsRepository) {
    suspend fun execute(examType: ExamType): News? {
        return newsRepository.getNews(examType)
    }
}
