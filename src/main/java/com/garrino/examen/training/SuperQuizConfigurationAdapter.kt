/*
 * Drives a RecyclerView for setting up a quiz. Position 0 is a header that shows instructions and
 * a seek bar for the number of questions. Every later position shows one category, which the user
 * can tap to toggle. setData replaces both the categories and the selected ids, after first
 * cancelling image loads tagged with TAG. Each toggle changes selectedCategoryIdList in place,
 * passes that list to onSelectionChange and rebinds the tapped row. Seek bar moves turn the bar
 * position into a question count and report it through onExerciseCountChange.
 */
package com.garrino.examen.training

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.R
import com.garrino.examen.databinding.ItemSuperQuizCategoryBinding
import com.garrino.examen.databinding.ItemSuperQuizConfigurationHeaderBinding
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.utils.cancelImageLoadingByTag
import com.garrino.examen.utils.getToPx
import com.garrino.examen.utils.loadOkulusImage

class SuperQuizConfigurationAdapter(
    private val context: Context,
    private val quizType: QuizType,
    private val initialExerciseCountSelection: Int,
    private val onSelectionChange: (List<String>) -> Unit,
    private val onExerciseCountChange: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Indexes here sit one below adapter positions because the header takes position 0.
     */
    private val categoryList = arrayListOf<CategoryShort>()
    /**
     * The same list object goes to onSelectionChange on every toggle, so a caller that keeps the
     * reference also sees later toggles.
     */
    private val selectedCategoryIdList = arrayListOf<String>()

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, so categories always start at position 1.
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_CATEGORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val headerBinding =
                ItemSuperQuizConfigurationHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(headerBinding)
        } else {
            val categoryBinding = ItemSuperQuizCategoryBinding.inflate(inflater, parent, false)
            CategoryViewHolder(categoryBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is CategoryViewHolder -> holder.bind(categoryList[position - 1])
        }
    }

    /**
     * The extra slot is the header, so an empty category list still shows one item.
     */
    override fun getItemCount(): Int = categoryList.size + 1

    fun cancelMediaRequests() {
        cancelImageLoadingByTag(TAG)
    }

    /**
     * Pending image loads are cancelled before the rows are replaced. Both arguments are copied
     * into the adapter's own lists, and the full refresh also rebinds the header.
     */
    fun setData(categoryList: List<CategoryShort>, selectedCategoryIdList: List<String>) {
        cancelMediaRequests()
        this.categoryList.clear()
        this.selectedCategoryIdList.clear()
        this.categoryList.addAll(categoryList)
        this.selectedCategoryIdList.addAll(selectedCategoryIdList)
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(
        private val binding: ItemSuperQuizConfigurationHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Both branches set visibility and text, so a recycled header never keeps the other
            // quiz type's state.
            if (quizType == QuizType.SUDDEN_DEATH) {
                binding.suddenDeathIntro.visibility = View.VISIBLE
                binding.instructions.text = context.getString(R.string.sudden_death_instructions)
            } else {
                binding.suddenDeathIntro.visibility = View.GONE
                binding.instructions.text = context.getString(R.string.super_quiz_instructions)
            }

            // Seek bar max value is 3, so there are 4 values (20, 40, 60, 80)
            binding.exerciseCountSeekBar.max = (MAX_QUESTIONS - MIN_QUESTIONS) / STEP_QUESTIONS

            // The listener is set before the progress below. Setting the progress can fire
            // onProgressChanged, and fromUser is ignored, so the callback may report the initial
            // count as well.
            binding.exerciseCountSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Turns the bar position into a question count, e.g. progress 2 gives 20 + 2 *
                    // 20 = 60.
                    val value = MIN_QUESTIONS + (progress * STEP_QUESTIONS)
                    binding.nbQuestions.text = context.getString(R.string.nb_questions_selected, value)
                    onExerciseCountChange(value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // Initialize seek bar position based on the initial value
            val initialProgress = (initialExerciseCountSelection - MIN_QUESTIONS) / STEP_QUESTIONS
            // For example, an initial selection of 60 gives (60 - 20) / 20 = 2.
            binding.exerciseCountSeekBar.progress = initialProgress
            binding.nbQuestions.text = context.getString(R.string.nb_questions_selected, initialExerciseCountSelection)
        }
    }

    inner class CategoryViewHolder(private val binding: ItemSuperQuizCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CategoryShort) {
            with(binding) {

                superQuizTitle.text = category.name
                // The image is requested at 40 units converted by getToPx. It is tagged with TAG
                // so cancelMediaRequests can stop it.
                categoryImage.loadOkulusImage(category.imageUrl, width = getToPx(40), tag = TAG)

                // Every property is set in both branches because a recycled row may still show the
                // other state.
                if (selectedCategoryIdList.contains(category.id)) {
                    root.isSelected = true
                    categoryImage.setColorFilter(PorterDuffColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN))
                    superQuizTitle.setTextColor(colorPrimary)
                    selectionIndicator.visibility = View.VISIBLE
                } else {
                    root.isSelected = false
                    categoryImage.setColorFilter(PorterDuffColorFilter(colorText, PorterDuff.Mode.SRC_IN))
                    superQuizTitle.setTextColor(colorText)
                    selectionIndicator.visibility = View.GONE
                }

                // Selection is tracked by category id, so the click adds or removes the id and
                // does not store the row position.
                root.setOnClickListener {
                    if (selectedCategoryIdList.contains(category.id)) {
                        // unselect
                        selectedCategoryIdList.remove(category.id)
                    } else {
                        // select
                        selectedCategoryIdList.add(category.id)
                    }
                    onSelectionChange.invoke(selectedCategoryIdList)
                    // Only this row is rebound, so its colours and indicator show the new state
                    // without redrawing the list.
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        /**
         * Resolved from the theme the first time it is used and then cached per view holder.
         * TypedValue.data holds the colour int.
         */
        private val colorText: Int by lazy {
            TypedValue().also { context.theme.resolveAttribute(R.attr.colorText, it, true) }.data
        }

        private val colorPrimary: Int by lazy {
            TypedValue().also {
                context.theme.resolveAttribute(R.attr.colorPrimaryFrontAccent, it, true)
            }.data
        }

    }

    /**
     * The seek bar range comes from these values: (80 - 20) / 20 gives a max of 3, that is 20, 40,
     * 60 or 80 questions.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CATEGORY = 1
        private const val TAG = "SuperQuizConfigurationAdapter"
        private const val MIN_QUESTIONS = 20
        private const val MAX_QUESTIONS = 80
        private const val STEP_QUESTIONS = 20
    }

}
