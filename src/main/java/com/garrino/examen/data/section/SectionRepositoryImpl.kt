/*
 * Stores the chosen school section as a root category id in a private SharedPreferences file, and
 * translates between sections, their database name codes and those ids. To read a section for an
 * exam type, it takes the stored id, or else maps an integer from another preferences file through
 * getGutenbergSectionId, then keeps the section only if it belongs to that exam type. When nothing
 * resolves, the excluded topic list is cleared as a side effect. The same file holds that
 * exclusion list as a comma-joined string, which isCategoryCompatibleWithClassChoice checks.
 */
package com.garrino.examen.data.section

import android.content.Context
import com.garrino.examen.data.R
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository

class SectionRepositoryImpl(
    private val context: Context
) : SectionRepository {

    /**
     * A stored id always wins over the fallback, even when it belongs to the other exam type: with
     * TERMINALE_GENERALE's id stored, asking for BREVET returns null, because ?: only applies when
     * the key is absent.
     */
    override fun getSection(exam: ExamType): Section? =
        getSectionFromRootCategoryId(
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_SECTION_ROOT_CATEGORY_ID, null)
                ?: getGutenbergSectionId(
                    context.getSharedPreferences("EXAMEN_PREFERENCES", Context.MODE_PRIVATE)
                        .getInt("DATABASE_ID_KEY", -1)
                ),
            exam
        ).also {
            // Clearing here means a missing or mismatched section also drops any previously
            // excluded topics, so every category then counts as compatible.
            if (it == null) setTopicFilters(emptyList())
        }

    /**
     * Only the root category id is written; once this key exists, the integer fallback read by
     * getSection is never consulted again.
     */
    override fun setSection(section: Section) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(
                KEY_SECTION_ROOT_CATEGORY_ID,
                getSectionRootCategoryId(section)
            )
            .apply()
    }

    /**
     * Throws IllegalStateException with the localized no-section message when no section resolves
     * for this exam type, and through getSection it may also clear the topic filters.
     */
    override fun getSectionDbName(examType: ExamType): String =
        getSectionDbName(
            getSection(examType)
                ?: error(context.getString(R.string.no_section_selected))
        )

    /**
     * The when has no else, so adding a Section value fails to compile here and in
     * getSectionRootCategoryId until a mapping is added.
     */
    override fun getSectionDbName(section: Section): String =
        when (section) {
            Section.SECONDE -> "SECONDE"
            Section.PREMIERE_GENERALE -> "1G"
            Section.TERMINALE_GENERALE -> "TG"
            Section.PREMIERE_ST2S -> "1ST2S"
            Section.TERMINALE_ST2S -> "TST2S"
            Section.PREMIERE_STI2D -> "1STI2D"
            Section.TERMINALE_STI2D -> "TSTI2D"
            Section.PREMIERE_STL -> "1STL"
            Section.TERMINALE_STL -> "TSTL"
            Section.PREMIERE_STMG -> "1STMG"
            Section.TERMINALE_STMG -> "TSTMG"
            Section.BAC_PRO -> "BAC_PRO"
            Section.SIXIEME -> "6BREVET"
            Section.CINQUIEME -> "5BREVET"
            Section.QUATRIEME -> "4BREVET"
            Section.TROISIEME -> "3BREVET"
        }

    /**
     * Inverse of the mapping above; the match is exact and case-sensitive, so any other string
     * returns null.
     */
    override fun getSectionByDbName(dbName: String): Section? =
        when(dbName) {
            "SECONDE" -> Section.SECONDE
            "1G" -> Section.PREMIERE_GENERALE
            "TG" -> Section.TERMINALE_GENERALE
            "1ST2S" -> Section.PREMIERE_ST2S
            "TST2S" -> Section.TERMINALE_ST2S
            "1STI2D" -> Section.PREMIERE_STI2D
            "TSTI2D" -> Section.TERMINALE_STI2D
            "1STL" -> Section.PREMIERE_STL
            "TSTL" -> Section.TERMINALE_STL
            "1STMG" -> Section.PREMIERE_STMG
            "TSTMG" -> Section.TERMINALE_STMG
            "BAC_PRO" -> Section.BAC_PRO
            "6BREVET" -> Section.SIXIEME
            "5BREVET" -> Section.CINQUIEME
            "4BREVET" -> Section.QUATRIEME
            "3BREVET" -> Section.TROISIEME
            else -> null
        }

    /**
     * Fails the same way as getSectionDbName(examType) when no section resolves.
     */
    override fun getRootCategoryId(examType: ExamType): String =
        getSectionRootCategoryId(
            getSection(examType) ?: error(context.getString(R.string.no_section_selected))
        )

    /**
     * If no exclusion list has ever been saved, or it is empty, every category is compatible.
     */
    override fun isCategoryCompatibleWithClassChoice(categoryId: String): Boolean =
        !getExcludedTopicFilterIdList().contains(categoryId)

    /**
     * Ids must not contain commas, since the reader splits on them. An empty list is stored as an
     * empty string, which reads back as an empty list.
     */
    override fun setTopicFilters(excludedTopicIdList: List<String>) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_EXLCUDED_TOPIC_FILTER_ID_LIST, excludedTopicIdList.joinToString(","))
            .apply()
    }

    /**
     * Each id here must also appear in the matching ForBac or ForBrevet lookup, or a section saved
     * by setSection will read back as null.
     */
    private fun getSectionRootCategoryId(section: Section): String =
        when (section) {
            Section.SECONDE -> "600eab128bc486d42203f9a5"
            Section.PREMIERE_GENERALE -> "600eaaf28bc486d42203d6dc"
            Section.TERMINALE_GENERALE -> "600eab508bc486d422044fd3"
            Section.PREMIERE_ST2S -> "600eaaf98bc486d42203d854"
            Section.TERMINALE_ST2S -> "600eaaf28bc486d42203d69b"
            Section.PREMIERE_STI2D -> "600eaaf58bc486d42203d796"
            Section.TERMINALE_STI2D -> "600eaaed8bc486d42203d628"
            Section.PREMIERE_STL -> "600eaaf58bc486d42203d75a"
            Section.TERMINALE_STL -> "600eaaed8bc486d42203d5e5"
            Section.PREMIERE_STMG -> "600eaaf28bc486d42203d6e3"
            Section.TERMINALE_STMG -> "600eaae88bc486d42203c028"
            Section.BAC_PRO -> "600eab788bc486d422048463"
            Section.SIXIEME -> "63468634b425493cf0cccc81"
            Section.CINQUIEME -> "600eab798bc486d42204847c"
            Section.QUATRIEME -> "600eab5a8bc486d422045dd5"
            Section.TROISIEME -> "600eaaf98bc486d42203d893"
        }

    /**
     * Splitting by exam type is what rejects a stored section of the wrong level; a null id falls
     * into else and gives null in both branches.
     */
    private fun getSectionFromRootCategoryId(
        rootCategoryId: String?,
        exam: ExamType
    ): Section? =
        when (exam) {
            ExamType.BAC -> getSectionFromRootCategoryIdForBac(rootCategoryId)
            ExamType.BREVET -> getSectionFromRootCategoryIdForBrevet(rootCategoryId)
        }

    private fun getSectionFromRootCategoryIdForBrevet(rootCategoryId: String?): Section? =
        when (rootCategoryId) {
            "63468634b425493cf0cccc81" -> Section.SIXIEME
            "600eab798bc486d42204847c" -> Section.CINQUIEME
            "600eab5a8bc486d422045dd5" -> Section.QUATRIEME
            "600eaaf98bc486d42203d893" -> Section.TROISIEME
            else -> null
        }

    private fun getSectionFromRootCategoryIdForBac(rootCategoryId: String?): Section? =
        when (rootCategoryId) {
            "600eab128bc486d42203f9a5" -> Section.SECONDE
            "600eaaf28bc486d42203d6dc" -> Section.PREMIERE_GENERALE
            "600eab508bc486d422044fd3" -> Section.TERMINALE_GENERALE
            "600eaaf98bc486d42203d854" -> Section.PREMIERE_ST2S
            "600eaaf28bc486d42203d69b" -> Section.TERMINALE_ST2S
            "600eaaf58bc486d42203d796" -> Section.PREMIERE_STI2D
            "600eaaed8bc486d42203d628" -> Section.TERMINALE_STI2D
            "600eaaf58bc486d42203d75a" -> Section.PREMIERE_STL
            "600eaaed8bc486d42203d5e5" -> Section.TERMINALE_STL
            "600eaaf28bc486d42203d6e3" -> Section.PREMIERE_STMG
            "600eaae88bc486d42203c028" -> Section.TERMINALE_STMG
            "600eab788bc486d422048463" -> Section.BAC_PRO
            else -> null
        }

    /**
     * Splitting an empty string gives one empty element, which the isNotBlank filter removes, so
     * "" becomes an empty list and "a,,b" becomes [a, b].
     */
    private fun getExcludedTopicFilterIdList(): List<String> =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(KEY_EXLCUDED_TOPIC_FILTER_ID_LIST, null)
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?: emptyList()

    /**
     * The argument defaults to -1 when DATABASE_ID_KEY is absent, and that value falls into else
     * and returns null.
     */
    private fun getGutenbergSectionId(learningSectionId: Int): String? =
        when (learningSectionId) {
            // Lycée
            5124 -> "600eab128bc486d42203f9a5" // 2nde
            4715 -> "600eaaf28bc486d42203d6dc" // 1ère générale
            6468 -> "600eab508bc486d422044fd3" // Terminale générale
            4731 -> "600eaaf98bc486d42203d854" // 1ère ST2S
            4709 -> "600eaaf28bc486d42203d69b" // Term ST2S
            4726 -> "600eaaf58bc486d42203d796" // 1ère STI2D
            4704 -> "600eaaed8bc486d42203d628" // Term STI2D
            4721 -> "600eaaf58bc486d42203d75a" // 1ère STL
            4699 -> "600eaaed8bc486d42203d5e5" // Term STL
            4716 -> "600eaaf28bc486d42203d6e3" // 1ère STMG
            4588 -> "600eaae88bc486d42203c028" // Term STMG
            7238 -> "600eab788bc486d422048463" // Bac Pro
            // Collège
            10294 -> "63468634b425493cf0cccc81" // 6ème
            8362 -> "600eab798bc486d42204847c" // 5ème
            6631 -> "600eab5a8bc486d422045dd5" // 4ème
            4736 -> "600eaaf98bc486d42203d893" // 3ème
            // Unsupported
            else -> null
        }

    companion object {
        private const val PREFERENCES = "SECTION_PREFERENCES"
        private const val KEY_SECTION_ROOT_CATEGORY_ID = "SECTION_ROOT_CATEGORY_ID"
        private const val KEY_EXLCUDED_TOPIC_FILTER_ID_LIST = "EXCLUDED_TOPIC_FILTER_ID_LIST"
    }
}
