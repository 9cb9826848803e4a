/*
 * Shows each answer as a checkbox. The box whose id equals selectedAnswerId appears checked and
 * disabled, so that answer cannot be picked again. Checking any other box passes its answer to
 * onAnswerSelected. The list and the selection are fixed when the adapter is constructed.
 */
package com.garrino.examen.quiz.question.missingtext.selectable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemBottomSheetAnswerBinding
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer

class BottomSheetAnswerListAdapter(private val answerList: List<MissingTextSelectableAnswer>,
                                   private val onAnswerSelected: (MissingTextSelectableAnswer) -> Unit,
                                   private val selectedAnswerId: String?)
    : RecyclerView.Adapter<BottomSheetAnswerListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemBottomSheetAnswerBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(answer: MissingTextSelectableAnswer) {
            binding.run {
                answerCheckBox.text = answer.text
                // The listener is cleared first because recycled holders keep the old one. Without
                // this, moving a holder from answer A onto the selected answer B would set
                // isChecked to true and fire a report for A.
                answerCheckBox.setOnCheckedChangeListener(null)
                answerCheckBox.isChecked = (answer.id == selectedAnswerId)
                answerCheckBox.isEnabled = (answer.id != selectedAnswerId)

                answerCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        onAnswerSelected(answer)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBottomSheetAnswerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes answerList directly, and getItemCount keeps it within range.
        holder.bind(answerList[position])
    }

    override fun getItemCount() = answerList.size
}
