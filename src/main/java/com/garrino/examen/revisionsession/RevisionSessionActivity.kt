/*
 * Edits a recurring revision-session reminder made of an on/off switch, seven weekday toggles and
 * an "HH:mm" time. The view model loads the saved config, and renderSessionConfig copies it into
 * the views; from then on, the views' own checked and selected state is the form data. Every edit
 * calls updateSaveButtonState. On save, onSaveClick reads the views back into a
 * RevisionSessionConfig. The view model's save status then drives a wait dialog and a result
 * dialog, whose button callback either closes the screen or asks for notification permission.
 */
package com.garrino.examen.revisionsession

import android.Manifest
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.ActivityRevisionSessionBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.revisionsession.RevisionSessionConfig
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.setRevisionSessionScreenDisplayed
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Locale

class RevisionSessionActivity : BaseActivity(), AlertDialogFragment.OnAlertButtonClickListener {

    /**
     * Lazy, so inflation first happens at setContentView in onCreate, after setTheme has run, and
     * the views pick up the chosen theme.
     */
    private val binding by lazy { ActivityRevisionSessionBinding.inflate(layoutInflater) }

    private val viewModel: RevisionSessionViewModel by viewModels {
        RevisionSessionViewModel.Factory(this.getApp())
    }

    companion object {
        private val TAG = RevisionSessionActivity::class.java.simpleName

        /**
         * These codes come back in onAlertButtonClick and tell the two alert dialogs apart.
         */
        private const val REQUEST_NOTIF_SCHEDULED = 2797
        private const val REQUEST_NOTIF_UNAUTHORIZED = 2798

        fun buildIntent(context: Context): Intent {
            return Intent(context, RevisionSessionActivity::class.java)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires. The empty callback means the grant result is never acted on
     * here.
     */
    private val notifPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before setContentView, because the views are inflated with the
        // theme active at that moment.
        if (isDarkMode(this)) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }

        setContentView(binding.root)
        setRevisionSessionScreenDisplayed()

        //configure toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)

        //activate session when user click on switch text view
        binding.switchText.setOnClickListener {
            // Tapping the label toggles the switch, and the switch's change listener recomputes
            // the button state.
            binding.sessionSwitch.isChecked = !binding.sessionSwitch.isChecked
        }

        // Fires for user toggles and for programmatic changes, including those from
        // renderSessionConfig and the label's click handler.
        binding.sessionSwitch.setOnCheckedChangeListener { _, _ ->
            updateSaveButtonState()
        }

        setWeekDaysClickListeners()

        //open hour selection picker on click
        binding.hourText.setOnClickListener {
            displayTimePickerDialog()
        }

        binding.saveButton.setOnClickListener {
            onSaveClick()
        }

        //load data
        viewModel.revisionSessionConfigRequestStatus.observe(this) {
            when (it) {
                is ErrorStatus -> {
                    hideGetRevisionSessionLoading()
                    it.message.getContent()?.let { message ->
                        displaySnackbarMessage(this, message)
                    }
                }

                is LoadingStatus -> {
                    showGetRevisionSessionLoading()
                }

                is SuccessStatus -> {
                    hideGetRevisionSessionLoading()
                    renderSessionConfig(it.result)
                }
            }
        }

        //save settings
        viewModel.setSessionConfigRequestStatus.observe(this) {
            when (it) {
                is ErrorStatus -> {
                    hideLoadingDialog()
                    it.message.getContent()?.let { message ->
                        displaySnackbarMessage(this, message)
                    }
                }

                is LoadingStatus -> {
                    displayLoadingDialog()
                }

                is SuccessStatus -> {
                    hideLoadingDialog()
                    manageValidationState(it.result)
                }
            }
        }

        // Loads on a fresh start, and again after recreation only if the last load failed.
        // Otherwise the retained view model's status is redelivered to the new observer.
        if (savedInstanceState == null || viewModel.revisionSessionConfigRequestStatus.value is ErrorStatus) {
            viewModel.getRevisionSessionConfig()
        }
    }

    private fun setWeekDaysClickListeners() {
        binding.monday.setOnClickListener {
            onWeekDayClick(it)
        }
        binding.tuesday.setOnClickListener {
            onWeekDayClick(it)
        }
        binding.wednesday.setOnClickListener {
            onWeekDayClick(it)
        }
        binding.thursday.setOnClickListener {
            onWeekDayClick(it)
        }
        binding.friday.setOnClickListener {
            onWeekDayClick(it)
        }
        binding.saturday.setOnClickListener {
            onWeekDayClick(it)
        }
        binding.sunday.setOnClickListener {
            onWeekDayClick(it)
        }
    }

    /**
     * The view's isSelected flag is the only record of whether that day is chosen;
     * updateSaveButtonState and onSaveClick both read it.
     */
    private fun onWeekDayClick(weekDayView: View) {
        weekDayView.isSelected = !weekDayView.isSelected
        updateSaveButtonState()
    }

    private fun showGetRevisionSessionLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun hideGetRevisionSessionLoading() {
        binding.loader.visibility = View.GONE
    }

    /**
     * A null config renders as switch on, no days and an empty time, which leaves the save button
     * disabled.
     */
    private fun renderSessionConfig(config: RevisionSessionConfig?) {
        binding.sessionSwitch.isChecked = config?.isEnabled ?: true
        binding.weekDays.isSelected = false
        // Only marks days as selected; a day missing from dayList keeps whatever state its view
        // already had.
        config?.dayList?.forEach { dayOfWeek ->
            val view: TextView = when (dayOfWeek) {
                DayOfWeek.MONDAY -> binding.monday
                DayOfWeek.TUESDAY -> binding.tuesday
                DayOfWeek.WEDNESDAY -> binding.wednesday
                DayOfWeek.THURSDAY -> binding.thursday
                DayOfWeek.FRIDAY -> binding.friday
                DayOfWeek.SATURDAY -> binding.saturday
                DayOfWeek.SUNDAY -> binding.sunday
            }
            view.isSelected = true
        }

        // Shown only when both parts exist; for example, hour 7 and minutes 5 become "07:05".
        // Otherwise the field is cleared.
        val hourString = if (config?.hour != null && config.minutes != null) {
            String.format("%02d:%02d", config.hour, config.minutes)
        } else {
            null
        }
        binding.hourText.text = hourString
        updateSaveButtonState()
    }

    /**
     * The picker opens at the time already in the field when it parses, and at the current time
     * otherwise.
     */
    private fun displayTimePickerDialog() {
        val timePickerDateSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            val hourString = String.format("%02d:%02d", hourOfDay, minute)
            binding.hourText.text = hourString
            updateSaveButtonState()
        }

        val calendar = Calendar.getInstance()

        val hourString = binding.hourText.text
        if (hourString.isNotBlank()) {
            try {
                val sdf = SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                )
                // Only hour and minute are read from the parsed date. Parsing and the Calendar
                // both use the default time zone, so the hour round-trips unchanged.
                val time = sdf.parse(binding.hourText.text.toString())
                if (time != null) calendar.time = time
            } catch (e: ParseException) {
                log(TAG, "Error parsing time", e)
            }
        }

        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // The final true selects the 24-hour view, matching the "HH:mm" format used for the text.
        TimePickerDialog(
            this,
            timePickerDateSetListener,
            currentHour,
            currentMinute,
            true
        ).show()
    }

    /**
     * Turning the session off needs no other data. Turning it on needs a time and at least one
     * day: switch on with "08:30" and no days gives disabled, and adding Friday enables it.
     */
    private fun updateSaveButtonState() {
        binding.saveButton.isEnabled =
            !binding.sessionSwitch.isChecked || (binding.hourText.text.isNotBlank() &&
                    (binding.monday.isSelected || binding.tuesday.isSelected || binding.wednesday.isSelected || binding.thursday.isSelected
                            || binding.friday.isSelected || binding.saturday.isSelected || binding.sunday.isSelected))
    }

    private fun onSaveClick() {
        // The text is parsed again instead of storing the picker's values; a failure marks the
        // hour field with an error and yields a null time.
        val time: Calendar? = try {
            val sdf = SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            )
            val time = sdf.parse(binding.hourText.text.toString())
            if (time != null) {
                val calendar = Calendar.getInstance()
                calendar.time = time
                calendar
            } else {
                null
            }
        } catch (e: ParseException) {
            binding.hourText.error = getString(R.string.invalid_time_format)
            null
        }

        // Days are collected in Monday-to-Sunday order, whatever order they were tapped in.
        val dayList = mutableListOf<DayOfWeek>()
        if (binding.monday.isSelected) {
            dayList.add(DayOfWeek.MONDAY)
        }
        if (binding.tuesday.isSelected) {
            dayList.add(DayOfWeek.TUESDAY)
        }
        if (binding.wednesday.isSelected) {
            dayList.add(DayOfWeek.WEDNESDAY)
        }
        if (binding.thursday.isSelected) {
            dayList.add(DayOfWeek.THURSDAY)
        }
        if (binding.friday.isSelected) {
            dayList.add(DayOfWeek.FRIDAY)
        }
        if (binding.saturday.isSelected) {
            dayList.add(DayOfWeek.SATURDAY)
        }
        if (binding.sunday.isSelected) {
            dayList.add(DayOfWeek.SUNDAY)
        }

        // Repeats the button rule and also catches a time that failed to parse. With the switch
        // off, the config is saved with whatever days are selected, and hour and minute are null
        // if no time parsed.
        if (binding.sessionSwitch.isChecked && (time == null || dayList.isEmpty())) {
            displaySnackbarMessage(this, getString(R.string.invalid_form))
        } else {
            viewModel.saveSession(
                RevisionSessionConfig(
                    dayList,
                    time?.get(Calendar.HOUR_OF_DAY),
                    time?.get(Calendar.MINUTE),
                    binding.sessionSwitch.isChecked
                )
            )
        }
    }

    /**
     * The tag must match the lookup in hideLoadingDialog.
     */
    private fun displayLoadingDialog() {
        WaitDialogFragment.newInstance(getString(R.string.saving)).show(supportFragmentManager, "WaitDialogFragment")
    }

    /**
     * Does nothing if no fragment carries the tag.
     */
    private fun hideLoadingDialog() {
        (supportFragmentManager.findFragmentByTag("WaitDialogFragment") as? DialogFragment)?.dismiss()
    }

    /**
     * NOTIF_DISABLED closes at once. The two alerts wait for their button, which comes back
     * through onAlertButtonClick with the matching request code. Any other state does nothing.
     */
    private fun manageValidationState(state: RevisionSessionViewModel.ValidationState) {
        when(state) {
            RevisionSessionViewModel.ValidationState.NOTIF_DISABLED -> {
                finish()
            }
            RevisionSessionViewModel.ValidationState.NOTIF_SCHEDULED -> {
                AlertDialogFragment.newInstance(
                    REQUEST_NOTIF_SCHEDULED,
                    getString(R.string.well_done),
                    getString(R.string.revision_session_saved),
                    getString(R.string.ok)
                ).show(supportFragmentManager, AlertDialogFragment.TAG)
            }
            RevisionSessionViewModel.ValidationState.NOTIF_UNAUTHORISED -> {
                AlertDialogFragment.newInstance(
                    REQUEST_NOTIF_UNAUTHORIZED,
                    getString(R.string.beware),
                    getString(R.string.revision_session_notif_unauthorized),
                    getString(R.string.ok)
                ).show(supportFragmentManager, AlertDialogFragment.TAG)
            }
            else -> {}
        }
    }

    /**
     * The button type is ignored. The "saved" alert closes the screen, while the "unauthorised"
     * one keeps it open and asks for permission.
     */
    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        if (requestCode == REQUEST_NOTIF_SCHEDULED) {
            finish()
        } else if(requestCode == REQUEST_NOTIF_UNAUTHORIZED) {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, so on older
            // devices the click does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notifPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * The up button, shown as a close icon, simply finishes without saving.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
