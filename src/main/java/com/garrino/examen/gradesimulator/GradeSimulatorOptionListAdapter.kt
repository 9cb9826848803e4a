/*
 * Renders each TopicModel as a labelled checkbox row and tracks which ones are checked. The list
 * itself comes through submitList and is diffed by label. The selection is a separate list that
 * setSelectedOptions replaces and getSelectedOptions exposes. Each bound row writes its checkbox
 * changes straight into that shared list.
 */
package com.garrino.examen.gradesimulator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemGradeSimulatorOptionBinding

class GradeSimulatorOptionListAdapter(context: Context) :
    ListAdapter<TopicModel, GradeSimulatorOptionListAdapter.TopicViewHolder>(
        object : DiffUtil.ItemCallback<TopicModel>() {
            /**
             * Rows are matched by label across list updates, while a changed row is detected with
             * full equals.
             */
            override fun areItemsTheSame(oldItem: TopicModel, newItem: TopicModel): Boolean = oldItem.label == newItem.label
            override fun areContentsTheSame(oldItem: TopicModel, newItem: TopicModel): Boolean = oldItem == newItem
        }
    ) {

    private val inflater by lazy { LayoutInflater.from(context) }

    // Shared by every view holder; contains and remove rely on TopicModel equals, so equal but
    // distinct instances count as the same option.
    private val selectedOptions = ArrayList<TopicModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(ItemGradeSimulatorOptionBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setSelectedOptions(selectedOptions: List<TopicModel>) {
        this.selectedOptions.clear()
        this.selectedOptions.addAll(selectedOptions)
        // Rebinds every row so each checkbox reflects the replaced selection.
        notifyDataSetChanged()
    }

    fun getSelectedOptions(): ArrayList<TopicModel> = this.selectedOptions

    inner class TopicViewHolder(private val binding: ItemGradeSimulatorOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TopicModel) {
            binding.text.text = item.label
            // Detach the listener of a previously bound item before restoring the checked state
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = selectedOptions.contains(item)
            // Registered after setting isChecked, so restoring state during bind never adds or
            // removes items.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedOptions.add(item)
                else selectedOptions.remove(item)
            }
            binding.root.setOnClickListener {
                // Pour que le clic sur la card coche la checkbox
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }
    }
}
