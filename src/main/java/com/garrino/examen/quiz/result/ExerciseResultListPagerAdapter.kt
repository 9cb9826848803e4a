/*
 * Feeds the result pager with one ExerciseFragment per exercise. setData replaces the adapter's
 * own list and refreshes every page. createFragment then builds each page on demand from its
 * exercise plus the quiz-wide values passed to the constructor, so every page shares the same quiz
 * type, id, title and flag.
 */
package com.garrino.examen.quiz.result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.exercise.ExerciseFragment
import com.garrino.examen.quiz.exercise.ExerciseModel

class ExerciseResultListPagerAdapter(
    activity: FragmentActivity,
    private val quizType: QuizType,
    private val quizId: String,
    private val quizTitle: String,
    private val isAfnic: Boolean
) : FragmentStateAdapter(activity) {

    private val exerciseList = ArrayList<ExerciseModel>()

    /**
     * position always lies below getItemCount, because the pager only asks for pages the adapter
     * reports.
     */
    override fun createFragment(position: Int): Fragment {
        return ExerciseFragment.newInstance(
            quizType,
            quizId,
            quizTitle,
            exerciseList[position],
            true,
            isAfnic
        )
    }

    override fun getItemCount(): Int {
        return exerciseList.size
    }

    /**
     * The adapter copies the elements into its own list, so a later change to the caller's list
     * object does not alter the pages until setData is called again.
     */
    fun setData(data: List<ExerciseModel>) {
        this.exerciseList.clear()
        this.exerciseList.addAll(data)
        notifyDataSetChanged()
    }
}
