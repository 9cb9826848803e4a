/*
 * Builds a likely-subject list: an optional header with the category comment, then one row per
 * LikelySubjectSection. The header exists only when the comment is not null or blank, and
 * getItemCount, getItemViewType and onBindViewHolder each apply that test to shift positions by
 * one. Section rows take their look from the level and list their subject names.
 */
package com.garrino.examen.likelysubject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemLikelySubjectBinding
import com.garrino.examen.databinding.ItemLikelySubjectHeaderBinding
import com.garrino.examen.databinding.ItemLikelySubjectSectionBinding

internal class LikelySubjectAdapter(
    private val context: Context,
    private val categoryComment: String?,
    private val likelySubjectSectionList: List<LikelySubjectSection>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SUBJECT_SECTION = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                ItemLikelySubjectHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_TYPE_SUBJECT_SECTION -> SubjectSectionViewHolder(
                ItemLikelySubjectSectionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> error("Unhandled view type $viewType")
        }

    /**
     * Header rows take the comment; section rows are offset by one when the header exists, so with
     * a comment position 1 binds section 0, and without one position 0 does.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is HeaderViewHolder -> holder.bind(categoryComment)
        is SubjectSectionViewHolder -> holder.bind(
            likelySubjectSectionList[
                if (!categoryComment.isNullOrBlank()) position - 1 else position
            ]
        )
        else -> Unit
    }

    /**
     * One extra row for the header: two sections with a comment give 3 items, with a blank comment
     * 2.
     */
    override fun getItemCount() = likelySubjectSectionList.size +
            if (!categoryComment.isNullOrBlank()) 1 else 0

    /**
     * Only position 0 can be the header, and only when the comment has text.
     */
    override fun getItemViewType(position: Int) =
        if (!categoryComment.isNullOrBlank() && position == 0) VIEW_TYPE_HEADER
        else VIEW_TYPE_SUBJECT_SECTION

    inner class SubjectSectionViewHolder(
        private val binding: ItemLikelySubjectSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: LikelySubjectSection) {
            // Levels 1 to 3 pick a drawable and strings; any other level leaves the indicator,
            // title and description as the recycled view last had them.
            when (section.level) {
                1 -> {
                    binding.indicator.setBackgroundResource(R.drawable.bg_subject_level_1)
                    binding.title.text = context.getString(R.string.subject_title_level_1)
                    binding.description.text = context.getString(R.string.subject_description_level_1)
                }
                2 -> {
                    binding.indicator.setBackgroundResource(R.drawable.bg_subject_level_2)
                    binding.title.text = context.getString(R.string.subject_title_level_2)
                    binding.description.text = context.getString(R.string.subject_description_level_2)
                }
                3 -> {
                    binding.indicator.setBackgroundResource(R.drawable.bg_subject_level_3)
                    binding.title.text = context.getString(R.string.subject_title_level_3)
                    binding.description.text = context.getString(R.string.subject_description_level_3)
                }
            }

            // Cleared first because a recycled holder may still hold the subject views of the
            // section it showed before.
            binding.subjectContainer.removeAllViews()
            for (subjectName in section.subjectNameList) {
                // Inflated with attachToParent true, so each subject view is added to the
                // container directly; the binding is kept only to set its text.
                ItemLikelySubjectBinding.inflate(inflater, binding.subjectContainer, true)
                    .also { it.root.text = subjectName }
            }
        }
    }

    inner class HeaderViewHolder(
        private val binding: ItemLikelySubjectHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: String?) {
            binding.comment.text = comment
        }
    }
}
