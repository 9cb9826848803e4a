/*
 * Shows likely-subject categories in a RecyclerView under one header row. setData replaces the
 * category list and refreshes every row. Position 0 is reserved for the header, so categories are
 * bound from position minus one. Each category row loads its icon under a shared tag, which
 * cancelMediaRequests uses to stop pending loads, and passes taps to the click callback.
 */
package com.garrino.examen.likelysubject

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemCategoryLikelySubjectBinding
import com.garrino.examen.databinding.ItemCategoryLikelySubjectHeaderBinding
import com.garrino.examen.domain.likelysubject.LikelySubjectCategory
import com.garrino.examen.utils.cancelImageLoadingByTag
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.toPx

class LikelySubjectCategoryAdapter(context: Context, private val onCategoryClick: (LikelySubjectCategory) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lazy, so the inflater is built from the constructor context when the first view holder is
     * created.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Filled only through setData, which copies the given entries in, so the caller's list is not
     * held.
     */
    private val categoryList = mutableListOf<LikelySubjectCategory>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemCategoryLikelySubjectHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_CATEGORY -> {
                val binding = ItemCategoryLikelySubjectBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding)
            }

            else -> error("Unhandle view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders need no data and fall through without binding.
        when (holder) {
            // Position 0 is the header, so categories are shifted by one
            is CategoryViewHolder -> holder.bind(categoryList[position - 1])
        }
    }

    override fun getItemCount(): Int {
        // With no categories the header is hidden as well. With 3 categories the count is 4: the
        // header at 0 and categories at 1 to 3.
        return if (categoryList.isEmpty()) 0 else categoryList.size + 1
    }

    fun setData(list: List<LikelySubjectCategory>) {
        categoryList.clear()
        categoryList += list
        // The whole list is refreshed because any row may have changed or moved.
        notifyDataSetChanged()
    }

    fun cancelMediaRequests() {
        cancelImageLoadingByTag(TAG)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_CATEGORY
        }
    }

    inner class HeaderViewHolder(binding: ItemCategoryLikelySubjectHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryLikelySubjectBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: LikelySubjectCategory) {
            // The icon is requested at 40 by 40 converted to pixels and tagged so
            // cancelMediaRequests can cancel it.
            binding.categoryIcon.loadOkulusImage(category.categoryImageUrl, 40.toPx, 40.toPx, TAG)
            binding.categoryTitle.text = category.categoryName

            binding.root.setOnClickListener {
                onCategoryClick(category)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_HEADER = 0

        private const val TAG = "LikelySubjectCategoryAdapter"
    }
}
