/*
 * Shows a strip of 14 days starting today, the revision slots of the selected day and its time
 * slots. Choosing a day resets SlotAdapter to that day, scrolls it to 8:00 and reloads the
 * revision slots through PlanningViewModel for that day's range of epoch seconds. The request
 * status LiveData then shows the loader, a snackbar or the list. The list also reloads in
 * onResume, and every tap that creates or edits a slot opens NewSlotActivity.
 */
package com.garrino.examen.planning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.ActivityPlanningBinding
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode

import java.time.LocalDate
import java.time.ZoneId

/**
 * The revision planning: a strip of days, the revision slots of the selected day and its time
 * slots. A time slot, the new-slot button or a revision slot opens NewSlotActivity to create or
 * edit a slot.
 */
class PlanningActivity : BaseActivity() {

    private val binding: ActivityPlanningBinding by lazy { ActivityPlanningBinding.inflate(this.layoutInflater) }

    /**
     * The view model outlives rotation, but selectedDay does not.
     */
    private val viewModel: PlanningViewModel by viewModels {
        PlanningViewModel.Factory(getApp())
    }

    private val calendarDayAdapter by lazy {
        CalendarDayAdapter(this) { onDaySelected(it) }
    }

    private val revisionSlotAdapter by lazy {
        RevisionSlotAdapter(this) { startActivity(NewSlotActivity.buildIntent(this, it)) }
    }

    private val slotAdapter by lazy {
        SlotAdapter(this) { startActivity(NewSlotActivity.buildIntent(this, it)) }
    }

    /**
     * The selected day starts as today and is not saved across recreation.
     */
    private var selectedDay: LocalDate = LocalDate.now()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so that the views are inflated with it.
        if (isDarkMode(this))
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        else
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

        val today = LocalDate.now()
        binding.calendarDayRecyclerView.adapter = calendarDayAdapter
        // With DAY_COUNT 14, the strip runs from today to today plus 13 days, and today is
        // selected.
        calendarDayAdapter.setDays((0 until DAY_COUNT).map { today.plusDays(it.toLong()) }, selectedDay)
        binding.revisionSlotRecyclerView.adapter = revisionSlotAdapter
        binding.timeSlotRecyclerView.adapter = slotAdapter
        slotAdapter.setDate(selectedDay)
        // getSlotIndex gives the position of the 8:00 slot, so the time slots open scrolled to
        // that hour.
        binding.timeSlotRecyclerView.scrollToPosition(slotAdapter.getSlotIndex(FIRST_SHOWN_HOUR, 0))

        binding.newSlotButton.setOnClickListener {
            startActivity(NewSlotActivity.buildIntent(this, selectedDay))
        }

        viewModel.slotListRequestStatus.observe(this) {
            when (it) {
                is LoadingStatus -> binding.planningLoader.visibility = View.VISIBLE
                is ErrorStatus -> {
                    binding.planningLoader.visibility = View.GONE
                    // A snackbar appears only when the message content is not null.
                    it.message.getContent()?.let { message -> displaySnackbarMessage(this, message) }
                }
                is SuccessStatus -> {
                    binding.planningLoader.visibility = View.GONE
                    renderRevisionSlotList(it.result)
                }
            }
        }
    }

    /**
     * Reloads the selected day each time the screen shows, so a slot saved or deleted in
     * NewSlotActivity appears on return.
     */
    override fun onResume() {
        super.onResume()
        loadSlotList()
    }

    /**
     * The day is stored first, because loadSlotList reads selectedDay.
     */
    private fun onDaySelected(day: LocalDate) {
        selectedDay = day
        slotAdapter.setDate(day)
        binding.timeSlotRecyclerView.scrollToPosition(slotAdapter.getSlotIndex(FIRST_SHOWN_HOUR, 0))
        loadSlotList()
    }

    /**
     * The range covers the whole day in the device zone. It runs from midnight to one second
     * before the next midnight, which is 23:59:59 inclusive. atStartOfDay keeps the range correct
     * on days when the clock changes.
     */
    private fun loadSlotList() {
        val zone = ZoneId.systemDefault()
        viewModel.getSlotList(
                selectedDay.atStartOfDay(zone).toEpochSecond(),
                selectedDay.plusDays(1).atStartOfDay(zone).toEpochSecond() - 1
        )
    }

    /**
     * The adapter's whole list is replaced with the loaded slots.
     */
    private fun renderRevisionSlotList(slotList: List<RevisionSlot>) {
        revisionSlotAdapter.setData(slotList)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /** Number of days shown in the calendar strip, starting today */
        private const val DAY_COUNT = 14

        /** The time slots open scrolled to this hour */
        private const val FIRST_SHOWN_HOUR = 8

        /**
         * The screen needs no extras.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, PlanningActivity::class.java)
        }
    }
}
