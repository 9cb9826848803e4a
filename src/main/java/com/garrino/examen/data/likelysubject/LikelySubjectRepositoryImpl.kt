/*
 * Looks up the section stored for an exam type and maps it to the code that names its remote JSON
 * file. It then downloads that file through ServiceLikelySubject and converts the entities into
 * domain categories. The whole call runs on the IO dispatcher. A missing section ends it with an
 * IllegalStateException carrying a localized message.
 */
package com.garrino.examen.data.likelysubject

import android.content.Context

import com.garrino.examen.data.R
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.likelysubject.LikelySubject
import com.garrino.examen.domain.likelysubject.LikelySubjectCategory
import com.garrino.examen.domain.likelysubject.LikelySubjectRepository
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikelySubjectRepositoryImpl(
    private val context: Context,
    private val sectionRepository: SectionRepository,
) : LikelySubjectRepository {

    /**
     * Built on first use, so constructing the repository creates no Retrofit client.
     */
    private val service: ServiceLikelySubject by lazy { ServiceLikelySubject(context) }

    override suspend fun getLikelySubjectCategoryList(examType: ExamType): List<LikelySubjectCategory> = withContext(Dispatchers.IO) {

        // A null section means none is stored for this exam type, so throwing here stops the
        // request before any network call.
        val section = sectionRepository.getSection(examType)
            ?: throw IllegalStateException(context.getString(R.string.no_section_selected))

        // Suffix of the remote JSON file name for the selected section
        val sectionUnique = when (section) {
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
            // The collège levels share the BREVET suffix, so QUATRIEME, for example, requests
            // Sujets_Probables_4BREVET.json.
            Section.SIXIEME -> "6BREVET"
            Section.CINQUIEME -> "5BREVET"
            Section.QUATRIEME -> "4BREVET"
            Section.TROISIEME -> "3BREVET"
        }
        val list = service.geLikelySubjectCategoryList(sectionUnique)
        // Copies each field one to one, and subjects become LikelySubject(name, level) in their
        // original order.
        return@withContext list.map {
            LikelySubjectCategory(
                categoryName = it.categoryName,
                categoryImageUrl = it.categoryImageUrl,
                subjectList = it.subjectList.map { subject -> LikelySubject(subject.name, subject.level) },
                comment = it.comment,
            )
        }
    }
}
