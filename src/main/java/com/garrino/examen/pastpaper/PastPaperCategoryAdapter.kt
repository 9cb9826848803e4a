/*
 * Shows past-paper categories as clickable items, each bound to its name, an icon loaded at
 * getToPx(40) by getToPx(40), and a click that passes the category to the caller's lambda. setData
 * replaces the backing list and rebinds everything, and getItemCount and onBindViewHolder read
 * that same list. Every bind checks the list size, so a lone category fills the whole row of a
 * staggered grid.
 */
package com.garrino.examen.pastpaper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrino.examen.databinding.ItemPastPaperCategoryBinding
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import com.garrino.examen.utils.getToPx
import com.garrino.examen.utils.loadOkulusImage

class PastPaperCategoryAdapter(
    private val context: Context,
    private val onCategoryClick: (category: PastPaperCategory) -> Unit
) : RecyclerView.Adapter<PastPaperCategoryAdapter.CategoryViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Filled only by setData; because items are copied in with addAll, later changes to the
     * caller's list do not reach the adapter.
     */
    private val categoryList = arrayListOf<PastPaperCategory>()

    inner class CategoryViewHolder(private val binding: ItemPastPaperCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: PastPaperCategory) {
            // A single category spans the whole row
            (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                categoryList.size == 1
            binding.categoryTitle.text = category.name

            binding.categoryIcon.loadOkulusImage(
                category.imageUrl,
                getToPx(40),
                getToPx(40)
            )

            // Reset on every bind so a recycled view reports the category it currently shows, not
            // an earlier one.
            binding.root.setOnClickListener { onCategoryClick(category) }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemPastPaperCategoryBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    fun setData(data: List<PastPaperCategory>) {
        categoryList.clear()
        categoryList.addAll(data)
        // Rebinding every item is also what recomputes the full-span flag against the new list
        // size.
        notifyDataSetChanged()
    }
}
