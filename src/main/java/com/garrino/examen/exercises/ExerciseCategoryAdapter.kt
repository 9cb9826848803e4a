/*
 * Shows exercise categories in a RecyclerView, each row with its name and an image, and passes the
 * tapped category to the click callback. Rows come only from the list held here, which setData
 * fills and redraws as a whole, so nothing appears until setData is called.
 */
package com.garrino.examen.exercises

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemExerciseCategoryBinding
import com.garrino.examen.domain.trainingpaper.model.ExerciseCategory
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.toPx

class ExerciseCategoryAdapter(
    private val context: Context,
    private val onCategoryClick: (category: ExerciseCategory) -> Unit
): RecyclerView.Adapter<ExerciseCategoryAdapter.CategoryViewHolder>() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private val categoryList = arrayListOf<ExerciseCategory>()

    inner class CategoryViewHolder(
        private val binding: ItemExerciseCategoryBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(category: ExerciseCategory){
            binding.categoryTitle.text = category.name
            // The image is requested at 36.toPx in both width and height, the same square size for
            // every category.
            binding.categoryImage.loadOkulusImage(category.imageUrl, 36.toPx, 36.toPx)
            // A recycled view gets a new listener on every bind, so a tap always reports the
            // category shown now, not an earlier one.
            binding.root.setOnClickListener {
                onCategoryClick(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemExerciseCategoryBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * The list is cleared before adding, so a repeated call replaces the old categories instead of
     * adding to them.
     */
    fun setData(list: List<ExerciseCategory>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }
}
