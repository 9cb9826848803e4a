/*
 * Draws the FAQ category chips and keeps track of which one is highlighted. A tap updates the
 * selection, redraws every chip and reports the chosen label to the callback given by the owner.
 */
package com.garrino.examen.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.databinding.ItemFaqCategoryBinding

class FaqCategoryAdapter(private val context: Context,
                         private val categoryList: List<String>,
                         private val onCategorySelected: (String) -> Unit) :
    RecyclerView.Adapter<FaqCategoryAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Starts at 0, the first entry in the list. This index lives only in this adapter.
     */
    private var selectedCategoryIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemFaqCategoryBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position], position)
    }

    override fun getItemCount(): Int = categoryList.size

    inner class CategoryViewHolder(private val binding: ItemFaqCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: String, position: Int) {
            binding.root.text = category
            // Exactly one chip is selected at a time, the one whose position equals
            // selectedCategoryIndex.
            binding.root.isSelected = (selectedCategoryIndex == position)
            binding.root.setOnClickListener {
                // Tapping the selected category again falls back to the first entry
                selectedCategoryIndex = if (selectedCategoryIndex == position) 0 else position
                // All chips are redrawn, so the old highlight is cleared along with the new one
                // being drawn.
                notifyDataSetChanged()
                // The callback gets the label, not the index. For example, tapping the already
                // selected index 2 sends categoryList[0].
                onCategorySelected(categoryList[selectedCategoryIndex])
            }
        }
    }
}
