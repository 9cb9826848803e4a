/*
 * Lists schools below one header row and lets the user select schools with a checkbox or by
 * tapping the card. The selection is a mutable list of school ids, started from the schools
 * flagged isTarget. Every change reports the new count through onSchoolSelected and redraws that
 * row. Position 0 is always the header, so school rows sit one position ahead of their index in
 * schoolList. selectedSchoolIdList exposes the current selection.
 */
package com.garrino.examen.orientation.schoollist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemSchoolBinding
import com.garrino.examen.databinding.ItemSchoolListHeaderBinding
import com.garrino.examen.domain.orientation.model.School
import com.garrino.examen.utils.loadImage

class SchoolListAdapter(val context: Context, private val schoolList: List<School>, private val onSchoolSelected: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Built during construction, and onSchoolSelected is called at once with the starting count.
     * For example, three schools with isTarget give an initial call with 3.
     */
    private val checkedSchoolIdList = schoolList.filter { it.isTarget }.map { it.id }.toMutableList().also { onSchoolSelected(it.size) }
    /**
     * A read-only view of the same mutable list, so it shows later checks without copying.
     */
    val selectedSchoolIdList: List<String>
        get() = checkedSchoolIdList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(ItemSchoolListHeaderBinding.inflate(inflater, parent, false))

        VIEW_TYPE_SCHOOL -> SchoolViewHolder(ItemSchoolBinding.inflate(inflater, parent, false))

        else -> error("Unhandled view type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SchoolViewHolder) {
            // The header takes position 0, so position 1 maps to schoolList[0]. Header holders
            // have nothing to bind.
            holder.bind(schoolList[position - 1])
        }
    }

    override fun getItemCount() = schoolList.size + 1 // Add one for the header

    override fun getItemViewType(position: Int) = when (position) {
        0 -> VIEW_TYPE_HEADER
        else -> VIEW_TYPE_SCHOOL
    }

    inner class HeaderViewHolder(binding: ItemSchoolListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SchoolViewHolder(private val binding: ItemSchoolBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder from the theme attribute and used for names of schools that are
         * not premium.
         */
        private val colorText by lazy {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                R.attr.colorText,
                typedValue,
                true
            )
            typedValue.data
        }

        fun bind(school: School) {
            // Cleared first, so setting isChecked below on a recycled holder does not fire the
            // listener of the school it showed before and change the selection.
            binding.checkbox.setOnCheckedChangeListener(null)

            binding.schoolName.text = school.name
            binding.schoolDesc.text = school.description

            val imageUrl = school.imageUrl
            if (imageUrl != null) {
                binding.schoolLogo.loadImage(imageUrl)
            } else {
                binding.schoolLogo.setImageResource(R.drawable.ic_school_logo_placeholder)
            }

            binding.schoolName.setTextColor(
                if (school.isPremium) {
                    ContextCompat.getColor(context, R.color.premium_school)
                } else {
                    colorText
                }
            )

            if (checkedSchoolIdList.contains(school.id)) {
                binding.checkbox.isChecked = true
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_selected_school)
            } else {
                binding.checkbox.isChecked = false
                binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_card_4dp)
            }


            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkedSchoolIdList.add(school.id)
                } else {
                    checkedSchoolIdList.remove(school.id)
                }
                onSchoolSelected(checkedSchoolIdList.size)
                // Rebinds this row so its background matches the new state. That rebind clears the
                // listener before setting isChecked, so the update does not fire it again.
                notifyItemChanged(bindingAdapterPosition)
            }

            binding.root.setOnClickListener {
                // Flipping the checkbox fires the listener above, so card taps and checkbox taps
                // go through the same selection path.
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }

        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SCHOOL = 1
    }
}
