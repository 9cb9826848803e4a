/*
 * Pairs FAQ questions with a separate list of category names.
 */
package com.garrino.examen.domain.faq

data class FaqData (val faqQuestionList: List<FaqQuestion>, val faqCategoryList: List<String>)
