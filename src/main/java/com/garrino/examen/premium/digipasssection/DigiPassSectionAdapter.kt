/*
 * Supplies the section screen's list: one header row with the section description, followed by one
 * row per app. getItemViewType maps each position to a view type, onCreateViewHolder picks the
 * holder for that type, and onBindViewHolder shifts the position down by one to index into
 * appList.
 */
package com.garrino.examen.premium.digipasssection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemDigiPassSectionHeaderBinding
import com.garrino.examen.databinding.ItemPassPremiumAppBinding
import com.garrino.examen.domain.premium.model.DigiPassSection
import com.garrino.examen.premium.PassPremiumAppViewHolder

class DigiPassSectionAdapter(
    context: Context,
    private val section: DigiPassSection,
    private val openLink: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_APP = 1
    }

    /**
     * Built from the constructor context the first time a holder is created.
     */
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(
                    ItemDigiPassSectionHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_APP -> {
                PassPremiumAppViewHolder(
                    binding = ItemPassPremiumAppBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    openLink = openLink
                )
            }
            else -> {
                // getItemViewType only returns 0 or 1, so any other value means the two methods
                // have fallen out of step.
                throw IllegalStateException("Unhandled view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // For example, position 4 binds appList[3], and because 3 % 3 == 0 it starts a new row. So
        // positions 1, 4 and 7 each begin a row.
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            // Position 0 is the header; every third app starts a new row
            is PassPremiumAppViewHolder -> holder.bind(
                section.appList[position - 1],
                wrapBefore = (position - 1) % 3 == 0
            )
        }
    }

    override fun getItemCount(): Int {
        // The extra one is the header row; an empty appList still shows the header on its own.
        return 1 + section.appList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_APP
        }
    }

    /**
     * Declared inner so it can read the adapter's section; the header layout's root view is the
     * text view itself.
     */
    inner class HeaderViewHolder(private val binding: ItemDigiPassSectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.text = section.description
        }
    }
}
