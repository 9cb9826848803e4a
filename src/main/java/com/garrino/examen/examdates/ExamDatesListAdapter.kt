/*
 * Shows exam-date cards in a RecyclerView. Each card has a title, an image loaded with Picasso,
 * and a date list that is built into a container on every bind. A date with exactly one test uses
 * a single-row view; any other date gets a day header with one row per test. Data comes in through
 * setDataList, which replaces the whole list. A card's expanded state is kept in the model's
 * expandInfo flag: the button flips it and asks for a rebind, and bind reads it to set the button
 * state, its description and whether the dates are visible.
 */
package com.garrino.examen.examdates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemExamDatesBinding
import com.garrino.examen.databinding.ItemMoreDateBinding
import com.garrino.examen.databinding.ItemSingleDateBinding
import com.garrino.examen.utils.toPx
import com.squareup.picasso.Picasso

class ExamDatesListAdapter(
  private val context: Context
) : RecyclerView.Adapter<ExamDatesListAdapter.ExamDatesViewHolder>() {

  /**
   * Created on first use from the constructor context. onCreateViewHolder and bind share it to
   * inflate cards, date rows and test rows.
   */
  private val inflater by lazy {
    LayoutInflater.from(context)
  }

  /**
   * The adapter owns this copy, so later changes to the list passed to setDataList do not reach
   * it.
   */
  private val dateList = ArrayList<ExamDatesModel>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamDatesViewHolder {
    val binding = ItemExamDatesBinding.inflate(
      inflater, parent, false
    )
    return ExamDatesViewHolder(binding)
  }

  override fun getItemCount() = dateList.size

  override fun onBindViewHolder(holder: ExamDatesViewHolder, position: Int) {
    val item = dateList[position]
    holder.bind(item)
  }

  /**
   * Replaces all cards at once, and the view redraws every row because the change is not described
   * more precisely.
   */
  fun setDataList(list: List<ExamDatesModel>) {
    dateList.clear()
    dateList.addAll(list)
    notifyDataSetChanged()
  }

  inner class ExamDatesViewHolder(private val binding: ItemExamDatesBinding)
    :RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs again for each recycled holder and after every toggle, so every view state here must be
     * set on both branches.
     */
    fun bind(examDates: ExamDatesModel) {
      // Set title
      binding.title.text = examDates.title

      // Set image
      Picasso.get().load(examDates.image).into(binding.image)

      // Hide expand/collapse ImageButton if one item in the list
      if (itemCount == 1) {
        // With a single card there is no way to collapse it. expandInfo is forced true in the
        // model, so the dates stay shown through later rebinds.
        binding.buttonExpandCollapse.visibility = View.GONE
        examDates.expandInfo = true
      } else {
        binding.buttonExpandCollapse.visibility = View.VISIBLE
      }

      // Show the icon and description that match the card's current expanded state
      val expandState = if (examDates.expandInfo) android.R.attr.state_checked else -android.R.attr.state_checked
      // The negated attribute sets the unchecked state, so a state-aware drawable shows its
      // collapsed or expanded look to match expandInfo.
      binding.buttonExpandCollapse.setImageState(intArrayOf(expandState), true)
      binding.buttonExpandCollapse.contentDescription = context.getString(
        if (examDates.expandInfo) R.string.exam_dates_collapse else R.string.exam_dates_expand
      )

      // Set onClickListener for expand/collapse button
      binding.buttonExpandCollapse.setOnClickListener {
        // The flag lives on the model kept in dateList, so the new state survives scrolling and
        // recycling.
        examDates.expandInfo = !examDates.expandInfo
        val state = if (examDates.expandInfo) android.R.attr.state_checked else -android.R.attr.state_checked
        binding.buttonExpandCollapse.setImageState(intArrayOf(state), true)
        binding.buttonExpandCollapse.contentDescription = context.getString(
          if (examDates.expandInfo) R.string.exam_dates_collapse else R.string.exam_dates_expand
        )
        // The rebind reruns bind, which is where the date container's visibility is actually
        // recomputed from the flag.
        notifyItemChanged(bindingAdapterPosition)
      }

      // Clear the date container and add the items
      binding.containerDate.removeAllViews()
      // The branch is chosen by the number of tests. One test takes the single-row layout. Zero or
      // several tests take the header layout, so a date with an empty testList shows only its day.
      examDates.dateList.forEachIndexed { dateIndex, dateItem ->
        if (dateItem.testList.size == 1) {
          val itemSingleDateBinding = ItemSingleDateBinding.inflate(inflater, binding.containerDate, false)
          // If first date change the margins and pointer margins
          if (dateIndex == 0) {
            (itemSingleDateBinding.dayHour.layoutParams as LinearLayout.LayoutParams).apply {
              // Only the first date gets the 16.toPx top margin and the 22.toPx pointer offset;
              // later rows keep their layout defaults.
              setMargins(0, 16.toPx, 0, 0)
              itemSingleDateBinding.dayHour.layoutParams = this
            }
            (itemSingleDateBinding.pointer.layoutParams as ConstraintLayout.LayoutParams).apply {
              setMargins(0, 22.toPx, 0,0)
              itemSingleDateBinding.pointer.layoutParams = this
            }
          }
          // The day and the only test's hour share one line. For example, day "Mon 5" and hour
          // "10:00" give "Mon 5 10:00".
          itemSingleDateBinding.dayHour.text = "${dateItem.day} ${dateItem.testList[0].hour}"
          itemSingleDateBinding.test.text = dateItem.testList[0].name
          binding.containerDate.addView(itemSingleDateBinding.root)
        }
        else {
          val itemMoreDateBinding = ItemMoreDateBinding.inflate(inflater, binding.containerDate, false)
          // If first date change the margins and pointer margins
          if (dateIndex == 0) {
            (itemMoreDateBinding.day.layoutParams as LinearLayout.LayoutParams).apply {
              setMargins(0, 16.toPx, 0, 0)
              itemMoreDateBinding.day.layoutParams = this
            }
            (itemMoreDateBinding.pointer.layoutParams as ConstraintLayout.LayoutParams).apply {
              setMargins(0, 22.toPx, 0,0)
              itemMoreDateBinding.pointer.layoutParams = this
            }
          }
          itemMoreDateBinding.day.text = dateItem.day
          dateItem.testList.forEach {
            // Each test row is inflated separately into this date's own test container and filled
            // by looking up views by id.
            val itemInflater = inflater.inflate(R.layout.item_test, itemMoreDateBinding.containerTest, false)
            val hour = itemInflater.findViewById<TextView>(R.id.hour)
            val test = itemInflater.findViewById<TextView>(R.id.test)
            test.text = it.name
            hour.text = it.hour
            itemMoreDateBinding.containerTest.addView(itemInflater)
          }
          binding.containerDate.addView(itemMoreDateBinding.root)
        }
        // Check if the expandInfo field is true or false to show/hide the container date
        if (examDates.expandInfo) {
          binding.containerDate.visibility = View.VISIBLE
        }
        else {
          binding.containerDate.visibility = View.GONE
        }
      }
    }
  }
}
