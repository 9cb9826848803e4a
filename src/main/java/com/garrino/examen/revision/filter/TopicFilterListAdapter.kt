/*
 * Shows a header row with a select-all checkbox followed by one checkable row per topic filter,
 * and tracks which topic ids are selected so the caller can read back the unselected ones. setData
 * copies the list, seeds the selection from each filter's isSelected flag and redraws. The header
 * and row holders read and change the shared selectedFilterIdList. Refreshes they trigger are
 * posted so the header checkbox and the rows stay in step.
 */
package com.garrino.examen.revision.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemTopicFilterBinding
import com.garrino.examen.databinding.ItemTopicFilterHeaderBinding
import com.garrino.examen.domain.topicFilters.TopicFilter

class TopicFilterListAdapter constructor(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }
    private val topicList = ArrayList<TopicFilter>()
    /**
     * Holds topicId values, not positions, so the selection is independent of row order.
     */
    private val selectedFilterIdList = ArrayList<String>()

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_FILTER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemTopicFilterHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_FILTER -> {
                val binding = ItemTopicFilterBinding.inflate(inflater, parent, false)
                FilterViewHolder(binding)
            }
            else -> {
                // getItemViewType only returns the two constants above, so this branch is not
                // reached through normal binding.
                throw IllegalStateException("Unhandled view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is FilterViewHolder) {
            // Position 0 is the header, so filters are shifted by one
            holder.bind(topicList[position - 1])
        }
    }

    /**
     * An empty list yields zero rows, so the header is hidden too; three topics give four rows.
     */
    override fun getItemCount(): Int {
        return if (topicList.isNotEmpty()) {
            topicList.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_FILTER
        }
    }

    fun setData(topicList: List<TopicFilter>) {
        this.topicList.clear()
        this.topicList.addAll(topicList)

        this.selectedFilterIdList.clear()
        // The selection is rebuilt from the incoming flags, discarding any checks made before this
        // call.
        this.selectedFilterIdList.addAll(topicList.filter { it.isSelected }.map { it.topicId })

        notifyDataSetChanged()
    }

    /**
     * Keeps topicList order; with topics A, B, C and only A selected, the result is [B, C].
     */
    fun getExcludedFilterIdList(): List<String> {
        return topicList.filter { !selectedFilterIdList.contains(it.topicId) }.map { it.topicId }
    }

    inner class HeaderViewHolder constructor(private val binding: ItemTopicFilterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The listener is removed before isChecked is set, so restoring state on a recycled
            // view does not run the previous listener.
            binding.selectAllFiltersCheckBox.setOnCheckedChangeListener(null)
            // Compares counts only: the box is checked when the number of selected ids equals the
            // number of topics.
            binding.selectAllFiltersCheckBox.isChecked = selectedFilterIdList.size == topicList.size

            binding.selectAllFiltersCheckBox.setOnCheckedChangeListener { _buttonView, isChecked ->
                if (isChecked) {
                    selectedFilterIdList.clear()
                    selectedFilterIdList.addAll(topicList.map { it.topicId })

                    // Posted so the full redraw runs after the current check-change callback
                    // finishes rather than inside it.
                    binding.root.post {
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class FilterViewHolder constructor(private val binding: ItemTopicFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filter: TopicFilter) {
            binding.root.text = filter.topicName
            // Cleared for the same reason as in the header: setting isChecked below must not fire
            // a stale listener.
            binding.root.setOnCheckedChangeListener(null)
            binding.root.isChecked = selectedFilterIdList.contains(filter.topicId)

            binding.root.setOnCheckedChangeListener { _buttonView, isChecked ->
                if (isChecked) {
                    selectedFilterIdList.add(filter.topicId)
                } else {
                    selectedFilterIdList.remove(filter.topicId)
                    // Unchecking a row refreshes position 0, so the header rebinds and its
                    // select-all box turns off; checking a row does not refresh the header.
                    binding.root.post {
                        notifyItemChanged(0)
                    }
                }
            }
        }
    }

}
