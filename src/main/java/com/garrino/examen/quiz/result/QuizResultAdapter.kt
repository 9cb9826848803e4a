/*
 * Lists a quiz's exercises, one row each, with a right or wrong icon. For STANDARD and
 * SUDDEN_DEATH quizzes it adds a battle row above them. For those two types every row position is
 * shifted by one against the exercise list: getItemCount adds the extra row, getItemViewType
 * reserves position 0 for it, and onBindViewHolder subtracts one before indexing. Clicking an
 * exercise row hands the list and that exercise's index to onExerciseClick, while the battle row
 * calls onBattleClick.
 */
package com.garrino.examen.quiz.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemExerciseResultBinding
import com.garrino.examen.databinding.ItemQuizResultBattleBinding
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.exercise.ExerciseModel

class QuizResultAdapter(
    private val context: Context,
    private val quizType: QuizType,
    private val onExerciseClick: (ArrayList<ExerciseModel>, Int) -> Unit,
    private val onBattleClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_BATTLE = 0
        private const val VIEW_TYPE_EXERCISE = 1
    }

    /**
     * The inflater is created lazily from the given context on the first onCreateViewHolder call.
     */
    private val inflater by lazy { LayoutInflater.from(context) }

    private val exerciseList = ArrayList<ExerciseModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BATTLE -> {
                val binding = ItemQuizResultBattleBinding.inflate(inflater, parent, false)
                BattleViewHolder(binding)
            }
            VIEW_TYPE_EXERCISE -> {
                val binding = ItemExerciseResultBinding.inflate(inflater, parent, false)
                ExerciseViewHolder(binding)
            }
            else -> error("Unhandled view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BattleViewHolder -> {
                holder.bind()
            }
            is ExerciseViewHolder -> {
                // For the two battle types, adapter position 1 maps to exercise 0; for other types
                // the positions match the list directly.
                holder.bind((if (quizType == QuizType.STANDARD || quizType == QuizType.SUDDEN_DEATH) position - 1 else position))
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 5 exercises give 6 rows in a STANDARD or SUDDEN_DEATH quiz and 5 rows
        // otherwise.
        return exerciseList.size + (if (quizType == QuizType.STANDARD || quizType == QuizType.SUDDEN_DEATH) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            (quizType == QuizType.STANDARD || quizType == QuizType.SUDDEN_DEATH) && position == 0 -> VIEW_TYPE_BATTLE
            else -> VIEW_TYPE_EXERCISE
        }
    }

    fun setData(list: List<ExerciseModel>) {
        exerciseList.clear()
        exerciseList.addAll(list)
        notifyDataSetChanged()
    }

    inner class BattleViewHolder(
        private val binding: ItemQuizResultBattleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener {
                onBattleClick()
            }
        }
    }

    inner class ExerciseViewHolder(
        private val binding: ItemExerciseResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * exerciseIndex is an index into exerciseList, already corrected for the battle row, not
         * the adapter position.
         */
        fun bind(exerciseIndex: Int) {
            val exercise = exerciseList[exerciseIndex]

            binding.exerciseNumber.text = context.getString(R.string.question_label, exercise.indexInQuiz + 1)

            // A null score counts as 0 and shows the wrong icon, while any positive score, such as
            // 0.5, shows the right icon.
            if ((exercise.userScore ?: 0f) > 0) {
                binding.correctionIcon.setImageResource(R.drawable.ic_question_right)
                binding.correctionIcon.contentDescription = context.getString(R.string.content_desc_right_answer)
            } else {
                binding.correctionIcon.setImageResource(R.drawable.ic_question_wrong)
                binding.correctionIcon.contentDescription = context.getString(R.string.content_desc_wrong_answer)
            }

            // The callback receives the adapter's own list object together with the index, not a
            // copy.
            binding.root.setOnClickListener {
                onExerciseClick(exerciseList, exerciseIndex)
            }
        }
    }
}
