/*
 * Shows chapters in a RecyclerView, each row with a two-digit number, the chapter name and a
 * lesson or lesson-and-quiz count, and passes the tapped chapter to onChapterClick. setData
 * replaces the whole list and redraws it. Adapter positions map through getAdCount and
 * getPositionInDataList, which count no ads and return the position unchanged, so a row's position
 * is its list index. cancelRequestMedia cancels image loads tagged with the adapter's TAG.
 */
package com.garrino.examen.revision.chapterList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemChapterBinding
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.utils.cancelImageLoadingByTag
import java.util.Locale

class ChapterAdapter(
        private val context: Context,
        private val onChapterClick: (chapter: CategoryShort) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val dataList = ArrayList<CategoryShort>()

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_CHAPTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // Only chapter rows exist, so any other view type throws.
                VIEW_TYPE_CHAPTER -> ChapterViewHolder(ItemChapterBinding.inflate(inflater, parent, false))

                else -> throw IllegalStateException("Unhandled view type")
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChapterViewHolder -> {
                // The shown number is the list index plus one, so index 0 displays as 01.
                val positionInDataList = getPositionInDataList(position)
                holder.bind(dataList[positionInDataList], positionInDataList + 1)
            }
        }
    }

    /**
     * With getAdCount returning 0, this equals dataList.size.
     */
    override fun getItemCount(): Int = dataList.size + getAdCount()

    private fun getAdCount() = 0

    private fun getPositionInDataList(absolutePosition: Int) = absolutePosition

    fun onDestroy() {
    }

    /**
     * The caller's items are copied into dataList, so later changes to that list don't show until
     * setData is called again. notifyDataSetChanged rebinds every row because the whole list is
     * swapped.
     */
    fun setData(chapterList: List<CategoryShort>) {
        dataList.clear()
        dataList.addAll(chapterList)
        notifyDataSetChanged()
    }

    fun cancelRequestMedia() {
        cancelImageLoadingByTag(TAG)
    }

    /**
     * Calls onDestroy, whose body is empty, before the superclass detach.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        onDestroy()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
        private const val VIEW_TYPE_CHAPTER = 0
        private const val TAG = "ChapterAdapter"
    }

    inner class ChapterViewHolder(private val binding: ItemChapterBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(chapter: CategoryShort, chapterNumber: Int) {
            // %02d pads to two digits: chapter 3 shows 03, while chapter 12 stays 12.
            binding.chapterNumber.text = String.format(Locale.getDefault(), "%02d", chapterNumber)
            binding.titleChapter.text = chapter.name

            // The quiz count appears only when positive; otherwise the lesson-only string is used.
            if (chapter.quizCount > 0) {
                binding.quizAndLessonTotal.text =
                        context.getString(
                                R.string.lesson_and_quiz_number,
                                chapter.lessonCount,
                                chapter.quizCount
                        )
            } else {
                binding.quizAndLessonTotal.text =
                        context.getString(R.string.lesson_number, chapter.lessonCount)
            }

            // The listener is set again on every bind, so a recycled row reports the chapter it
            // now shows.
            itemView.setOnClickListener { onChapterClick(chapter) }
        }
    }
}
