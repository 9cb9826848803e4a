/*
 * Shows the letters A to Z as a list of tappable items, with at most one of them highlighted. The
 * selection is held as an index into the fixed letter list. It changes either from outside through
 * selectLetter or from a tap. Each change redraws every item so the old highlight is cleared. Only
 * a tap that moves the selection calls onLetterSelected; selectLetter never does.
 */
package com.garrino.examen.definition

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemLetterBinding

class LetterAdapter(
    context: Context,
    private val onLetterSelected: (Char) -> Unit
) : RecyclerView.Adapter<LetterAdapter.LetterViewHolder>() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }
    private val letterList = arrayListOf('A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z')
    /**
     * -1 means no letter is highlighted; any other value is a position in letterList.
     */
    private var selectedLetterIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LetterViewHolder =
        LetterViewHolder(ItemLetterBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: LetterViewHolder, position: Int) {
        holder.bind(letterList[position], position)
    }

    override fun getItemCount(): Int = letterList.size

    fun selectLetter(letter: Char?) {
        // A null letter clears the selection. A letter not in the list, such as 'a' or '1', falls
        // back to index 0 and highlights 'A'.
        selectedLetterIndex = letter?.let {
            letterList.indexOf(it).let { result ->
                if (result < 0) 0 else result
            }
        } ?: -1
        this.notifyDataSetChanged()
    }

    inner class LetterViewHolder(private val binding: ItemLetterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(letter: Char, position: Int) {
            binding.letter.text = letter.toString()
            if (selectedLetterIndex == position) {
                binding.letter.setBackgroundResource(R.drawable.bg_selected_letter)
            } else {
                binding.letter.setBackgroundResource(0)
            }
            // Tapping the already highlighted letter does nothing, so onLetterSelected fires only
            // when the selection moves to a new position.
            binding.root.setOnClickListener {
                // CHECK if already selected letter
                if (selectedLetterIndex != position) {
                    selectedLetterIndex = position
                    binding.letter.setBackgroundResource(R.drawable.bg_selected_letter)
                    this@LetterAdapter.notifyDataSetChanged()
                    onLetterSelected(letter)
                }
            }
        }
    }
}
