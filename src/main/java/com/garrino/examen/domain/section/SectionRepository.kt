package com.garrino.examen.domain.section

import com.garrino.examen.domain.ExamType

interface SectionRepository {

    fun getSection(exam: ExamType): Section?

    fun setSection(section: Section)

    /**
     * Unlike getSection, these lookups return non-null for every exam type.
     */
    fun getRootCategoryId(examType: ExamType): String

    fun getSectionDbName(examType: ExamType): String

    /**
     * Overload that maps a section directly, without going through an exam type.
     */
    fun getSectionDbName(section: Section): String

    /**
     * Returns null when the name matches no section.
     */
    fun getSectionByDbName(dbName: String): Section?

    fun setTopicFilters(excludedTopicIdList: List<String>)

    /**
     * vérifie si une catégorie de sujet est compatible avec le niveau choisi par l'utilisateur (>= lycée : la catégorie ne doit pas être rattachée au niveau collège)
     *
     * @param categoryId id de la catégorie du sujet
     * @return true si compatible
     */
    fun isCategoryCompatibleWithClassChoice(categoryId: String): Boolean
}
