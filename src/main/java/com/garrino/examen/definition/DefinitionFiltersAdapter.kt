/*
 * Shows a checkable list of subject filters and theme filters in one RecyclerView, with a title
 * row heading each non-empty section, and records which entries the user ticks. Row positions map
 * to sections only through arithmetic on the two list sizes, so getItemCount, getItemViewType and
 * onBindViewHolder must agree on that layout. Ticking a row edits the public selection lists in
 * place, and setSelectedFilters replaces their contents and redraws every row.
 */
package com.garrino.examen.definition

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemDefinitionFilterBinding
import com.garrino.examen.databinding.ItemDefinitionFilterTitleBinding

class DefinitionFiltersAdapter(
    private val context: Context,
    private val subjectList: MutableList<String>,
    private val themeList: MutableList<String>,
    val selectedSubjectList: MutableList<String>,
    val selectedThemeList: MutableList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_FILTER = 1
    }

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    inner class TitleViewHolder(private val binding: ItemDefinitionFilterTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.root.text = title
        }
    }

    inner class FilterViewHolder(private val binding: ItemDefinitionFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(filter: String, isSubject: Boolean) {

            // A recycled row still carries the listener of the filter it showed before; removing
            // it stops the isChecked assignment below from editing that other filter's selection.
            binding.root.setOnCheckedChangeListener(null)
            binding.root.text = filter
            val checkedFilters = if (isSubject) {
                selectedSubjectList
            } else {
                selectedThemeList
            }
            binding.root.isChecked = checkedFilters.contains(filter)

            binding.root.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && isSubject) {
                    selectedSubjectList.add(filter)
                } else if (isChecked && !isSubject) {
                    selectedThemeList.add(filter)
                } else if (!isChecked && isSubject) {
                    selectedSubjectList.remove(filter)
                } else if (!isChecked && !isSubject) {
                    selectedThemeList.remove(filter)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> TitleViewHolder(ItemDefinitionFilterTitleBinding.inflate(inflater, parent, false))
            VIEW_TYPE_FILTER -> FilterViewHolder(ItemDefinitionFilterBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unhandled view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // Only row 0 of a non-empty subject section gets the subject heading; every other
            // title row, including row 0 when there are no subjects, gets the theme heading.
            val title = if (position == 0 && subjectList.isNotEmpty()) {
                R.string.topic_title
            } else {
                R.string.theme_title
            }.let {
                context.getString(it)
            }
            holder.bind(title)
        } else if (holder is FilterViewHolder) {
            // With 3 subjects, rows 1 to 3 are subjects, while row 4 is the theme title and never
            // reaches this branch.
            val isSubject = subjectList.isNotEmpty() && (position <= subjectList.size)
            // Skip the title rows placed before each section
            val filter = if (isSubject) {
                subjectList[position - 1]
            } else {
                // Themes start after one title row when there are no subjects and after two
                // otherwise: with 3 subjects, row 5 gives theme index 5 - 3 - 2 = 0.
                themeList[position - subjectList.size - if (subjectList.isNotEmpty()) {
                    2
                } else {
                    1
                }]
            }

            holder.bind(filter, isSubject)
        }
    }

    override fun getItemCount(): Int {
        // One title row is added for each non-empty list, so two empty lists give zero rows and 3
        // subjects with no themes give 4 rows.
        return subjectList.size + themeList.size + if (subjectList.isNotEmpty()) {
            1
        } else {
            0
        } + if (themeList.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_TITLE
            // The theme title sits right after the last subject, at subjectList.size + 1; with no
            // subjects, only row 0 is a title.
            subjectList.isEmpty() || position != subjectList.size + 1 -> VIEW_TYPE_FILTER
            else -> VIEW_TYPE_TITLE
        }
    }

    fun setSelectedFilters(selectedSubjectList: MutableList<String>, selectedThemeList: MutableList<String>) {
        // Contents are copied in place so the list objects exposed to callers stay the same, and
        // notifyDataSetChanged then rebinds every row to refresh its check state.
        this.selectedSubjectList.clear()
        this.selectedThemeList.clear()

        this.selectedSubjectList.addAll(selectedSubjectList)
        this.selectedThemeList.addAll(selectedThemeList)
        notifyDataSetChanged()
    }
}
