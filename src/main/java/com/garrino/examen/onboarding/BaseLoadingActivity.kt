/*
 * Acts as the entry screen that checks for a required update, migrates the database, resolves an
 * incoming deep link, makes sure a section is chosen, and then hands off to the tutorial, home or
 * profile completion screen. Each start asks the view model for update info, and three LiveData
 * observers chain the next step: the update result leads to migration, and the migration result
 * leads to deep link handling. From there, checkSection and onSectionChosen pick the destination.
 * The deeplink field is set before checkSection runs and is later passed to the home intent, and
 * setSection is the entry point for the section chosen in the choice view.
 */
package com.garrino.examen.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.ActivityLoadingBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.bookmark.SyncLessonsAndQuizzesWithBookmark
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.GetSection
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.onboarding.tuto.TutorialActivity
import com.garrino.examen.profilecompletion.ProfileCompletionActivity
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.getExamType
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.isFirstStart
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseLoadingActivity : BaseActivity(), AlertDialogFragment.OnAlertButtonClickListener {
    /**
     * Read from the launching intent's extras (see buildBundle); a missing extra means false. When
     * true, deep link resolution is skipped, the section choice is always shown, and any chosen
     * section goes straight to home.
     */
    private val forceChangeLevel: Boolean by lazy {
        intent.getBooleanExtra(KEY_CHANGE_LEVEL_CHOICE, false)
    }

    protected val binding: ActivityLoadingBinding by lazy {
        ActivityLoadingBinding.inflate(layoutInflater)
    }

    private val viewModel: LoadingViewModel by viewModels { LoadingViewModel.Factory(getApp(this)) }
    /**
     * Holds the dynamic link or the intent data, and stays null until handleDeeplink resolves it;
     * a non-null value sends the user directly home from onSectionChosen.
     */
    private var deeplink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isDarkMode(this)) {
            setTheme(R.style.LoadingActivityThemeNight)
        } else {
            setTheme(R.style.LoadingActivityTheme)
        }
        setContentView(binding.root)

        intent.getStringExtra("url")?.let {
            if (URLUtil.isValidUrl(it) || it.startsWith("app://bac")) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                finish()
            }
        }

        viewModel.updateAppRequestStatus.observe(this) {
            when (it) {
                is LoadingStatus -> {}
                is SuccessStatus -> {
                    // A reported build version above 163 blocks the flow behind the update dialog;
                    // otherwise migration starts, and its observer continues the chain.
                    if (it.result.buildVersion > 163) {
                        // PROMPT UPDATE
                        showUpdateDialog(it.result.updateText)
                    } else {
                        viewModel.migrateDbAndDeleteMedia()
                    }
                }
                is ErrorStatus -> handleDeeplink(intent)
            }
        }

        viewModel.getProfileCompletionRequestStatus.observe(this) {
            when (it) {
                is LoadingStatus -> createWaitDialog(getString(R.string.authentication_login_dialog))
                is SuccessStatus -> {
                    dismissDialog("WaitDialogFragment")
                    // A true result sends the user home, while false routes them to profile
                    // completion; on error the user still goes home.
                    if (it.result) {
                        goToHome()
                    } else {
                        goToProfileCompletion()
                    }
                }
                is ErrorStatus -> {
                    dismissDialog("WaitDialogFragment")
                    goToHome()
                }
            }
        }

        viewModel.migrateDbAndCheckMediaDeletionRequestStatus.observe(this) {
            when (it) {
                is LoadingStatus -> createWaitDialog(getString(R.string.loading_wait))
                is SuccessStatus -> {
                    dismissDialog("WaitDialogFragment")
                    // True means media was deleted by the migration, so the user must acknowledge
                    // the dialog first; REQUEST_MEDIA_DELETED then resumes the flow through
                    // handleDeeplink. On error only a snackbar is shown, and the flow stops on
                    // this screen.
                    if (it.result) {
                        showMediaDeletedDialog()
                    } else {
                        handleDeeplink(intent)
                    }
                }
                is ErrorStatus -> {
                    dismissDialog("WaitDialogFragment")
                    it.message.content?.let { content ->
                        displaySnackbarMessage(this, content)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen repeats the update check and the whole
        // chain after it.
        viewModel.getUpdateApp()
    }

    private fun showUpdateDialog(updateText: String) {
        // A blank server text, such as "" or only spaces, falls back to the default
        // required-update string.
        val updateMsg = if (updateText.isBlank()) {
            getString(R.string.update_app_required)
        } else {
            updateText
        }
        AlertDialogFragment.newInstance(
            REQUEST_DIALOG_UPDATE_APP,
            null,
            updateMsg,
            getString(R.string.update_app),
            getString(R.string.quit)
        ).apply {
            // Not cancelable, so the user must choose between updating and quitting in
            // onAlertButtonClick.
            isCancelable = false
        }.show(supportFragmentManager, AlertDialogFragment.TAG)
    }

    private fun checkSection() {
        val currentSection = GetSection(getApp(this).sectionRepository).execute(getExamType())
        // A missing stored section for the current exam type, or a forced level change, shows the
        // choice view; setSection then continues from the user's pick.
        if (currentSection == null || forceChangeLevel) {
            // Choose section
            binding.choiceView.root.visibility = View.VISIBLE
            binding.textHatier.visibility = View.GONE
        } else {
            onSectionChosen(currentSection)
        }
    }

    private fun handleDeeplink(intent: Intent) {
        if (!forceChangeLevel) {
            // The dynamic link lookup uses the activity's own intent. On success, a null pending
            // link falls back to the intent data, and on failure the intent data is used too, so
            // checkSection runs in every case.
            FirebaseDynamicLinks.getInstance().getDynamicLink(this.intent)
                .addOnSuccessListener(this) { pendingDynamicLink ->
                    deeplink = if (pendingDynamicLink != null) pendingDynamicLink.link else intent.data
                    checkSection()
                }
                .addOnFailureListener(this) { e ->
                    log(TAG, "Fail to get firebase dynamic link", e)
                    deeplink = intent.data
                    checkSection()
                }
        } else {
            checkSection()
        }
    }

    protected fun setSection(eventName: String, section: Section) {
        AnalyticsEngine.logEvent(this, "choix_base", eventName)
        // The stored section is read before SetSection writes the new one; swapping the order
        // would make the comparison always equal and skip the bookmark reset.
        val currentSection = GetSection(getApp(this).sectionRepository).execute(getExamType())
        if (currentSection != section) {
            // Reinitialize bookmark sync process
            getApp(this).bookmarkRepository.resetLastSyncTimestamps()
            syncLessonsAndQuizzes()
        }
        SetSection(getApp(this).sectionRepository).execute(section)
        onSectionChosen(section)
    }

    private fun onSectionChosen(section: Section) {
        // fromSection may return null, in which case no analytics properties are logged but
        // routing still happens.
        SectionModel.fromSection(section)?.also {
            AnalyticsEngine.logProperty(
                this,
                "niveau",
                it.analyticsLevelProperty
            )
            AnalyticsEngine.logProperty(
                this,
                "filiere",
                it.analyticsCourseProperty
            )
        }
        if (forceChangeLevel) {
            goToHome()
        } else if (deeplink != null) {
            goToHome()
        } else {
            // Connected users are routed by profile completion; others see the tutorial on the
            // first start, then go home.
            if (IsConnected(getApp(this).userRepository).execute()) {
                // The result comes back through getProfileCompletionRequestStatus, which performs
                // the navigation.
                viewModel.getProfileCompletion()
            } else if (!isFirstStart()) {
                goToHome()
            } else {
                goToOnboardingSlider()
            }
        }
    }

    private fun goToOnboardingSlider() {
        startActivity(Intent(this, TutorialActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun goToHome() {
        // The possibly null deeplink is handed to HomeActivity through its intent builder.
        startActivity(HomeActivity.buildIntent(this, deeplink))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun goToProfileCompletion() {
        startActivity(ProfileCompletionActivity.buildIntent(this, true))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun createWaitDialog(message: String) {
        // When canTransitionFragment is false, no wait dialog is shown, and the later
        // dismissDialog simply finds nothing to dismiss.
        if (canTransitionFragment) {
            WaitDialogFragment.newInstance(message)
                .show(supportFragmentManager, "WaitDialogFragment")
        }
    }

    /**
     * Does nothing when no fragment with the tag exists or when it is not a DialogFragment.
     */
    private fun dismissDialog(tag: String) {
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    private fun showMediaDeletedDialog() {
        AlertDialogFragment.newInstance(
            REQUEST_MEDIA_DELETED,
            null,
            getString(R.string.media_deleted_after_update),
            getString(R.string.ok)
        ).show(supportFragmentManager, AlertDialogFragment.TAG)
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        when (requestCode) {
            REQUEST_DIALOG_UPDATE_APP -> {
                // The positive button opens the store page, built by formatting the URL resource
                // with the package id, and leaves this activity running; any other button closes
                // it.
                if (buttonType === AlertDialogFragment.ButtonType.POSITIVE) {
                    dismissDialog(AlertDialogFragment.TAG)
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                resources.getString(
                                    R.string.apk_play_store_url,
                                    "com.kreactive.garrino.bac"
                                )
                            )
                        )
                    )
                } else {
                    // Quit
                    finish()
                }
            }
            REQUEST_MEDIA_DELETED -> handleDeeplink(intent)
        }
    }

    private fun syncLessonsAndQuizzes() {
        val handler = CoroutineExceptionHandler { _, exception ->
            log(TAG, "Error during bookmark sync after section change", exception)
        }
        // Launched in GlobalScope, so the sync keeps running after this activity finishes;
        // failures are only logged through the handler and never reach the UI.
        GlobalScope.launch(handler) {
            SyncLessonsAndQuizzesWithBookmark(getApp(this@BaseLoadingActivity).bookmarkRepository).execute(
                getExamType()
            )
        }
    }

    companion object {
        const val TAG = "BaseLoadingActivity"
        private const val REQUEST_DIALOG_UPDATE_APP = 1
        private const val REQUEST_MEDIA_DELETED = 2
        protected const val KEY_CHANGE_LEVEL_CHOICE = "CHANGE_LEVEL_CHOICE"

        @JvmStatic
        protected fun buildBundle(changeLevelChoice: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(KEY_CHANGE_LEVEL_CHOICE, changeLevelChoice)
            }
        }
    }
}
