/*
 * Maps each Section to the resources that show it: the exam name, a class name that can be null,
 * and the exam picture. The two analytics properties are derived by splitting the enum name at its
 * first underscore. fromSection finds the entry for a Section.
 */
package com.garrino.examen.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garrino.examen.R
import com.garrino.examen.domain.section.Section

/**
 * How a class level is shown: the exam it prepares, the class when the exam spans several, and
 * the exam's picture.
 */
enum class SectionModel(
    val section: Section,
    @StringRes val examNameResId: Int,
    @StringRes val classNameResId: Int?,
    @DrawableRes val examImageResId: Int
) {
    /**
     * SECONDE and BAC_PRO have no class name. As for analytics, TERMINALE_GENERALE gives the level
     * "terminale" and the course "generale", while SECONDE gives "seconde" and a null course.
     */
    SECONDE(Section.SECONDE, R.string.section_exam_seconde, null, R.drawable.ic_exam_seconde),
    PREMIERE_GENERALE(Section.PREMIERE_GENERALE, R.string.section_exam_bac_general, R.string.section_class_premiere, R.drawable.ic_exam_bac_general),
    TERMINALE_GENERALE(Section.TERMINALE_GENERALE, R.string.section_exam_bac_general, R.string.section_class_terminale, R.drawable.ic_exam_bac_general),
    PREMIERE_ST2S(Section.PREMIERE_ST2S, R.string.section_exam_st2s, R.string.section_class_premiere, R.drawable.ic_exam_st2s),
    TERMINALE_ST2S(Section.TERMINALE_ST2S, R.string.section_exam_st2s, R.string.section_class_terminale, R.drawable.ic_exam_st2s),
    PREMIERE_STI2D(Section.PREMIERE_STI2D, R.string.section_exam_sti2d, R.string.section_class_premiere, R.drawable.ic_exam_sti2d),
    TERMINALE_STI2D(Section.TERMINALE_STI2D, R.string.section_exam_sti2d, R.string.section_class_terminale, R.drawable.ic_exam_sti2d),
    PREMIERE_STL(Section.PREMIERE_STL, R.string.section_exam_stl, R.string.section_class_premiere, R.drawable.ic_exam_stl),
    TERMINALE_STL(Section.TERMINALE_STL, R.string.section_exam_stl, R.string.section_class_terminale, R.drawable.ic_exam_stl),
    PREMIERE_STMG(Section.PREMIERE_STMG, R.string.section_exam_stmg, R.string.section_class_premiere, R.drawable.ic_exam_stmg),
    TERMINALE_STMG(Section.TERMINALE_STMG, R.string.section_exam_stmg, R.string.section_class_terminale, R.drawable.ic_exam_stmg),
    /**
     * BAC_PRO splits into the level "bac" and the course "pro".
     */
    BAC_PRO(Section.BAC_PRO, R.string.section_exam_bac_pro, null, R.drawable.ic_exam_bac_pro),
    SIXIEME(Section.SIXIEME, R.string.section_exam_brevet, R.string.section_class_sixieme, R.drawable.ic_exam_brevet),
    CINQUIEME(Section.CINQUIEME, R.string.section_exam_brevet, R.string.section_class_cinquieme, R.drawable.ic_exam_brevet),
    QUATRIEME(Section.QUATRIEME, R.string.section_exam_brevet, R.string.section_class_quatrieme, R.drawable.ic_exam_brevet),
    TROISIEME(Section.TROISIEME, R.string.section_exam_brevet, R.string.section_class_troisieme, R.drawable.ic_exam_brevet);

    /**
     * The "niveau" user property: the first word of the section name, e.g. "premiere".
     */
    val analyticsLevelProperty: String
        get() = section.name.substringBefore('_').lowercase()

    /**
     * The "filiere" user property: the rest of the section name, e.g. "stmg"; null for a single-word section.
     */
    val analyticsCourseProperty: String?
        get() = section.name.substringAfter('_', "").lowercase().ifEmpty { null }

    /**
     * fromSection scans the values in order and returns the first entry for the section. Each
     * Section appears once in this enum.
     */
    companion object {
        /**
         * Null when no section is chosen.
         */
        fun fromSection(section: Section?): SectionModel? = values().firstOrNull { it.section == section }
    }
}
