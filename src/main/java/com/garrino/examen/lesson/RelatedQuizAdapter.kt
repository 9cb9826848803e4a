/*
 * Lists QuizShort items by name in a RecyclerView and passes the quiz of a tapped row to
 * onQuizClick. Each view holder reads the adapter's list to decide whether its row gets a
 * separator.
 */
package com.garrino.examen.lesson

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemRelatedQuizBinding
import com.garrino.examen.domain.quiz.model.QuizShort

class RelatedQuizAdapter(
    private val context: Context,
    private val quizList: List<QuizShort>,
    private val onQuizClick: (QuizShort) -> Unit,
) : RecyclerView.Adapter<RelatedQuizAdapter.RelatedQuizViewHolder>() {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RelatedQuizViewHolder(ItemRelatedQuizBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RelatedQuizViewHolder, position: Int) {
        holder.bind(quizList[position])
    }

    override fun getItemCount() = quizList.size

    inner class RelatedQuizViewHolder(
        private val binding: ItemRelatedQuizBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quiz: QuizShort) {
            binding.quizTitle.text = quiz.name
            // Only the last row hides its separator: with three quizzes, positions 0 and 1 show it
            // and position 2 does not.
            binding.separator.isVisible = (bindingAdapterPosition < quizList.size - 1)
            // Set again on every bind so that a recycled row reports the quiz it now shows.
            binding.root.setOnClickListener { onQuizClick(quiz) }
        }
    }
}
