/*
 * Renders a chapter as one flat list in which String entries become sub-chapter headers and
 * LessonShort entries become lesson rows. getItemViewType picks the row kind from each entry's
 * runtime type, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * entry back before binding it. The premium flag is adapter state that lesson rows read both to
 * decide whether to show the premium icon and as the value handed to the click callback. setData
 * and updatePremiumStatus both trigger a full rebind.
 */
package com.garrino.examen.revision.chapterDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.R
import com.garrino.examen.databinding.ItemLessonBinding
import com.garrino.examen.databinding.ItemSubChapterBinding
import com.garrino.examen.domain.lesson.model.LessonShort
import com.garrino.examen.domain.lesson.model.LessonStatus

class LessonListAdapter(
    private val context: Context,
    private var isUserPremium: Boolean,
    private val onLessonClick: (LessonShort, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val inflater by lazy {
        LayoutInflater.from(context)
    }


    /**
     * Entries must be String or LessonShort; any other type makes getItemViewType throw.
     */
    private val list = ArrayList<Any>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_SUB_CHAPTER_TITLE -> {
                val binding = ItemSubChapterBinding.inflate(inflater, parent, false)
                SubChapterTitleViewHolder(binding)
            }
            VIEW_TYPE_LESSON -> {
                val binding = ItemLessonBinding.inflate(inflater, parent, false)
                LessonViewHolder(binding)
            }
            else -> {
                error("Unhandled view type $viewType")
            }
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatching on holder type relies on getItemViewType having mapped this same position to
        // the matching view type.
        when (holder) {
            is SubChapterTitleViewHolder -> {
                val title = list[position] as String
                holder.bind(title)
            }
            is LessonViewHolder -> {
                holder.bind(list[position] as LessonShort)
            }
        }
    }


    override fun getItemCount() = list.size


    /**
     * For example, ["Basics", lessonA, lessonB] gives view types 0, 1, 1.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
        is String -> VIEW_TYPE_SUB_CHAPTER_TITLE
        is LessonShort -> VIEW_TYPE_LESSON
        else -> error("Unhandled view type ${list[position]}")
    }


    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown until setData is called again.
     */
    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }


    fun updatePremiumStatus(isUserPremium: Boolean) {
        this.isUserPremium = isUserPremium
        notifyDataSetChanged()
    }


    inner class LessonViewHolder(private val binding: ItemLessonBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(lesson: LessonShort) {
            binding.lessonTitle.text = lesson.name
            // The icon shows only for a premium lesson seen by a non-premium user; for premium
            // users it is hidden on every row.
            binding.premiumIcon.visibility = if (lesson.isPremiumAccess && !isUserPremium) View.VISIBLE else View.GONE
            binding.estimatedTimeLesson.run {
                // A null reading time hides the label, so a recycled row does not keep its
                // previous text visible.
                lesson.estimatedReadingTimeInMin?.let {
                    binding.estimatedTimeLesson.text = this@LessonListAdapter.context.getString(R.string.format_estimated_time, it)
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }
            // Statuses other than the three listed leave the icon and its description unchanged.
            when (lesson.status) {
                LessonStatus.READY -> {
                    binding.lessonStatus.setImageResource(R.drawable.ic_unread)
                    binding.lessonStatus.contentDescription = context.getString(R.string.unread_lesson)
                }
                LessonStatus.IN_PROGRESS -> {
                    binding.lessonStatus.setImageResource(R.drawable.ic_progress)
                    binding.lessonStatus.contentDescription = context.getString(R.string.lesson_in_progress)
                }
                LessonStatus.DONE -> {
                    binding.lessonStatus.setImageResource(R.drawable.ic_read)
                    binding.lessonStatus.contentDescription = context.getString(R.string.lesson_read)
                }
                else -> {
                }
            }



            binding.root.setOnClickListener {
                // isUserPremium is read at click time, not bind time, so the callback gets the
                // flag as last set by updatePremiumStatus.
                onLessonClick(lesson, isUserPremium)
            }
        }

    }


    inner class SubChapterTitleViewHolder(private val binding: ItemSubChapterBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(title: String) {
            binding.root.text = title
        }


    }


    companion object {
        private const val VIEW_TYPE_SUB_CHAPTER_TITLE = 0
        private const val VIEW_TYPE_LESSON = 1
    }


}
