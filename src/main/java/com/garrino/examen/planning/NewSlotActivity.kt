/*
 * Screen for creating or editing a revision slot: one day, a start and end time, a topic picked
 * from a fetched category list, and a notification flag. The two ZonedDateTime fields hold the
 * edited times. onCreate seeds them from the extra written by one of the companion's buildIntent
 * overloads, or from saved state, and the date and time pickers then rewrite them and refresh the
 * read-only text fields. Observers on the view model's three request statuses show loaders or
 * snackbars and close the screen on success. Saving builds a RevisionSlot from the current fields
 * and, on Android 13 and later, may then request the notification permission.
 */
package com.garrino.examen.planning

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.ActivityNewSlotBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.AlertDialogFragment.ButtonType
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.toPx
import com.garrino.examen.utils.isDarkMode
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class NewSlotActivity : BaseActivity(), AlertDialogFragment.OnAlertButtonClickListener {

    /**
     * Null when creating a slot. When present, it sets the title, shows the delete button,
     * supplies the id sent on save and picks the preselected topic.
     */
    private val slotToUpdate: RevisionSlot? by lazy { intent.getSerializableExtra(KEY_SLOT_TO_UPDATE) as RevisionSlot? }
    /**
     * Lazy, so inflation happens on first access in setContentView, after setTheme has run, and
     * the views get the chosen theme.
     */
    private val binding: ActivityNewSlotBinding by lazy { ActivityNewSlotBinding.inflate(this.layoutInflater) }

    private val viewModel: NewSlotViewModel by viewModels {
        NewSlotViewModel.Factory(getApp())
    }

    /**
     * Seconds are zeroed but nanoseconds are kept; toEpochSecond drops them when the slot is
     * built. With no extra, start and end hold the same instant until a picker or an extra changes
     * them.
     */
    private var startDate: ZonedDateTime = ZonedDateTime.now().withSecond(0)
    private var endDate: ZonedDateTime = ZonedDateTime.now().withSecond(0)

    /**
     * The callback is empty: the slot has already been sent to the view model before the request
     * is launched, so the answer changes nothing here.
     */
    private val notifPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before setContentView inflates the binding, or the views would use
        // the manifest theme.
        if (isDarkMode(this))
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        else
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

        // The order matters. An edited slot is applied after the extras, so its stored start and
        // end override any start date or date-time extra.
        intent.getSerializableExtra(KEY_SLOT_START_DATE)?.let {
            // A bare date only sets the date field; the hour fields stay empty, so saving stays
            // disabled until both times are picked.
            fillViewForSlotStart(it as LocalDate)
        }
        intent.getSerializableExtra(KEY_SLOT_START_DATE_TIME)?.let {
            fillViewForSlotStart(it as ZonedDateTime)
        }
        slotToUpdate?.let {
            fillViewForSlotToUpdate(it)
        }
        // Values picked before a configuration change take precedence over the extras.
        savedInstanceState?.let { state ->
            (state.getSerializable(KEY_STATE_START_DATE) as? ZonedDateTime)?.let { startDate = it }
            (state.getSerializable(KEY_STATE_END_DATE) as? ZonedDateTime)?.let { endDate = it }
        }

        // Each field opens its own picker, which writes back into startDate or endDate.
        initPickerEditText(binding.dateEditText, ::showDatePickerDialog)
        initPickerEditText(binding.startHourEditText, ::showStartTimePickerDialog)
        initPickerEditText(binding.endHourEditText, ::showEndTimePickerDialog)

        // False for new slots. The listener is attached afterwards, so this initial value does not
        // trigger the notification check.
        binding.notificationSwitch.isChecked = slotToUpdate?.sendNotification == true
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                // Only turning the switch on is checked; turning it off needs nothing.
                checkIfNotificationsEnabled()
        }

        binding.saveButton.setOnClickListener { saveSlot() }
        registerRequestObservers()

        // Fetched only on first creation. After recreation the view model keeps the last status
        // and the new observer receives it again.
        if (savedInstanceState == null)
            viewModel.getCategoryList()
    }

    private fun registerRequestObservers() {
        // All three observers follow the same pattern; an error is shown only when its message
        // content is a String.
        viewModel.categoryListRequestStatus.observe(this) {
            when (it) {
                is ErrorStatus -> {
                    hideCategoryListLoading()
                    (it.message.content as? String)?.let {
                        displaySnackbarMessage(this, it)
                    }
                }
                is LoadingStatus -> showCategoryListLoading()
                is SuccessStatus -> {
                    hideCategoryListLoading()
                    // Unchecked cast: the success result of this request is taken to be the
                    // category list.
                    onCategoryListReceived(it.result as List<CategoryShort>)
                }
            }
        }
        viewModel.createSlotRequestStatus.observe(this) {
            when (it) {
                is ErrorStatus -> {
                    hideLoadingDialog()
                    (it.message.content as? String)?.let {
                        displaySnackbarMessage(this, it)
                    }
                }
                is LoadingStatus -> showLoadingDialog(getString(R.string.saving))
                is SuccessStatus -> {
                    hideLoadingDialog()
                    // A successful save closes the screen.
                    finish()
                }
            }
        }
        // Deletion reuses the wait dialog with a different message and also closes the screen on
        // success.
        viewModel.deleteSlotRequestStatus.observe(this) {
            when (it) {
                is ErrorStatus -> {
                    hideLoadingDialog()
                    (it.message.content as? String)?.let {
                        displaySnackbarMessage(this, it)
                    }
                }
                is LoadingStatus -> showLoadingDialog(getString(R.string.deleting))
                is SuccessStatus -> {
                    hideLoadingDialog()
                    finish()
                }
            }
        }
    }

    private fun initPickerEditText(editText: EditText, openPicker: () -> Unit) {
        // TYPE_NULL keeps the soft keyboard from opening; the text is only ever set by code.
        editText.inputType = InputType.TYPE_NULL
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !editText.isAccessibilityFocused) {
                openPicker()
            }
        }
        // A click is needed as well, because tapping a field that already has focus produces no
        // focus change.
        editText.setOnClickListener {
            openPicker()
        }
    }

    private fun fillViewForSlotStart(slotStartDateTime: ZonedDateTime) {
        supportActionBar?.title = getString(R.string.new_slot)
        // Example: a start of 14:07:42 becomes 14:07:00 and the end 14:22:00, the minimum gap.
        startDate = slotStartDateTime.withSecond(0)
        endDate = startDate.plusMinutes(MIN_SLOT_DURATION_IN_MINUTES.toLong())
        updateDateField()
        updateTimeFields()
    }

    private fun fillViewForSlotStart(slotStartDate: LocalDate) {
        supportActionBar?.title = getString(R.string.new_slot)
        // The day starts at 08:00 in the device zone, and the end is 08:15.
        startDate = ZonedDateTime.of(slotStartDate, LocalTime.of(8, 0), ZoneId.systemDefault())
        endDate = startDate.plusMinutes(MIN_SLOT_DURATION_IN_MINUTES.toLong())
        updateDateField()
    }

    private fun fillViewForSlotToUpdate(slotToUpdate: RevisionSlot) {
        supportActionBar?.title = getString(R.string.update_slot_title)
        // Stored epoch seconds are shown in the current device zone, so the displayed hours follow
        // that zone.
        startDate = ZonedDateTime.ofInstant(Instant.ofEpochSecond(slotToUpdate.startTimestampInSec), ZoneId.systemDefault())
        endDate = ZonedDateTime.ofInstant(Instant.ofEpochSecond(slotToUpdate.endTimestampInSec), ZoneId.systemDefault())
        updateDateField()
        updateTimeFields()
        // The delete button appears only for a slot with an id. Clicking it deletes at once, with
        // no confirmation.
        slotToUpdate.id?.let { slotId ->
            binding.deleteButton.visibility = View.VISIBLE
            binding.deleteButton.setOnClickListener { viewModel.deleteSlot(slotId) }
        }
    }

    private fun updateDateField() {
        // formatDateTime takes milliseconds, hence the factor of 1000. The weekday is abbreviated
        // and the year shown.
        var dateStr = DateUtils.formatDateTime(this, startDate.toEpochSecond() * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or
                        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_WEEKDAY)
        if (dateStr.isNotEmpty())
            // Uppercases the first character, because some locales start the date with a lowercase
            // weekday.
            dateStr = "" + dateStr[0].uppercaseChar() + dateStr.substring(1)
        binding.dateEditText.setText(dateStr)
    }

    private fun updateTimeFields() {
        // Zero-padded 24-hour text, e.g. 9:05 shows as "09:05".
        binding.startHourEditText.setText(
            String.format("%02d:%02d", startDate.hour, startDate.minute)
        )
        binding.endHourEditText.setText(
            String.format("%02d:%02d", endDate.hour, endDate.minute)
        )
    }

    private fun showDatePickerDialog() {
        // Both start and end move to the chosen day and keep their own hours and minutes.
        val dateSetListener = OnDateSetListener { _, year, month, day ->
            startDate = startDate
                .withYear(year)
                .withMonth(month + 1) //Because month param starts from 0
                .withDayOfMonth(day)
            endDate = endDate
                .withYear(year)
                .withMonth(month + 1)
                .withDayOfMonth(day)
            updateDateField()
            updateSaveButtonState()
        }
        val isDarkMode = isDarkMode(this)
        // Zero lets the dialog use the activity's default dialog theme.
        val themeId = if (isDarkMode) android.R.style.Theme_Material_Dialog else 0
        // DatePickerDialog months are zero-based, hence monthValue - 1.
        DatePickerDialog(this, themeId, dateSetListener,
            startDate.year, startDate.monthValue - 1, startDate.dayOfMonth).show()
    }

    private fun showStartTimePickerDialog() {
        // The picker gets midnight of the start's day and the current start.
        val startOfDay = startDate.toLocalDate().atStartOfDay(startDate.zone)
        val durationPickerDialog = SpinnerTimePickerDialogFragment.newInstance(startOfDay, startDate)
        durationPickerDialog.setTimeSetListener {
            startDate = startDate.withHour(it.hour).withMinute(it.minute)
            // The end is pushed forward only when it would fall closer than the minimum gap.
            // Example: start 10:00, end 10:30. A new start of 10:20 gives 10:35, so the end
            // becomes 10:35. A new start of 10:10 gives 10:25, so the end stays. A start of 23:50
            // moves the end to 00:05 on the next day.
            val futureEndTime = startDate.plusMinutes(MIN_SLOT_DURATION_IN_MINUTES.toLong())
            if (futureEndTime.isAfter(endDate))
                endDate = futureEndTime
            updateTimeFields()
            updateSaveButtonState()
        }
        durationPickerDialog.show(supportFragmentManager, SpinnerTimePickerDialogFragment.TAG)
    }

    private fun showEndTimePickerDialog() {
        // The picker gets the earliest end allowed, start plus the gap, and the current end.
        val futureTimeMin = startDate.plusMinutes(MIN_SLOT_DURATION_IN_MINUTES.toLong())
        val durationPickerDialog = SpinnerTimePickerDialogFragment.newInstance(futureTimeMin, endDate)
        durationPickerDialog.setTimeSetListener {
            // The picked hour and minute apply to endDate's own day, which may differ from the
            // start's after a start near midnight.
            endDate = endDate.withHour(it.hour).withMinute(it.minute)
            // Only the end field changes here, so the start field is not rewritten.
            binding.endHourEditText.setText(
                String.format("%02d:%02d", endDate.hour, endDate.minute)
            )
            updateSaveButtonState()
        }
        durationPickerDialog.show(supportFragmentManager, SpinnerTimePickerDialogFragment.TAG)
    }

    private fun showCategoryListLoading() {
        binding.categoryLoader.visibility = View.VISIBLE
    }

    private fun hideCategoryListLoading() {
        binding.categoryLoader.visibility = View.GONE
    }

    private fun onCategoryListReceived(categoryList: List<CategoryShort>) {
        // The adapter's list holds the categories plus a trailing hint string, whose index equals
        // categoryList.size.
        binding.topicSpinner.adapter = createTopicSpinnerAdapter(categoryList)
        binding.topicSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The label above the spinner is hidden while the hint is selected, since the hint
                // text already names the field.
                binding.topicLabel.visibility = if (position == categoryList.size) View.GONE else View.VISIBLE
                updateSaveButtonState()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) { }
        }
        // The default is the hint index, so a new slot starts with no topic and saving is
        // disabled. An edited slot whose category is not in the list also falls back to the hint.
        var slotCategoryIndex = categoryList.size
        slotToUpdate?.let {
            categoryList.indexOfFirst { category  ->
                category.id == it.category.id
            }.run {
                if (this != -1)
                    slotCategoryIndex = this
            }
        }
        binding.topicSpinner.setSelection(slotCategoryIndex)
        // Called directly as well, so the button state is right even before the selection listener
        // fires.
        updateSaveButtonState()
    }

    private fun createTopicSpinnerAdapter(categoryList: List<CategoryShort>): ArrayAdapter<Any> {
        // A copy of the categories with the hint string appended. The list's type is Any because
        // it mixes CategoryShort items with a String.
        val categoryListWithHint = ArrayList<Any>(categoryList).apply {
            add(getString(R.string.topic))
        }
        return object : ArrayAdapter<Any>(
                this,
                R.layout.item_slot_spinner,
                categoryListWithHint
        ) {
            /**
             * Each theme color is resolved once per adapter, on first use, from the raw data of
             * the resolved attribute.
             */
            private val hintTextColor: Int by lazy {
                TypedValue().run {
                    theme.resolveAttribute(R.attr.colorTextSecondary, this, true)
                    data
                }
            }

            private val mainTextColor: Int by lazy {
                TypedValue().run {
                    theme.resolveAttribute(R.attr.colorText, this, true)
                    data
                }
            }

            private val cardBackgroundColor: Int by lazy {
                TypedValue().run {
                    theme.resolveAttribute(R.attr.colorCardBackground, this, true)
                    data
                }
            }

            private val backgroundColor: Int by lazy {
                TypedValue().run {
                    theme.resolveAttribute(R.attr.colorBackground, this, true)
                    data
                }
            }

            /**
             * The closed spinner shows the selected item without padding on the screen background.
             */
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getView(position, convertView, parent)
                        .let { fillTextView(position, it as TextView) }
                        .apply {
                            setPadding(0, 0, 0, 0)
                            setBackgroundColor(backgroundColor)
                        }
            }

            /**
             * Drop-down rows get 14 padding on every side, converted by toPx, on the card
             * background.
             */
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getDropDownView(position, convertView, parent)
                        .let { fillTextView(position, it as TextView) }
                        .apply {
                            val padding = 14.toPx
                            setPadding(padding, padding, padding, padding)
                            setBackgroundColor(cardBackgroundColor)
                        }
            }

            // The trailing hint item is not listed in the drop-down
            override fun getCount(): Int {
                return categoryList.size
            }

            /**
             * Categories show their name in the main text color. Any other item, i.e. the hint
             * string, shows its text in the secondary color. A null item leaves the view
             * unchanged.
             */
            private fun fillTextView(position: Int, textView: TextView): TextView {
                getItem(position)?.let {
                    if (it is CategoryShort) {
                        textView.text = it.name
                        textView.setTextColor(mainTextColor)
                    }
                    else {
                        textView.text = it.toString()
                        textView.setTextColor(hintTextColor)
                    }
                }
                return textView
            }
        }
    }

    private fun checkIfNotificationsEnabled() {
        // From Android O, the planning channel also counts: a channel with importance NONE has
        // been turned off. Earlier versions have no channels, so only the app-wide switch matters.
        val channelEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                val channel = notificationManager!!.getNotificationChannel(getString(R.string.notification_planning_channel_id))
                channel.importance != NotificationManager.IMPORTANCE_NONE
            }
            else
                true
        val isEnabled =
            NotificationManagerCompat.from(this).areNotificationsEnabled() && channelEnabled
        // The switch stays on whether or not the user follows the prompt.
        if (!isEnabled)
            AlertDialogFragment.newInstance(
                REQUEST_ENABLE_NOTIF,
                getString(R.string.enable_notif_title),
                getString(R.string.enable_notif_message),
                getString(R.string.enable_notif_button),
                getString(R.string.cancel_button)
            ).show(supportFragmentManager, AlertDialogFragment.TAG)
    }

    /**
     * On the positive button: if the planning channel is blocked, its own settings page opens;
     * otherwise the app's notification settings open. Before Android O, the action string and the
     * app_package and app_uid extras are passed by name.
     */
    override fun onAlertButtonClick(requestCode: Int, buttonType: ButtonType) {
        when (requestCode) {
            REQUEST_ENABLE_NOTIF -> {
                if (buttonType == ButtonType.POSITIVE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                        val channel = notificationManager!!.getNotificationChannel(getString(R.string.notification_planning_channel_id))
                        if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                .putExtra(Settings.EXTRA_CHANNEL_ID, this.getString(R.string.notification_planning_channel_id))
                            startActivity(intent)
                        } else {
                            val intent =
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            startActivity(intent)
                        }
                    } else {
                        val intent =
                            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("app_package", packageName)
                                .putExtra("app_uid", applicationInfo.uid)
                        startActivity(intent)
                    }
                }
                // Runs for either button, so the prompt always closes once answered.
                val dialog = supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG)
                (dialog as? DialogFragment)?.dismiss()
            }
        }
    }

    /**
     * Save is enabled only when all three fields have text and a real category, not the hint, is
     * selected.
     */
    private fun updateSaveButtonState() {
        binding.saveButton.isEnabled = !binding.dateEditText.text.isNullOrBlank() &&
                !binding.startHourEditText.text.isNullOrBlank() &&
                !binding.endHourEditText.text.isNullOrBlank() &&
                getSelectedTopic() != null
    }

    /**
     * Null while no adapter is set, before the categories arrive, or while the hint is selected.
     */
    private fun getSelectedTopic(): CategoryShort? {
        return binding.topicSpinner.adapter?.getItem(
            binding.topicSpinner.selectedItemPosition
        ) as? CategoryShort
    }

    private fun saveSlot() {
        // A null id goes with a new slot, and an existing id with an update. The !! depends on the
        // save button staying disabled until a topic is chosen.
        viewModel.createOrUpdateRevisionSlot(
            RevisionSlot(
                id = slotToUpdate?.id,
                category = getSelectedTopic()!!,
                startTimestampInSec = startDate.toEpochSecond(),
                endTimestampInSec = endDate.toEpochSecond(),
                sendNotification = binding.notificationSwitch.isChecked
            )
        )
        // The permission is requested only when the switch is on and permission is missing. Saving
        // does not wait for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            binding.notificationSwitch.isChecked &&
            ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notifPermissionRequest.launch(POST_NOTIFICATIONS)
        }
    }

    private fun showLoadingDialog(message: String) {
        // The tag check keeps a repeated loading status from stacking several wait dialogs.
        if (supportFragmentManager.findFragmentByTag("WaitDialogFragment") != null)
            return
        WaitDialogFragment.newInstance(message).show(supportFragmentManager, "WaitDialogFragment")
    }

    private fun hideLoadingDialog() {
        val dialog = supportFragmentManager.findFragmentByTag("WaitDialogFragment") as? DialogFragment
        dialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the picked times are saved here; onCreate restores them after applying the extras,
        // so they win over any extra.
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_STATE_START_DATE, startDate)
        outState.putSerializable(KEY_STATE_END_DATE, endDate)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Going up closes the screen without saving.
        finish()
        return true
    }

    companion object {

        /**
         * Identifies the notification prompt in onAlertButtonClick.
         */
        private const val REQUEST_ENABLE_NOTIF = 2256

        /**
         * Smallest gap in minutes kept between start and end when a start is set or moved.
         */
        private const val MIN_SLOT_DURATION_IN_MINUTES = 15

        private const val KEY_SLOT_START_DATE = "SLOT_START_DATE"
        private const val KEY_SLOT_START_DATE_TIME = "SLOT_START_DATE_TIME"
        private const val KEY_SLOT_TO_UPDATE = "SLOT_TO_UPDATE"
        private const val KEY_STATE_START_DATE = "STATE_START_DATE"
        private const val KEY_STATE_END_DATE = "STATE_END_DATE"

        /**
         * Each overload writes one extra. onCreate picks the setup path from whichever key is
         * present.
         */
        fun buildIntent(context: Context, slotStartDate: LocalDate): Intent {
            return Intent(context, NewSlotActivity::class.java)
                .apply {
                    putExtra(KEY_SLOT_START_DATE, slotStartDate)
                }
        }

        fun buildIntent(context: Context, slotStartDateTime: ZonedDateTime): Intent {
            return Intent(context, NewSlotActivity::class.java)
                .apply {
                    putExtra(KEY_SLOT_START_DATE_TIME, slotStartDateTime)
                }
        }

        fun buildIntent(context: Context, slotToUpdate: RevisionSlot): Intent {
            return Intent(context, NewSlotActivity::class.java)
                .apply {
                    putExtra(KEY_SLOT_TO_UPDATE, slotToUpdate)
                }
        }
    }
}
