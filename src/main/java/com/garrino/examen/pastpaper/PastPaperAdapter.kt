/*
 * Lists past papers in a RecyclerView whose first row is a filter bar, followed by the papers
 * matching the current filter. Adapter positions are offset by one for that header row. Whenever a
 * different filter chip is chosen, the filtered list is rebuilt from the full list and the whole
 * adapter is refreshed. Paper rows gate clicks on premium access: a premium paper tapped by a
 * non-premium user calls the dialog callback instead of the paper callback.
 */
package com.garrino.examen.pastpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.R
import com.garrino.examen.databinding.ItemPastPaperBinding
import com.garrino.examen.databinding.ItemPastPaperFiltersBinding
import com.garrino.examen.domain.trainingpaper.model.PastPaper
import com.garrino.examen.domain.trainingpaper.model.PastPaperType

class PastPaperAdapter(
    private val context                : Context,
    private val pastPaperList            : List<PastPaper>,
    private val isUserPremium          : Boolean,
    private val onPaperClick           : (pastPaper : PastPaper) -> Unit,
    private val displayPremiumAccessDialog : () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Starts as the full list, matching the initial ALL filter; updateFilteredList later replaces
     * it with a filtered copy or the full list again.
     */
    private var filteredPastPaperList: List<PastPaper> = pastPaperList
    /**
     * Shared by both holder types: the header reads it to mark the active chip, and
     * updateFilteredList reads it to choose the rows.
     */
    private var currentFilter: Filter = Filter.ALL

    /**
     * @see RecyclerView.Adapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FILTER) {
            FilterViewHolder(ItemPastPaperFiltersBinding.inflate(inflater, parent, false))
        } else {
            PastPaperViewHolder(ItemPastPaperBinding.inflate(inflater, parent, false))
        }
    }


    /**
     * @see RecyclerView.Adapter.onBindViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paper rows subtract one to skip the header, so position 1 shows the first filtered
        // paper.
        if (holder is FilterViewHolder)         holder.bind()
        else if (holder is PastPaperViewHolder) holder.bind(filteredPastPaperList[position - 1])
    }

    /**
     * @see RecyclerView.Adapter.getItemCount
     */
    override fun getItemCount() : Int {
        // The extra item is the filter header, which stays visible even when no paper matches: 0
        // papers gives a count of 1.
        return filteredPastPaperList.size + 1
    }


    /**
     * @see RecyclerView.Adapter.getItemViewType
     */
    override fun getItemViewType(position: Int) : Int {
        // Only position 0 is the header; every other position is a paper row.
        return if (position == 0) VIEW_TYPE_FILTER else VIEW_TYPE_PAPER
    }

    /**
     * Each value other than ALL maps to one PastPaperType in updateFilteredList: SUBJECT to
     * SUBJECT, CORRECTED_SUBJECTS to SUBJECT_AND_CORRECTION, CORRECTIONS to CORRECTION.
     */
    enum class Filter {
        ALL,
        SUBJECT,
        CORRECTED_SUBJECTS,
        CORRECTIONS
    }



    /* Related to the Filter List */
    inner class FilterViewHolder(
        private val binding : ItemPastPaperFiltersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the data to the ViewHolder's views
         */
        fun bind() {
            // Selection is re-derived from currentFilter on every bind, so a recycled or refreshed
            // header always marks the active chip.
            binding.filterAll.isSelected               = currentFilter == Filter.ALL
            binding.filterSubjects.isSelected          = currentFilter == Filter.SUBJECT
            binding.filterCorrectedSubjects.isSelected = currentFilter == Filter.CORRECTED_SUBJECTS
            binding.filterCorrections.isSelected       = currentFilter == Filter.CORRECTIONS

            binding.filterAll.setOnClickListener      { selectFilter(Filter.ALL)               }
            binding.filterSubjects.setOnClickListener { selectFilter(Filter.SUBJECT)           }
            binding.filterCorrectedSubjects.setOnClickListener { selectFilter(Filter.CORRECTED_SUBJECTS) }
            binding.filterCorrections.setOnClickListener { selectFilter(Filter.CORRECTIONS) }
        }


        private fun selectFilter(filter : Filter) {
            // Clicking the already active chip is ignored and does not refresh the list.
            if (currentFilter != filter) {
                // Chips are updated directly so the change shows at once, before the refresh below
                // rebinds the header anyway.
                getViewFromFilter(currentFilter).isSelected = false
                currentFilter                               = filter
                getViewFromFilter(filter).isSelected        = true

                // Refreshes every row, including this header, which then rebinds from the new
                // currentFilter.
                updateFilteredList()
            }
        }


        private fun getViewFromFilter(filter: Filter) : TextView {
            // The when is exhaustive over Filter, so a new enum value needs a chip here before
            // this compiles.
            return when (filter) {
                Filter.ALL               -> binding.filterAll
                Filter.SUBJECT           -> binding.filterSubjects
                Filter.CORRECTED_SUBJECTS -> binding.filterCorrectedSubjects
                Filter.CORRECTIONS       -> binding.filterCorrections
            }
        }
    }


    /* Related to the Past Paper List */
    inner class PastPaperViewHolder(
        private val binding : ItemPastPaperBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the data to the ViewHolder's views
         */
        fun bind(paper : PastPaper) {
            // Rows are recycled, so visibility is set in both directions; a null year hides the
            // date.
            binding.paperDate.visibility = if (paper.year == null) View.GONE
            else View.VISIBLE
            binding.paperDate.text       = paper.year?.toString()
            binding.paperTitle.text      = paper.name
            binding.paperType.text       = when (paper.type) {
                PastPaperType.SUBJECT               -> context.getString(R.string.subject)
                PastPaperType.CORRECTION            -> context.getString(R.string.correction)
                PastPaperType.SUBJECT_AND_CORRECTION -> context.getString(R.string.subject_and_correction)
            }
            // Same condition as the click handler below: the lock icon shows exactly when a tap
            // will open the premium dialog.
            binding.premiumIcon.visibility = if (paper.isPremiumAccess && !isUserPremium)
                View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                if (paper.isPremiumAccess && !isUserPremium) {
                    displayPremiumAccessDialog()
                } else {
                    onPaperClick(paper)
                }
            }
        }
    }



    private fun updateFilteredList() {
        // Every filter starts from the full list, so switching filters never narrows an already
        // filtered result.
        filteredPastPaperList = when (currentFilter) {
            Filter.ALL                -> pastPaperList
            Filter.SUBJECT            -> pastPaperList.filter { it.type == PastPaperType.SUBJECT }
            Filter.CORRECTED_SUBJECTS -> pastPaperList.filter { it.type == PastPaperType.SUBJECT_AND_CORRECTION }
            Filter.CORRECTIONS        -> pastPaperList.filter { it.type == PastPaperType.CORRECTION }
        }
        // A full refresh, since both the row count and the content of every row can change.
        notifyDataSetChanged()
    }


    companion object {
        private const val VIEW_TYPE_FILTER = 0
        private const val VIEW_TYPE_PAPER  = 1
    }
}
