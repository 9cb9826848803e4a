/*
 * Shows a searchable FAQ as one list: a header row of category chips, followed by collapsible
 * question cards. setData stores the full question list and the category labels, and shows every
 * question. When a chip is tapped, FaqCategoryAdapter calls back onCategorySelected, which
 * rebuilds the filtered list and collapses all cards. Adapter position 0 is always the header, so
 * a question's index in filteredFaqQuestionList is its adapter position minus one.
 */
package com.garrino.examen.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.R
import com.garrino.examen.databinding.ItemCollapsingCardBinding
import com.garrino.examen.databinding.ItemFaqHeaderBinding
import com.garrino.examen.domain.faq.FaqQuestion
import com.garrino.examen.utils.setHtml

class FaqAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_QUESTION = 1
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private val faqQuestionList = mutableListOf<FaqQuestion>()
    /**
     * The "all categories" label is at index 0, ahead of the real categories.
     */
    private val faqCategoryList = mutableListOf<String>()
    /**
     * Holds what is actually displayed. It is a subset of faqQuestionList, in the same order.
     */
    private val filteredFaqQuestionList = mutableListOf<FaqQuestion>()

    /**
     * Holds indices into filteredFaqQuestionList, not adapter positions, for the cards that are
     * open.
     */
    private val expandedPositionList = mutableListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemFaqHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_QUESTION -> {
                val binding = ItemCollapsingCardBinding.inflate(inflater, parent, false)
                QuestionViewHolder(binding)
            }
            else -> throw IllegalStateException("Unhandled view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is QuestionViewHolder -> holder.bind(filteredFaqQuestionList[position - 1], position - 1)
        }
    }

    /**
     * The extra row is the header, so an empty question list still gives a count of 1.
     */
    override fun getItemCount(): Int = filteredFaqQuestionList.size + 1

    fun setData(faqQuestionList: List<FaqQuestion>, categoryList: List<String>) {
        faqCategoryList.clear()
        // The label is placed first to match FaqCategoryAdapter's default selection, index 0.
        faqCategoryList.add(context.getString(R.string.all_faq_categories))
        faqCategoryList.addAll(categoryList)
        this.faqQuestionList.clear()
        this.faqQuestionList.addAll(faqQuestionList)
        filteredFaqQuestionList.clear()
        filteredFaqQuestionList.addAll(faqQuestionList)
        notifyDataSetChanged()
    }

    private fun onCategorySelected(category: String) {
        filteredFaqQuestionList.clear()
        filteredFaqQuestionList.addAll(
            faqQuestionList.filter {
                // The selection is matched by string equality against the localized "all" label,
                // which then lets every question through.
                category == context.getString(R.string.all_faq_categories) ||
                    it.category == category
            }
        )
        // Filtering shifts the indices, so the old expanded indices would open the wrong cards.
        expandedPositionList.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_QUESTION
    }

    inner class HeaderViewHolder(private val binding: ItemFaqHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The chip list's adapter is created only once. It keeps a reference to
            // faqCategoryList, so the later notifyDataSetChanged call is enough to show a new
            // setData.
            if (binding.root.adapter == null)
                binding.root.adapter = FaqCategoryAdapter(context, faqCategoryList, ::onCategorySelected)
            else
                binding.root.adapter?.notifyDataSetChanged()
        }
    }

    inner class QuestionViewHolder(private val binding: ItemCollapsingCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(question: FaqQuestion, positionInList: Int) {

            binding.collapsingCardTitle.text = question.label
            binding.collapsingCardContent.setHtml(question.answer)

            // View holders are recycled, so the open or closed state must be reapplied on every
            // bind.
            if (expandedPositionList.contains(positionInList))
                displayExpandedState()
            else
                displayCollapsedState()

            // The listener captures the index used at this bind, and the next bind replaces it.
            binding.collapsingCardTitle.setOnClickListener {

                if (expandedPositionList.contains(positionInList)) {
                    // With a MutableList<Int>, remove deletes the matching value rather than the
                    // entry at that index. Removing by index is removeAt.
                    expandedPositionList.remove(positionInList)
                    displayCollapsedState()
                } else {
                    expandedPositionList.add(positionInList)
                    displayExpandedState()
                }
            }
        }

        /**
         * Shows an up arrow at the end of the title and reveals the answer.
         */
        private fun displayExpandedState() {
            binding.collapsingCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_definition_up, 0)
        binding.collapsingCardContent.visibility = View.VISIBLE
        }

        /**
         * Shows a down arrow, and GONE frees the answer's space in the layout.
         */
        private fun displayCollapsedState() {
            binding.collapsingCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_definition_down, 0)
        binding.collapsingCardContent.visibility = View.GONE
        }
    }
}
