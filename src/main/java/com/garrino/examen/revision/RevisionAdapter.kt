/*
 * Adapter for the revision screen. It lists categories, puts an optional news row first, and, for
 * non-premium users, inserts a premium row after the first three categories. getItemCount,
 * getItemViewType and onBindViewHolder all use getCategoryPosition to turn an adapter position
 * into a categoryList index, so all three must agree on the same offsets. setData replaces every
 * piece of state and triggers a full rebind. Image loads are tagged with TAG so that
 * cancelMediaRequests can drop them together.
 */
package com.garrino.examen.revision

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemNewsBinding
import com.garrino.examen.databinding.ItemPartnerAfnicBinding
import com.garrino.examen.databinding.ItemRevisionCategoryBinding
import com.garrino.examen.databinding.ItemRevisionPremiumBinding
import com.garrino.examen.domain.news.News
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.utils.cancelImageLoadingByTag
import com.garrino.examen.utils.getToPx
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.toPx

class RevisionAdapter(private val context: Context,
                      private val onCategoryItemClick: (CategoryShort) -> Unit,
                      private val onPremiumItemClick: () -> Unit,
                      private val onNewsClick: (News) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "RevisionAdapter"

        /**
         * View type ids. getItemViewType returns them and onCreateViewHolder switches on them, so
         * both places must change together.
         */
        private const val VIEW_TYPE_CATEGORY = 0
        private const val VIEW_TYPE_PREMIUM = 1
        private const val VIEW_TYPE_NEWS = 2
        private const val VIEW_TYPE_AFNIC = 3

        /**
         * Number of items before the premium one
         */
        private const val PREMIUM_ITEM_POSITION = 3
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * When this is non-null, it becomes row 0 and shifts every other row down by one through
     * getNewsCount.
     */
    private var news: News? = null

    private val categoryList: MutableList<CategoryShort>
    /**
     * When this is true, no premium row is shown and category positions get no premium offset.
     */
    private var isUserPremium: Boolean = false

    init {
        categoryList = mutableListOf()
    }


    inner class CategoryViewHolder(private val binding: ItemRevisionCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CategoryShort) {

            // Find category logo
            binding.categoryIcon.loadOkulusImage(category.imageUrl,
                    width = 40.toPx, tag = TAG)

            // Fill cell
            with(binding) {

                categoryTitle.setText(category.name)

                // A positive quiz count selects the string that shows both lesson and quiz counts;
                // otherwise only lessons are shown.
                if (category.quizCount > 0) {
                    categoryContentsNb.setText(
                            context.getString(R.string.lesson_and_quiz_number, category.lessonCount, category.quizCount))
                } else {
                    categoryContentsNb.setText(
                            context.getString(R.string.lesson_number, category.lessonCount))
                }

                // Scales a fraction to the bar's 0–100 range, truncating: 0.427 becomes 42.
                progressContentsDone.setProgress((category.progress * 100).toInt())

            }

            // Category click listener
            binding.root.setOnClickListener { onCategoryItemClick(category) }
        }
    }

    inner class PremiumViewHolder(private val binding: ItemRevisionPremiumBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Premium click listener
            binding.root.setOnClickListener { onPremiumItemClick() }
        }
    }

    inner class NewsViewHolder(private val binding: ItemNewsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Reads the adapter's current news at bind time, so the text reflects the latest
            // setData call.
            binding.root.text = news?.title
            // News click listener
            binding.root.setOnClickListener { news?.run(onNewsClick) }
        }
    }

    inner class AfnicViewHolder(private val binding: ItemPartnerAfnicBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the same fields as a category row but has no progress bar to set.
         */
        fun bind(category: CategoryShort) {

            // Find category logo
            binding.categoryIcon.loadOkulusImage(category.imageUrl,
                    width = 40.toPx, tag = TAG)

            // Fill cell
            with(binding) {

                categoryTitle.setText(category.name)

                if (category.quizCount > 0) {
                    categoryContentsNb.setText(
                            context.getString(R.string.lesson_and_quiz_number, category.lessonCount, category.quizCount))
                } else {
                    categoryContentsNb.setText(
                            context.getString(R.string.lesson_number, category.lessonCount))
                }

            }

            // Category click listener
            binding.root.setOnClickListener { onCategoryItemClick(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            VIEW_TYPE_CATEGORY -> {
                val binding = ItemRevisionCategoryBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding)
            }

            VIEW_TYPE_PREMIUM -> {
                val binding = ItemRevisionPremiumBinding.inflate(inflater, parent, false)
                PremiumViewHolder(binding)
            }

            VIEW_TYPE_NEWS -> {
                val binding = ItemNewsBinding.inflate(inflater, parent, false)
                NewsViewHolder(binding)
            }

            VIEW_TYPE_AFNIC -> {
                val binding = ItemPartnerAfnicBinding.inflate(inflater, parent, false)
                AfnicViewHolder(binding)
            }

            else -> throw IllegalStateException("Unhandled view type")
        }

    }

    /**
     * Category and partner rows need the index translated; the premium and news rows take their
     * data from adapter state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(categoryList[getCategoryPosition(position)])
        } else if (holder is PremiumViewHolder) {
            holder.bind()
        } else if (holder is NewsViewHolder) {
            holder.bind()
        } else if (holder is AfnicViewHolder) {
            holder.bind(categoryList[getCategoryPosition(position)])
        }
    }

    override fun getItemCount(): Int {
        // The premium row is counted only for non-premium users with at least three categories.
        // For example, 5 categories with news and no premium give 5 + 1 + 1 = 7 rows.
        return if (isUserPremium || categoryList.size<3)
            categoryList.size +getNewsCount()
        else
            categoryList.size+1 + getNewsCount()
    }

    /**
     * Gives 1 or 0, the number of rows taken before the categories begin.
     */
    private fun getNewsCount(): Int = if(news!=null) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return when {
            // The order of the checks matters: news and premium positions are handled before
            // categoryList is indexed, since they have no matching category.
            position == 0 && news != null -> VIEW_TYPE_NEWS
            position == PREMIUM_ITEM_POSITION + getNewsCount() && !isUserPremium -> VIEW_TYPE_PREMIUM
            categoryList[getCategoryPosition(position)].isAfnic -> VIEW_TYPE_AFNIC
            else -> VIEW_TYPE_CATEGORY
        }
    }

    /**
     * Set new categories, news and premium state
     */
    fun setData(categoryList: List<CategoryShort>, news: News?, isUserPremium: Boolean) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not affect the rows shown.
        this.categoryList.clear()
        this.categoryList.addAll(categoryList)

        // Cancels pending image loads for the old rows before the new data is bound.
        cancelMediaRequests()

        this.isUserPremium = isUserPremium
        this.news = news

        // Requests a full rebind, because row count, types and offsets may all have changed.
        notifyDataSetChanged()
    }

    fun cancelMediaRequests() {
        cancelImageLoadingByTag(TAG)
    }

    /**
     * With news and no premium, position 2 gives 2 - 1 = 1 and position 5 gives 5 - 1 - 1 = 3,
     * because position 4 is the premium row.
     */
    private fun getCategoryPosition(position: Int): Int =
            if (isUserPremium || position < getNewsCount() + PREMIUM_ITEM_POSITION) {
                position - getNewsCount()
            } else {
                position - 1 - getNewsCount()
            }
}
