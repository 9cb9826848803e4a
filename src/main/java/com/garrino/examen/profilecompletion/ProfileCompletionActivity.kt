/*
 * Runs the profile completion flow. On creation it picks a theme, sets up a toolbar with a close
 * icon, and asks the view model to load the profile unless this is a restored instance whose last
 * load did not fail. Two LiveData observers drive the screen. The load status toggles the loader
 * and shows the first step. The save status toggles the loader and, on success, shows a snackbar
 * whose dismissal ends the flow. Fragments read the loaded profile through getProfile and submit
 * edits through saveProfile. The askedForCompletion extra decides whether analytics events fire
 * and whether leaving opens the home screen.
 */
package com.garrino.examen.profilecompletion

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
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.ActivityProfileCompletionBinding
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Allow the user to complete its profile.
 * Can be launched with [ProfileCompletionActivity.buildIntent]
 * Once the profile is loaded, it begins with [ProfileCompletionFirstFragment]
 */
class ProfileCompletionActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key that buildIntent writes and askedForCompletion reads back.
         */
        private const val KEY_ASKED_FOR_COMPLETION = "ASKED_FOR_COMPLETION"

        @JvmStatic
        fun buildIntent(context: Context, askingForCompletion: Boolean) = Intent(context, ProfileCompletionActivity::class.java)
                .apply { putExtra(KEY_ASKED_FOR_COMPLETION, askingForCompletion) }
    }

    private val binding: ActivityProfileCompletionBinding by lazy { ActivityProfileCompletionBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ProfileCompletionViewModel> { ProfileCompletionViewModel.Factory(getApp()) }
    /**
     * A null intent or a missing extra both yield false, so an intent not built by buildIntent
     * logs no events and leaves without opening home.
     */
    private val askedForCompletion by lazy { intent?.getBooleanExtra(KEY_ASKED_FOR_COMPLETION, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the lazy binding is first read in setContentView, so
        // inflation happens under the chosen theme.
        if (isDarkMode()) {
            setTheme(R.style.ProfileCompletionThemeNight)
        } else {
            setTheme(R.style.ProfileCompletionTheme)
        }
        setContentView(binding.root)
        if (askedForCompletion) {
            AnalyticsEngine.logEvent(this, "sign_up_form_started")
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon goes through onSupportNavigateUp, which behaves like back.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black)
        supportActionBar?.title = ""

        viewModel.profileRequestStatus.observe(this, { profileStatus ->
            when (profileStatus) {
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    // Runs on every success delivery, including replays after recreation, so the
                    // first fragment is shown only when no step has been restored in the container.
                    if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                        displayCompletionFirstFragment()
                    }
                }
                is ErrorStatus -> {
                    hideLoading()
                    // When the error carries no message content, the loader is still hidden but no
                    // snackbar appears.
                    profileStatus.message.content?.let { displaySnackbarMessage(it) }
                }
            }
        })
        viewModel.setProfileRequestStatus.observe(this, { setProfileStatus ->
            when (setProfileStatus) {
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    onSetUserProfileSuccess()
                }
                is ErrorStatus -> {
                    hideLoading()
                    setProfileStatus.message.content?.let { displaySnackbarMessage(it) }
                }
            }
        })
        // A fresh start always loads. After recreation the retained view model keeps its last
        // status, so the load repeats only when that status is an error.
        if (savedInstanceState == null || viewModel.profileRequestStatus.value is ErrorStatus) {
            viewModel.getUserProfile()
        }
    }

    private fun displayCompletionFirstFragment() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ProfileCompletionFirstFragment.newInstance(), ProfileCompletionFirstFragment.TAG).commit()
    }

    /**
     * Returns null while loading, after a failed load, or when a successful load carried a null
     * profile.
     */
    fun getProfile() = (viewModel.profileRequestStatus.value as? SuccessStatus)?.result

    /**
     * The outcome is not returned here; it arrives later through the setProfileRequestStatus
     * observer.
     */
    fun saveProfile(profile: UserProfile) {
        viewModel.setUserProfile(profile)
    }

    /**
     * The flow ends only once the confirmation snackbar is dismissed for any reason, so the
     * message appears before the screen finishes.
     */
    private fun onSetUserProfileSuccess() {
        if (askedForCompletion) {
            AnalyticsEngine.logEvent(this, "sign_up_form_completed")
        }
        Snackbar.make(
            findViewById(android.R.id.content),
            getString(R.string.profile_updated),
            Snackbar.LENGTH_SHORT
        ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                endCompletion()
            }
        }).show()
    }

    private fun showLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loader.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Steps added to the back stack are popped one at a time, and back ends the flow only from
        // the first step.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            endCompletion()
        }
    }

    /**
     * When opened as a completion prompt, home is started before finishing; otherwise finishing
     * simply returns to the previous screen.
     */
    private fun endCompletion() {
        if (askedForCompletion) {
            startActivity(HomeActivity.buildIntent(this))
        }
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up navigation as handled after it has been routed through the
        // back logic.
        onBackPressed()
        return true
    }
}
