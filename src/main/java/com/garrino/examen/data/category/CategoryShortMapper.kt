/*
 * Maps one category node from the category list query into a CategoryShort with its lesson and
 * quiz counts, completion progress and image. Quiz and lesson ids are collected from the node
 * itself (optionally), its children and its grandchildren. Completion counts for those ids in the
 * given section are then read from the user learning database. The result is the ratio of finished
 * items to all collected items.
 */
package com.garrino.examen.data.category

import android.content.Context
import com.garrino.examen.data.CategoryListQuery
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper

class CategoryShortMapper(private val context: Context) {

    companion object {
        /**
         * Special Afnic category slug.
         */
        const val AFNIC_SLUG = "maitriser-ton-identite-numerique"
    }

    /**
     * Lazy, so the database helper is obtained only when the first category reaches the progress
     * computation.
     */
    private val dbHelper: UserDatabaseHelper by lazy {
        UserDatabaseHelper.getInstance(context)
    }

    fun mapCategoryShort(
            category: CategoryListQuery.ChildrensDatum,
            sectionId: Int,
            mustContainQuiz: Boolean,
            countRootContents: Boolean
    ): CategoryShort? {
        val quizIds = category.getQuizIdListDeep(countRootContents)
        val lessonIds = category.getLessonIdListDeep(countRootContents)
        // Returns null when there are no quizzes and either there are no lessons or
        // mustContainQuiz is set. For example, 0 quizzes and 3 lessons gives null only when
        // mustContainQuiz is true.
        if (quizIds.isEmpty() && (lessonIds.isEmpty() || mustContainQuiz)) {
            return null
        } else {
            // Reaching this line means at least one id was collected, so the divisor is never
            // zero. Example: 2 finished quizzes plus 1 finished lesson out of 3 quizzes and 1
            // lesson gives 3/4 = 0.75.
            val nbQuizWithStatusEnd = (dbHelper.db.standardQuizStatusDao().getNbQuizWithStatus(sectionId, quizIds, ContentStatus.END) +
                    dbHelper.db.lessonStatusDao().getNbLessonWithStatus(sectionId, lessonIds, ContentStatus.END)).toFloat() /
                    (quizIds.size + lessonIds.size)
            // imageUrl takes the first asset whose mime type starts with "image/", or null if none
            // matches.
            return CategoryShort(
                    id = category._id,
                    name = category.title.orEmpty(),
                    subCategoryCount = category.childrensData?.size ?: 0,
                    lessonCount = lessonIds.size,
                    quizCount = quizIds.size,
                    progress = nbQuizWithStatusEnd,
                    imageUrl = category.okulusAssets?.firstOrNull { it?.mime?.startsWith("image/") == true }?.s3swhUrl,
                    isAfnic = category.slug == AFNIC_SLUG
            )
        }

    }

    /**
     * Root quizzes are taken without a status check and only when countRootContents is true.
     * Quizzes from children and grandchildren are kept only if their status is PUBLISHED.
     */
    private fun CategoryListQuery.ChildrensDatum.getQuizIdListDeep(countRootContents: Boolean): List<String> {
        val childrensQuizIds = this.quizzes?.mapNotNull { it?._id } ?: emptyList()

        val childLevel1QuizIds = childrensData?.asSequence()
                ?.mapNotNull { it?.quizzes }
                ?.flatten()
                ?.filter { it?.status == Status.PUBLISHED } // keep only published quizzes here
                ?.mapNotNull { it?._id }
                ?.toList()
                ?: emptyList()
        val childLevel2QuizIds = childrensData?.asSequence()
                ?.mapNotNull { it?.childrensData }
                ?.flatten()
                ?.mapNotNull { it?.quizzes }
                ?.flatten()
                ?.filter { it?.status == Status.PUBLISHED } // keep only published quizzes here
                ?.mapNotNull { it?._id }
                ?.toList()
                ?: emptyList()

        // Ids are appended in this order: root, then level one, then level two. Duplicates are
        // kept, and every id counts in the progress divisor.
        return mutableListOf<String>().apply {
            if (countRootContents) addAll(childrensQuizIds)
            addAll(childLevel1QuizIds)
            addAll(childLevel2QuizIds)
        }
    }

    /**
     * Lesson counterpart of getQuizIdListDeep, with the same depth, status filtering and
     * countRootContents rule.
     */
    private fun CategoryListQuery.ChildrensDatum.getLessonIdListDeep(countRootContents: Boolean): List<String> {
        val childrensLessonIds = this.lessons?.mapNotNull { it?._id } ?: emptyList()
        val childLevel1LessonIds = childrensData?.asSequence()
                ?.mapNotNull { it?.lessons }
                ?.flatten()
                ?.filter { it?.status == Status.PUBLISHED } // keep only published lessons here
                ?.mapNotNull { it?._id }
                ?.toList()
                ?: emptyList()
        val childLevel2LessonIds = childrensData?.asSequence()
                ?.mapNotNull { it?.childrensData }
                ?.flatten()
                ?.mapNotNull { it?.lessons }
                ?.flatten()
                ?.filter { it?.status == Status.PUBLISHED } // keep only published lessons here
                ?.mapNotNull { it?._id }
                ?.toList()
                ?: emptyList()
        // Same ordering as the quiz list, and duplicate lesson ids are not removed either.
        return mutableListOf<String>().apply {
            if (countRootContents) addAll(childrensLessonIds)
            addAll(childLevel1LessonIds)
            addAll(childLevel2LessonIds)
        }
    }

}
