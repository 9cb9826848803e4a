/*
 * Builds a check tag for each status choice, preselects the one passed in the launching intent and
 * returns the choice to the caller. Each tag carries its UserProfile.Status as its view tag.
 * onStatusViewCheckChange keeps at most one tag checked by unchecking the previous one, and the
 * validate button is shown only while a tag is checked. Pressing it puts the checked tag's status
 * in the result and finishes. The elevation delegate is tied to the scroll view in onCreate and
 * released in onDestroy.
 */
package com.garrino.examen.profilecompletion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityScholarshipTagListBinding
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.utils.ElevationOnScrollDelegate
import com.garrino.examen.utils.examType

/**
 * Single-choice status picker: the school status of the app's exam type, parent, teacher or
 * other. Returns the chosen UserProfile.Status under RESULT_STATUS with RESULT_OK; the up button or
 * back returns no result.
 */
class ProfileStatusChoiceActivity : BaseActivity() {

    /**
     * Read lazily from the intent. It is null if the extra is absent, and then no tag starts
     * checked.
     */
    private val initialStatus by lazy { intent.getSerializableExtra(KEY_STATUS) as UserProfile.Status? }

    private val binding by lazy { ActivityScholarshipTagListBinding.inflate(layoutInflater) }
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    /**
     * The one checked tag, or null. The validate button is visible exactly while this is set.
     */
    private var selectedStatusView: ScholarshipSingleTagView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.title = getString(R.string.choose_status)

        // Lifts the app bar once the scroll view leaves its top.
        elevationOnScrollDelegate.initElevationOnScroll(binding.scrollView, ::elevateAppBar)

        // Only the school status that matches the exam type is offered, as the profile form labels
        // no other.
        val schoolStatus = if (examType == ExamType.BREVET) {
            UserProfile.Status.MIDDLE_SCHOOL to R.string.status_middle_school
        } else {
            UserProfile.Status.HIGH_SCHOOL to R.string.status_high_school
        }
        // Tags are added in this order: the school status, then parent, teacher and other.
        listOf(
            schoolStatus,
            UserProfile.Status.PARENT to R.string.status_parent,
            UserProfile.Status.TEACHER to R.string.status_teacher,
            UserProfile.Status.OTHER to R.string.status_other
        ).forEach { (status, labelResId) ->
            binding.flexbox.addView(createStatusView(status, getString(labelResId)))
        }

        with(binding.fab) {
            setImageResource(R.drawable.ic_validate_profile)
            setOnClickListener { validate() }
        }
    }

    private fun elevateAppBar(elevation: Float) = ViewCompat.setElevation(binding.appBarLayout, elevation)

    private fun createStatusView(status: UserProfile.Status, label: String) =
        ScholarshipSingleTagView(this).apply {
            text = label
            // validate reads the status back from this view tag.
            tag = status
            // Checked before the listener is set, so preselection does not go through
            // onStatusViewCheckChange.
            if (status == initialStatus) {
                isChecked = true
                selectedStatusView = this
                binding.fab.isVisible = true
            }
            setOnCheckedChangeListener(::onStatusViewCheckChange)
        }

    /**
     * Tapping the checked tag unchecks it and lands in the else branch, leaving nothing chosen and
     * the button hidden.
     */
    private fun onStatusViewCheckChange(statusView: ScholarshipSingleTagView) {
        if (statusView.isChecked) {
            // Unchecking the previous view calls back with it unchecked first, so the new view is
            // stored after that.
            selectedStatusView?.isChecked = false
            selectedStatusView = statusView
            binding.fab.isVisible = true
        } else {
            selectedStatusView = null
            binding.fab.isVisible = false
        }
    }

    private fun validate() {
        // The button only shows while a tag is checked, so on a tap a tag is selected; the cast
        // turns its view tag back into the status.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_STATUS, selectedStatusView?.tag as UserProfile.Status?))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing without setResult leaves the platform default result, RESULT_CANCELED.
        finish()
        return true
    }

    override fun onDestroy() {
        // Drops the scroll listener and the delegate's reference to the scroll view before the
        // activity goes.
        elevationOnScrollDelegate.onDestroyView()
        super.onDestroy()
    }

    companion object {
        const val RESULT_STATUS = "RESULT_STATUS"
        private const val KEY_STATUS = "STATUS"

        /**
         * The status is stored as a serializable extra under KEY_STATUS and read back by
         * initialStatus.
         */
        fun buildIntent(context: Context, status: UserProfile.Status) =
            Intent(context, ProfileStatusChoiceActivity::class.java)
                .putExtra(KEY_STATUS, status)
    }
}
