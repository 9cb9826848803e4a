/*
 * Filters a mixed list of Char letter headers and Definition rows into the list that the
 * RecyclerView shows, with each definition drawn as a card that can be collapsed. setData stores
 * the caller's list in fullList and then runs filter. filter rebuilds filteredList in the same
 * order and keeps each header only while a kept definition has its letter. Every position-based
 * method reads filteredList: getItemViewType chooses the layout from the item's class, and
 * onBindViewHolder casts the item to match. Every DefinitionViewHolder reads and changes
 * expandedDefinitionList, so a recycled holder takes its open or closed state again on each bind.
 */
package com.garrino.examen.definition

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemCollapsingCardBinding
import com.garrino.examen.databinding.ItemDefinitionLetterSeparatorBinding
import com.garrino.examen.domain.definition.Definition

/**
 * Shows each letter followed by its definitions, which open and close on a tap. The full list
 * holds Char headers and Definition rows; only the definitions whose subject is selected and whose
 * theme, when they have one, is selected are shown, and a letter only while one of its definitions
 * is.
 */
class DefinitionAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these codes and onCreateViewHolder switches on them.
     */
    companion object {
        private const val VIEW_TYPE_LETTER = 0
        private const val VIEW_TYPE_DEFINITION = 1
    }

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * fullList keeps every item in the caller's order. filteredList is the subset that adapter
     * positions index into.
     */
    private val fullList = mutableListOf<Any>()
    private val filteredList = mutableListOf<Any>()

    /**
     * Expanded definitions are kept by value, so they stay open when the filter changes.
     */
    private val expandedDefinitionList = mutableListOf<Definition>()

    /**
     * getItemViewType only ever returns the two known codes, so the else branch throws only if a
     * new type is added without a case here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LETTER -> LetterViewHolder(ItemDefinitionLetterSeparatorBinding.inflate(inflater, parent, false))
            VIEW_TYPE_DEFINITION -> DefinitionViewHolder(ItemCollapsingCardBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unhandled view type")
        }
    }

    /**
     * The holder class always matches the item class, because both come from the class of
     * filteredList[position]. The casts therefore hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LetterViewHolder -> holder.bind(filteredList[position] as Char)
            is DefinitionViewHolder -> holder.bind(filteredList[position] as Definition)
        }
    }

    override fun getItemCount(): Int = filteredList.size

    override fun getItemViewType(position: Int): Int =
        if (filteredList[position] is Char) VIEW_TYPE_LETTER else VIEW_TYPE_DEFINITION

    fun setData(list: List<Any>, selectedSubjectList: List<String>, selectedThemeList: List<String>) {
        fullList.clear()
        fullList.addAll(list)
        filter(selectedSubjectList, selectedThemeList)
    }

    fun filter(selectedSubjectList: List<String>, selectedThemeList: List<String>) {
        // Example: subjects [maths] and themes [algebra]. A maths definition with a null theme is
        // kept. A maths definition with the theme geometry is dropped, and so is any physics
        // definition. An empty subject list keeps nothing.
        val definitionList = fullList.filterIsInstance<Definition>().filter {
            selectedSubjectList.contains(it.subject) && (it.theme == null || selectedThemeList.contains(it.theme))
        }
        filteredList.clear()
        // The loop walks fullList rather than definitionList, so each header keeps its place
        // before its own rows. A header is kept when any kept definition has the same letter,
        // wherever that definition sits in the list.
        fullList.forEach { item ->
            if (item is Char) {
                if (definitionList.any { it.letter == item }) filteredList.add(item)
            } else if (definitionList.contains(item)) {
                filteredList.add(item)
            }
        }
        // The whole list is rebound, because both the headers and the rows can change.
        notifyDataSetChanged()
    }

    /**
     * The letter of the row at this position, header or definition; null for NO_POSITION or a
     * position out of the list.
     */
    fun getCurrentLetter(position: Int): Char? =
        when (val item = filteredList.getOrNull(position)) {
            is Char -> item
            is Definition -> item.letter
            else -> null
        }

    /**
     * The position of the letter's header, or -1 when no shown definition starts with it.
     */
    fun getIndexForLetter(letter: Char): Int = filteredList.indexOf(letter)

    inner class LetterViewHolder(private val binding: ItemDefinitionLetterSeparatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(letter: Char) {
            binding.separatorLetter.text = letter.toString()
        }
    }

    inner class DefinitionViewHolder(private val binding: ItemCollapsingCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind sets the text, the state and the listener again, because a recycled holder
         * still carries the values of the last item it showed.
         */
        fun bind(definition: Definition) {
            binding.collapsingCardTitle.text = definition.name
            binding.collapsingCardContent.text = definition.description

            // The lookup goes by equality, so the card shows the right state after scrolling or
            // after the filter changes.
            if (expandedDefinitionList.contains(definition))
                displayExpandedState()
            else
                displayCollapsedState()

            // The listener captures this bind's definition. A tap changes only this holder's views
            // and the shared list, with no notify call.
            binding.collapsingCardTitle.setOnClickListener {
                if (expandedDefinitionList.contains(definition)) {
                    expandedDefinitionList.remove(definition)
                    displayCollapsedState()
                } else {
                    expandedDefinitionList.add(definition)
                    displayExpandedState()
                }
            }
        }

        private fun displayExpandedState() {
            binding.collapsingCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_definition_up, 0)
            binding.collapsingCardContent.visibility = View.VISIBLE
        }

        private fun displayCollapsedState() {
            binding.collapsingCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_definition_down, 0)
            binding.collapsingCardContent.visibility = View.GONE
        }
    }
}
