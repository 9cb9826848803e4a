/*
 * Shows the revision slots in two row layouts chosen by slot length. setData replaces the
 * adapter's own copy of the slots and redraws every row. getItemViewType picks the layout from
 * each slot's duration, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills it from the same list position. Both holders report a tap through the click function given
 * to the constructor.
 */
package com.garrino.examen.planning

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.databinding.ItemRevisionSlotBigBinding
import com.garrino.examen.databinding.ItemRevisionSlotSmallBinding
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.toPx

/**
 * The revision slots of the selected day: a slot of an hour or more shows its topic's image, a
 * shorter one only its name. A tap reports the slot.
 */
class RevisionSlotAdapter(private val context: Context, private val onRevisionSlotClick: (RevisionSlot) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_BIG = 0
        private const val VIEW_TYPE_SMALL = 1
        /**
         * An hour in seconds, the same unit as the slot timestamps it is compared with.
         */
        private const val BIG_SLOT_MIN_DURATION_IN_SEC = 60 * 60
        private val TAG = RevisionSlotAdapter::class.java.simpleName
    }

    private val inflater by lazy {
        LayoutInflater.from(context)
    }

    private val revisionSlotList: MutableList<RevisionSlot> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_BIG gets the small row.
        return if (viewType == VIEW_TYPE_BIG)
            BigRevisionSlotViewHolder(ItemRevisionSlotBigBinding.inflate(inflater, parent, false))
        else
            SmallRevisionSlotViewHolder(ItemRevisionSlotSmallBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BigRevisionSlotViewHolder -> holder.bind(revisionSlotList[position])
            is SmallRevisionSlotViewHolder -> holder.bind(revisionSlotList[position])
        }
    }

    override fun getItemCount(): Int {
        return revisionSlotList.size
    }

    override fun getItemViewType(position: Int): Int {
        val slot = revisionSlotList[position]
        // A slot of at least an hour gets the big row. 09:00 to 10:00 is 3600 s and is big; 09:00
        // to 09:45 is 2700 s and is small, as is any slot whose end is not after its start.
        return if (slot.endTimestampInSec - slot.startTimestampInSec >= BIG_SLOT_MIN_DURATION_IN_SEC) VIEW_TYPE_BIG else VIEW_TYPE_SMALL
    }

    fun setData(slotList: List<RevisionSlot>) {
        // The given list is copied, so later changes to the caller's list don't reach the adapter
        // until setData is called again.
        revisionSlotList.clear()
        revisionSlotList.addAll(slotList)
        notifyDataSetChanged()
    }

    inner class BigRevisionSlotViewHolder(private val binding: ItemRevisionSlotBigBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(slot: RevisionSlot) {
            binding.topicName.text = slot.category.name
            binding.topicImage.loadOkulusImage(slot.category.imageUrl, width = 40.toPx, tag = TAG)
            // The listener is set again on each bind because a holder is reused for other
            // positions; it captures the slot bound here.
            binding.root.setOnClickListener { onRevisionSlotClick(slot) }
        }
    }

    inner class SmallRevisionSlotViewHolder(private val binding: ItemRevisionSlotSmallBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(slot: RevisionSlot) {
            binding.topicName.text = slot.category.name
            binding.root.setOnClickListener { onRevisionSlotClick(slot) }
        }
    }
}
