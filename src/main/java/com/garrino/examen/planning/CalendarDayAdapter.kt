/*
 * Shows the given days, with a mark on selectedDay. A tap updates the selection, rebinds the whole
 * list and reports the day through onDayClick.
 */
package com.garrino.examen.planning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.databinding.ItemCalendarDayBinding

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The days of the planning, the selected one marked; a tap selects the day and reports it.
 */
class CalendarDayAdapter(private val context: Context, private val onDayClick: (LocalDate) -> Unit) : RecyclerView.Adapter<CalendarDayAdapter.CalendarDayViewHolder>() {

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * The locale is fixed when the adapter is created. With English, a day reads like "Mon 3".
     */
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE d", Locale.getDefault())

    private val dayList: MutableList<LocalDate> = mutableListOf()

    /**
     * Only setDays or a tap changes selectedDay. Each bind compares against it.
     */
    var selectedDay: LocalDate? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        return CalendarDayViewHolder(
                ItemCalendarDayBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        holder.bind(dayList[position])
    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    fun setDays(days: List<LocalDate>, selected: LocalDate) {
        dayList.clear()
        dayList.addAll(days)
        selectedDay = selected
        notifyDataSetChanged()
    }

    inner class CalendarDayViewHolder(private val binding: ItemCalendarDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(day: LocalDate) {
            binding.calendarDayText.text = dayFormatter.format(day)
            binding.selectedDayImage.visibility = if (day == selectedDay) View.VISIBLE else View.INVISIBLE
            // The whole list is rebound so that the old mark disappears. The callback runs after
            // the selection has changed.
            binding.root.setOnClickListener {
                selectedDay = day
                notifyDataSetChanged()
                onDayClick(day)
            }
        }
    }
}
