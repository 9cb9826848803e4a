/*
 * Shows autocomplete suggestions in a RecyclerView, putting each item's name in its row and
 * passing a tapped row's item to the constructor's callback. The adapter keeps its own copy of the
 * items. setData replaces that whole copy and redraws every row, so callers hand over each new
 * result set instead of changing a shared list.
 */
package com.garrino.examen.orientation.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemOrientationAutoCompleteBinding
import com.garrino.examen.domain.orientation.model.AutoCompleteItem

class AutoCompleteAdapter(context: Context, private val onItemClickListener: (AutoCompleteItem) -> Unit) : RecyclerView.Adapter<AutoCompleteAdapter.AutoCompleteItemViewHolder>() {

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Only setData changes this list, so getItemCount and the indexing in onBindViewHolder always
     * read the same contents.
     */
    private val itemList = ArrayList<AutoCompleteItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteItemViewHolder {
        val binding = ItemOrientationAutoCompleteBinding.inflate(inflater, parent, false)
        return AutoCompleteItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AutoCompleteItemViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount() = itemList.size

    fun setData(autoCompleteItemList: List<AutoCompleteItem>) {
        itemList.clear()
        itemList.addAll(autoCompleteItemList)
        notifyDataSetChanged()
    }

    inner class AutoCompleteItemViewHolder(private val binding: ItemOrientationAutoCompleteBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AutoCompleteItem) {
            binding.itemText.text = item.name
            // The listener is set again on every bind because recycled holders show different
            // items. The lambda captures the item itself rather than a position.
            binding.root.setOnClickListener { onItemClickListener(item) }
        }
    }
}
