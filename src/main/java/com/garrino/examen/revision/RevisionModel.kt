package com.garrino.examen.revision

import com.garrino.examen.domain.news.News
import com.garrino.examen.domain.revision.model.CategoryShort

/**
 * Data shown on the revision screen: optional news, topics and premium state
 */
data class RevisionModel(val news: News?,
                         val topicList: List<CategoryShort>,
                         val isUserPremium: Boolean)
