/*
 * Loads the reviews for an exam type from a bundled raw JSON resource off the main thread and
 * converts each parsed entry into a domain Review.
 */
package com.garrino.examen.data.review

import android.content.Context
import com.garrino.examen.data.R
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.review.Review
import com.garrino.examen.domain.review.ReviewRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

class ReviewRepositoryImpl(private val context: Context) : ReviewRepository {

    override suspend fun getReviewList(examType: ExamType): List<Review> = withContext(Dispatchers.IO) {
        // Each exam type reads its own raw file.
        val resource = when (examType) {
            ExamType.BAC -> R.raw.bac_reviews
            ExamType.BREVET -> R.raw.brevet_reviews
        }
        val content =
            context.resources.openRawResource(resource).source().buffer().readUtf8()

        // TypeToken supplies the full List of ReviewEntity type, which erasure would otherwise
        // hide from Gson.
        Gson().fromJson<List<ReviewEntity>>(
            content,
            TypeToken.getParameterized(List::class.java, ReviewEntity::class.java).type
        ).map { Review(it.pseudo, it.mark, it.comment) }
    }
}
