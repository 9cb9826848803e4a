package com.garrino.examen.planning

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.databinding.ItemTimeSlotBinding

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class SlotAdapter(private val context: Context, private val onSlotClick: (ZonedDateTime) -> Unit) : RecyclerView.Adapter<SlotAdapter.SlotViewHolder>() {
    companion object {
        /** Time slot duration in minutes */
        const val SLOT_DURATION_IN_MINUTES = 30
    }

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    private val slotList: MutableList<ZonedDateTime> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        return SlotViewHolder(
                ItemTimeSlotBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        holder.bind(slotList[position])
    }

    override fun getItemCount(): Int {
        return slotList.size
    }

    /** Call this method to generate the slots for a specific day */
    fun setDate(date: LocalDate) {
        // Cleared first so a repeated call replaces the previous day instead of appending to it.
        slotList.clear()
        // Slots start at local midnight every 30 minutes up to, but not including, the end of the
        // day. A normal day gives 48 slots. Because the minutes are added as elapsed time, a
        // 23-hour daylight-saving day gives 46 and a 25-hour day gives 50.
        var tmpSlot = date.atStartOfDay(ZoneId.systemDefault())
        val lastSlot = date.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())
        while (tmpSlot.isBefore(lastSlot)) {
            slotList.add(tmpSlot)
            tmpSlot = tmpSlot.plusMinutes(SLOT_DURATION_IN_MINUTES.toLong())
        }
        // The whole list is rebuilt, so every row is refreshed.
        notifyDataSetChanged()
    }

    /** get the index of the slot with matching hour and minute, or -1 if not found */
    fun getSlotIndex(hour: Int, minutes: Int) : Int {
        // Compares wall-clock hour and minute and returns the first match, which matters when
        // clocks go back and a time occurs twice. Times off the 30-minute grid, such as 10:15,
        // give -1.
        for (index in slotList.indices) {
            val slot = slotList[index]
            if (slot.hour == hour && slot.minute == minutes) {
                return index
            }
        }
        return -1
    }

    inner class SlotViewHolder(private val binding: ItemTimeSlotBinding) : RecyclerView.ViewHolder(binding.root) {
        /** This method is here to perform the "link" between your data object and your view */
        fun bind(slot: ZonedDateTime) {
            // Zero-padded, so 9:05 shows as "09:05".
            binding.slotStartHour.text = String.format("%02d:%02d", slot.hour, slot.minute)
            // Rebinding a recycled holder replaces the listener, so a click always reports the
            // slot currently shown.
            binding.clickableSlot.setOnClickListener { onSlotClick(slot) }
        }
    }
}
