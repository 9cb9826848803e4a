/*
 * Shows a dialog with two spinners for picking a time in quarter-hour steps, no earlier than a
 * given minimum, and passes the chosen LocalTime to a listener when OK is pressed. newInstance
 * stores the minimum and start times as arguments. The lazy minTime and startTime properties read
 * them, and onCreateView sets up both pickers from them. The minute picker holds step indexes 0 to
 * 3, shown as 00 to 45. updateMinutePickerValues moves its lower bound as the hour changes, so
 * minutes before the minimum cannot be picked in the minimum hour. The callback is set through
 * setTimeSetListener after creation.
 */
package com.garrino.examen.planning

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentDialogSpinnerTimePickerBinding
import com.garrino.examen.dialog.BaseDialogFragment
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlin.math.min

class SpinnerTimePickerDialogFragment : BaseDialogFragment() {

    private var binding: FragmentDialogSpinnerTimePickerBinding? = null

    private val minTime: ZonedDateTime by lazy {
        (requireArguments().getSerializable(KEY_MIN_TIME) as ZonedDateTime).let { time ->
            // Rounds up to the next quarter, so a time past :45 rolls over to the next hour.
            val remainder = time.minute % MINUTE_INTERVAL
            if (remainder > 0) time.plusMinutes((MINUTE_INTERVAL - remainder).toLong()) else time
        }
    }

    /**
     * Falls back to minTime when the given start is not later, so the picker never opens before
     * the earliest allowed time; e.g. a start of 08:00 with a minTime of 09:30 opens at 09:30.
     */
    private val startTime: ZonedDateTime by lazy {
        (requireArguments().getSerializable(KEY_START_TIME) as ZonedDateTime).let { startTime ->
            when {
                startTime.isAfter(minTime) -> startTime
                else -> minTime
            }
        }
    }

    private var onTimeSet: (LocalTime) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentDialogSpinnerTimePickerBinding.inflate(inflater, container, false)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding?.hourPicker?.setFormatter { value -> String.format("%02d", value) }
        binding?.hourPicker?.setContentDescriptionFormatter { value -> getString(R.string.content_desc_hour_selector_value, value) }
        binding?.minutePicker?.setFormatter { value -> String.format("%02d", value * MINUTE_INTERVAL) }
        binding?.minutePicker?.setContentDescriptionFormatter { value -> getString(R.string.content_desc_minute_selector_value, value * MINUTE_INTERVAL) }
        binding?.hourPicker?.minValue = minTime.hour
        // Minute values are step indexes 0..3, which the formatters and the OK handler multiply by
        // MINUTE_INTERVAL to get real minutes.
        binding?.minutePicker?.maxValue = (60 / MINUTE_INTERVAL) - 1
        binding?.hourPicker?.setOnValueChangedListener { _, oldVal, newVal ->
            updateMinutePickerValues(newVal, oldVal)
        }
        binding?.hourPicker?.value = startTime.hour
        // No previous hour exists yet, so the minute floor starts from the start hour.
        updateMinutePickerValues(startTime.hour, null)


        // Round the start minute up to the next interval step
        val minutes = startTime.minute % MINUTE_INTERVAL
        // E.g. a start minute of 07 leaves remainder 7, so the index is 0 + 1 = 1, shown as 15.
        binding?.minutePicker?.value = if (minutes > 0) {
            (startTime.minute / MINUTE_INTERVAL) + 1
        } else {
            startTime.minute / MINUTE_INTERVAL
        }

        binding?.hourPicker?.contentDescription =
            getString(
                R.string.content_desc_hour_picker,
                binding!!.hourPicker.maxValue - binding!!.hourPicker.minValue + 1,
                binding!!.hourPicker.value
            )


        binding?.okButton?.setOnClickListener {
            binding?.let { inner ->
                onTimeSet.invoke(
                    LocalTime.of(
                        inner.hourPicker.value,
                        inner.minutePicker.value * MINUTE_INTERVAL
                    )
                )
            }
            dismiss()
        }

        return binding?.root
    }

    fun setTimeSetListener(onTimeSet: (LocalTime) -> Unit) {
        this.onTimeSet = onTimeSet
    }

    /**
     * At the minimum hour the minute floor becomes minTime's quarter, e.g. 09:30 gives index 2. On
     * the first call, or when leaving the minimum hour, the floor drops back to 0. Moving between
     * two later hours leaves the floor at 0, so nothing changes.
     */
    private fun updateMinutePickerValues(newHourValue: Int, oldHourValue: Int?) {
        when {
            newHourValue == minTime.hour -> {
                val minutes = minTime.minute % MINUTE_INTERVAL
                binding?.minutePicker?.minValue = when {
                    minutes > 0 -> (minTime.minute / MINUTE_INTERVAL) + 1
                    else -> (minTime.minute / MINUTE_INTERVAL)
                }
            }

            oldHourValue == null || oldHourValue == minTime.hour -> binding?.minutePicker?.minValue =
                0
        }
        // Refreshed on every call so screen readers hear the number of selectable minute steps and
        // the current minute.
        binding?.minutePicker?.contentDescription =
            getString(
                R.string.content_desc_minute_picker,
                binding!!.minutePicker.maxValue - binding!!.minutePicker.minValue + 1,
                binding!!.minutePicker.value * MINUTE_INTERVAL
            )


    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { inner ->
            Point().let { screenSize ->
                requireActivity().windowManager.defaultDisplay.getSize(screenSize)
                val width = resources.getDimensionPixelSize(R.dimen.max_width)
                // Despite its name this is 90% of the screen width, and the smaller of it and
                // max_width is used; e.g. a 1080 px wide screen gives 972 px unless max_width is
                // smaller.
                val height = ((screenSize.x) * 0.9).toInt()
                inner.attributes?.let { params ->
                    params.width = min(height, width)
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    inner.attributes = params
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views once they are destroyed; the binding?.let in the
        // OK handler skips the callback in that case.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = SpinnerTimePickerDialogFragment::class.java.simpleName
        private const val MINUTE_INTERVAL = 15
        private const val KEY_MIN_TIME = "MIN_TIME"
        private const val KEY_START_TIME = "START_TIME"

        /**
         * Both times travel as Serializable arguments so they are still available when the
         * fragment is recreated.
         */
        fun newInstance(minTime: ZonedDateTime, startTime: ZonedDateTime) =
            SpinnerTimePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_MIN_TIME, minTime)
                    putSerializable(KEY_START_TIME, startTime)
                }
            }
    }
}
