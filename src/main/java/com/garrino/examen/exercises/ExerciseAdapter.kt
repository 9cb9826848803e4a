/*
 * Shows lessons in a RecyclerView, one row per lesson with its name and a lock icon, and hands the
 * tapped lesson to the click callback. setData swaps in the list and the premium flag together and
 * redraws every row, so the lock icons always match the last flag passed.
 */
package com.garrino.examen.exercises

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemExerciseBinding
import com.garrino.examen.domain.lesson.model.Lesson

class ExerciseAdapter(
    private val context: Context,
    private val onExerciseClick: (lesson: Lesson) -> Unit
): RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder>(){

    /**
     * Created on first use, which is the first onCreateViewHolder call, and then reused for every
     * row.
     */
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Each bind reads this flag, and only setData changes it, so a new value reaches all rows
     * after the full redraw.
     */
    private var isUserPremium = false

    private val exerciseList = arrayListOf<Lesson>()

    inner class ExerciseViewHolder(
        private val binding: ItemExerciseBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(lesson: Lesson){
            binding.exerciseTitle.text = lesson.name
            // The lock icon is shown only for premium lessons when the user has no premium access
            binding.premiumIcon.visibility = if (lesson.isPremiumAccess && !isUserPremium) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                onExerciseClick(lesson)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val binding = ItemExerciseBinding.inflate(inflater, parent, false)
        return ExerciseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(exerciseList[position])
    }

    override fun getItemCount(): Int {
        return exerciseList.size
    }

    /**
     * The list is cleared before adding, so a second call replaces the rows instead of appending;
     * an empty list leaves zero rows.
     */
    fun setData(list: List<Lesson>, isUserPremium: Boolean) {
        this.isUserPremium = isUserPremium
        exerciseList.clear()
        exerciseList.addAll(list)
        notifyDataSetChanged()
    }
}
