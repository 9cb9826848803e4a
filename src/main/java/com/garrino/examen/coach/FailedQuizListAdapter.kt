/*
 * Shows a list of failed quizzes in a RecyclerView, each with its title, chapter and
 * last-versus-total score. The host passes two click callbacks and replaces the whole list through
 * setData. When a quiz has a related lesson, its row offers separate redo-quiz and read-lesson
 * buttons; otherwise, tapping the whole row redoes the quiz.
 */
package com.garrino.examen.coach

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemFailedQuizBinding
import com.garrino.examen.domain.lesson.model.RelatedLesson
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.utils.cancelImageLoadingByTag
import java.text.DecimalFormat

class FailedQuizListAdapter(
    private val onQuizClick: (FailedQuiz) -> Unit,
    private val onLessonClick: (RelatedLesson) -> Unit
) : RecyclerView.Adapter<FailedQuizListAdapter.FailedQuizViewHolder>() {

    companion object {
        private const val TAG = "FailedQuizListAdapter"
    }

    private val failedQuizList = ArrayList<FailedQuiz>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailedQuizViewHolder {
        return FailedQuizViewHolder(ItemFailedQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FailedQuizViewHolder, position: Int) {
        holder.bind(failedQuizList[position])
    }

    override fun getItemCount(): Int {
        return failedQuizList.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the passed collection are
     * not shown, and redraws every row.
     */
    fun setData(list: Collection<FailedQuiz>) {
        failedQuizList.clear()
        failedQuizList.addAll(list)
        notifyDataSetChanged()
    }

    fun cancelMediaRequests() {
        cancelImageLoadingByTag(TAG)
    }

    inner class FailedQuizViewHolder(private val binding: ItemFailedQuizBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(quiz: FailedQuiz) {
            with(binding) {
                failedQuizTitle.text = quiz.name
                failedQuizChapter.text = quiz.chapterTitle
                // Each score is printed with at most two decimals and no trailing zeros, so 7.456
                // out of 10.0 gives 7.46/10.
                failedQuizScore.text = String.format(
                    "%s/%s",
                    DecimalFormat("#.##").format(quiz.lastScore),
                    DecimalFormat("#.##").format(quiz.totalScore)
                )
                if(quiz.relatedLesson != null) {
                    // Rows are recycled, so a row listener left over from a lesson-less quiz is
                    // cleared here to keep the whole row from also triggering a redo.
                    root.setOnClickListener(null)
                    readLessonButton.setOnClickListener { onLessonClick(quiz.relatedLesson!!) }
                    readLessonButton.visibility = View.VISIBLE
                    redoQuizButton.setOnClickListener {
                        onQuizClick(quiz)
                    }
                    redoQuizButton.visibility = View.VISIBLE
                } else {
                    readLessonButton.visibility = View.GONE
                    redoQuizButton.visibility = View.GONE
                    root.setOnClickListener {
                        onQuizClick(quiz)
                    }
                }
            }
        }
    }
}
