/*
 * Runs the first step of a profile-completion flow, where the user enters a first name, picks a
 * status in a separate activity, and answers yes or no for two kinds of newsletter. Each answer is
 * written straight into the UserProfile obtained from ProfileCompletionActivity. Every edit ends
 * in updateValidationButtonState. That method enables the button only when the profile reports its
 * first part complete, and labels it from shouldCompleteSecondPart. On press, validateForm checks
 * the name and then either swaps in the second fragment, sharing the button and image by
 * transition name, or passes the profile to the activity's saveProfile.
 */
package com.garrino.examen.profilecompletion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentProfileCompletionFirstBinding
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.isDarkMode

class ProfileCompletionFirstFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so listeners reach the views through ?.
     * calls.
     */
    private var binding: FragmentProfileCompletionFirstBinding? = null
    /**
     * Edited in place by every control, and this same object is handed to saveProfile in
     * validateForm.
     */
    private var profile: UserProfile? = null

    companion object {
        val TAG = ProfileCompletionFirstFragment::class.java.simpleName
        fun newInstance() = ProfileCompletionFirstFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileCompletionFirstBinding.inflate(inflater, container, false)

        if (requireContext().isDarkMode()) {
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black)
        }

        // Read before the listeners and initial values below, which all depend on it. If the host
        // is not a ProfileCompletionActivity, it stays null and the validation button stays
        // disabled.
        profile = (activity as? ProfileCompletionActivity)?.getProfile()

       binding?.statusCard?.setOnClickListener {
            selectStatus()
        }

        // The saved name is filled in before the watcher is attached, so restoring it does not
        // pass through afterTextChanged.
        profile?.firstName?.let {
            this.binding?.firstNameEditText?.setText(it)
        }
        this.binding?.firstNameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Copies the raw text on each keystroke without checking characters. Character
            // validation happens only at submit, in validateFirstName.
            override fun afterTextChanged(s: Editable?) {
                profile?.firstName = s.toString()
                updateValidationButtonState()
            }
        })

        initNewsletterButtons()
        initTooltips()

        updateStatus()

        // These names must equal the strings given to addSharedElement in
        // displaySecondCompletionFragment for the transition to pair the views.
        ViewCompat.setTransitionName(binding!!.validationButton, "buttonTransition")
        ViewCompat.setTransitionName(binding!!.buttonImage, "imageTransition")

        binding?.validationButton?.setOnClickListener { validateForm() }

        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initNewsletterButtons() {
        // The value has three states, and null leaves both buttons unselected.
        when(profile?.newsletters?.garriNo) {
            true -> binding?.digiNewsletterYes?.isSelected = true
            false -> binding?.digiNewsletterNo?.isSelected = true
            null -> {}
        }

        when(profile?.newsletters?.partners) {
            true -> binding?.partnerNewsletterYes?.isSelected = true
            false -> binding?.partnerNewsletterNo?.isSelected = true
            null -> {}
        }

        updateValidationButtonState()

        // Each yes/no pair acts as a choice that can be cleared. Tapping the selected button
        // clears it and sets the value to null, and selecting one button unselects the other. For
        // example, with garriNo true, tapping No selects No, unselects Yes and sets garriNo to
        // false.
        binding?.digiNewsletterYes?.setOnClickListener {
            binding?.run {
                digiNewsletterYes.isSelected = !digiNewsletterYes.isSelected
                if (digiNewsletterYes.isSelected) {
                    profile?.newsletters?.garriNo = true
                    digiNewsletterNo.isSelected = false
                } else {
                    profile?.newsletters?.garriNo = null
                }
            }
            updateValidationButtonState()
        }
        binding?.digiNewsletterNo?.setOnClickListener {
            binding?.run {
                digiNewsletterNo.isSelected = !digiNewsletterNo.isSelected
                if (digiNewsletterNo.isSelected) {
                    profile?.newsletters?.garriNo = false
                    digiNewsletterYes.isSelected = false
                } else {
                    profile?.newsletters?.garriNo = null
                }
            }
            updateValidationButtonState()
        }
        binding?.partnerNewsletterYes?.setOnClickListener {
            binding?.run {
                partnerNewsletterYes.isSelected = !partnerNewsletterYes.isSelected
                if (partnerNewsletterYes.isSelected) {
                    profile?.newsletters?.partners = true
                    partnerNewsletterNo.isSelected = false
                } else {
                    profile?.newsletters?.partners = null
                }
            }
            updateValidationButtonState()
        }
        binding?.partnerNewsletterNo?.setOnClickListener {
            binding?.run {
                partnerNewsletterNo.isSelected = !partnerNewsletterNo.isSelected
                if (partnerNewsletterNo.isSelected) {
                    profile?.newsletters?.partners = false
                    partnerNewsletterYes.isSelected = false
                } else {
                    profile?.newsletters?.partners = null
                }
            }
            updateValidationButtonState()
        }
    }

    private fun updateValidationButtonState() {
        binding?.run {
            // A null profile gives false, so the button is disabled.
            validationButton.isEnabled = profile?.isFirstPartComplete() ?: false
            validationButton.text = if (profile?.shouldCompleteSecondPart() == true)
                getString(R.string.next) else getString(R.string.validate)
        }
    }

    private fun initTooltips() {
        binding?.whyCompleteProfile?.setOnClickListener {
            binding?.tooltipCompleteProfile?.apply {
                // Each tap shows a hidden tooltip or hides a visible one.
                visibility = if (binding?.tooltipCompleteProfile?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        binding?.firstNameInputLayout?.setEndIconOnClickListener {
            binding?.tooltipFirstName?.apply {
                visibility = if (binding?.tooltipFirstName?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires.
     */
    private val statusRequest = registerForActivityResult(object : ActivityResultContract<UserProfile.Status, Unit>() {
        override fun createIntent(context: Context, status: UserProfile.Status): Intent {
            return ProfileStatusChoiceActivity.buildIntent(context, status)
        }

        // The profile update happens here as a side effect, and the launcher callback below is
        // empty. A cancelled result, or an extra that is missing or not a Status, leaves the
        // status unchanged.
        override fun parseResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                val status: UserProfile.Status? = intent?.getSerializableExtra("RESULT_STATUS") as? UserProfile.Status
                if (status != null) {
                    profile?.status = status
                    updateStatus()
                }
            }
        }

    }) {}

    /**
     * Opens the chooser with the current status. Nothing launches while the profile is null.
     */
    private fun selectStatus() {
        profile?.let {
            statusRequest.launch(it.status)
        }
    }

    private fun updateStatus() {
        // A school status counts only when it fits the exam type. For example, HIGH_SCHOOL with
        // BREVET falls to else, and the card shows the choose-status prompt as if no status were
        // set.
        val status = when {
            profile?.status == UserProfile.Status.MIDDLE_SCHOOL && examType == ExamType.BREVET ->
                R.string.status_middle_school
            profile?.status == UserProfile.Status.HIGH_SCHOOL && examType == ExamType.BAC ->
                R.string.status_high_school
            profile?.status == UserProfile.Status.PARENT ->
                R.string.status_parent
            profile?.status == UserProfile.Status.TEACHER ->
                R.string.status_teacher
            profile?.status == UserProfile.Status.OTHER ->
                R.string.status_other
            else -> null
        }

        if (status != null) {
            context?.let{ context ->
                binding?.statusCard?.setCardBackgroundColor(ContextCompat.getColor(context,
                        R.color.profile_completion))
            }
            binding?.statusText?.text = getString(status)
            binding?.statusText?.setTextColor(Color.WHITE)
        } else {
            binding?.statusCard?.setCardBackgroundColor(Color.WHITE)
            binding?.statusText?.text = getString(R.string.choose_status)
            context?.let { context ->
                binding?.statusText?.setTextColor(ContextCompat.getColor(context, R.color.blue_grey))
            }
        }

        // The status may affect isFirstPartComplete, so the button state is evaluated again.
        updateValidationButtonState()
    }

    private fun validateForm() {
        profile?.let { profile ->
            if (validateFirstName()) {
                // Text was already checked, so the profile now decides between going to the second
                // step and saving right away.
                if (profile.shouldCompleteSecondPart()) {
                    displaySecondCompletionFragment()
                } else {
                    (activity as? ProfileCompletionActivity)?.let {
                        it.saveProfile(profile)
                    }
                }
            }
        }
    }

    private fun validateFirstName(): Boolean {
        // matches() requires the whole text to fit the pattern, so "Ann3" fails. Accented Latin
        // letters, apostrophes, spaces and hyphens pass.
        val regex = "^[A-Za-zÀ-ÖØ-öø-ÿ' -]*".toRegex()

        val firstName = binding?.firstNameEditText?.text.toString()

        return if (firstName.matches(regex)) {
            binding?.firstNameInputLayout?.error = null
            // Stores the name again from the field as it stands at submit time.
            profile?.firstName = firstName
            true
        } else {
            binding?.firstNameInputLayout?.error = getString(R.string.error_wrong_character)
            false
        }
    }

    /**
     * Replaces this fragment and adds the change to the back stack under the second fragment's
     * tag, so Back returns here. The same fade animations run for both forward and pop.
     */
    private fun displaySecondCompletionFragment() {
        val nextFrag = ProfileCompletionSecondFragment.newInstance().also {
            it.sharedElementEnterTransition = SharedElementTransition()
            it.sharedElementReturnTransition = SharedElementTransition()
        }

        activity?.supportFragmentManager?.beginTransaction()
                ?.addSharedElement(binding!!.validationButton, "buttonTransition")
                ?.addSharedElement(binding!!.buttonImage, "imageTransition")
                ?.setCustomAnimations(
                        R.anim.fade_enter,
                        R.anim.fade_exit,
                        R.anim.fade_enter,
                        R.anim.fade_exit)
                ?.replace(R.id.fragment_container, nextFrag, ProfileCompletionSecondFragment.TAG)
                ?.addToBackStack(ProfileCompletionSecondFragment.TAG)
                ?.commit()
    }
}
