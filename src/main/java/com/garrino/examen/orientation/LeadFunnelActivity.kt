/*
 * Runs a lead-capture flow in one fragment container, starting with a chooser for the intent type
 * or, when the launching intent carries one, going straight to the first form step. Fragments call
 * the public methods, which pass answers on to the view model. The activity observes two request
 * statuses from that view model: loading shows a wait dialog, an error shows a snackbar, and
 * success shows either the school list or the end screen. The view model outlives rotation, so the
 * observers fire again on recreation, and the helpers check fragment tags before adding anything.
 */
package com.garrino.examen.orientation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.ActivityLeadFunnelBinding
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.LeadIntentType
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.garrino.examen.domain.orientation.model.School
import com.garrino.examen.orientation.schoollist.SchoolListFragment
import com.garrino.examen.utils.displayFragmentReplace
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode

class LeadFunnelActivity : BaseActivity() {

    /**
     * Null when the activity was started with the no-argument buildIntent or when the extra is not
     * a LeadIntentType; onCreate then shows the type chooser.
     */
    private val intentType: LeadIntentType? by lazy {
        intent?.getSerializableExtra(KEY_INTENT_TYPE) as? LeadIntentType
    }

    private val binding: ActivityLeadFunnelBinding by lazy {
        ActivityLeadFunnelBinding.inflate(layoutInflater)
    }

    private val viewModel: LeadFunnelViewModel by viewModels {
        LeadFunnelViewModel.Factory(getApp())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before setContentView, so the inflated layout uses the day
        // or night orientation theme.
        if (isDarkMode()) {
            setTheme(R.style.OrientationAppThemeNight)
        } else {
            setTheme(R.style.OrientationAppTheme)
        }
        setContentView(binding.root)

        // Runs on first creation only; after a rotation the fragment manager restores the current
        // screen and the start event is not logged again.
        if (savedInstanceState == null) {
            AnalyticsEngine.logEvent(this, "start_mobile")
            if (intentType == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        IntentTypeFragment.newInstance(),
                        IntentTypeFragment.TAG
                    )
                    .commit()
            } else {
                // The !! holds because this branch runs only when the lazy value is non-null.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        LeadFormStep1Fragment.newInstance(intentType!!),
                        LeadFormStep1Fragment.TAG
                    )
                    .commit()
            }
        }

        // Set Observers.
        with(viewModel) {
            schoolListRequestStatus.observe(this@LeadFunnelActivity) {
                when (it) {
                    is ErrorStatus -> {
                        hideLoading()
                        // When the message content yields null, no snackbar appears, but the
                        // dialog is still hidden.
                        it.message.content?.let { errorMessage ->
                            displaySnackbarMessage(this@LeadFunnelActivity, errorMessage)
                        }
                    }

                    is LoadingStatus -> {
                        showLoading(getString(R.string.loading_search))
                    }

                    is SuccessStatus<*> -> {
                        hideLoading()
                        // The result is taken as a List<School>. renderSchoolList skips the
                        // replace when a list fragment is already attached, so a redelivered
                        // success does not stack a second list.
                        renderSchoolList(it.result as List<School>)
                    }
                }
            }

            sendLeadRequestStatus.observe(this@LeadFunnelActivity) {
                when (it) {
                    is ErrorStatus -> {
                        hideLoading()
                        it.message.content?.let { errorMessage ->
                            displaySnackbarMessage(this@LeadFunnelActivity, errorMessage)
                        }
                    }

                    is LoadingStatus -> {
                        showLoading(getString(R.string.loading_wait))
                    }

                    is SuccessStatus<*> -> {
                        // The result is taken as a Consumable<String>. When its content yields
                        // null, the dialog closes but the end screen is not shown.
                        hideLoading()
                        (it.result as Consumable<String>).content?.let { successMessage ->
                            displayEndFragment(successMessage)
                        }
                    }
                }
            }
        }
    }

    fun onIntentTypeChosen(intentType: LeadIntentType) {
        // Clears the view model's saved data before opening step 1 with the new type, so answers
        // given under an earlier type are not reused.
        viewModel.resetSavedData()
        displayFragmentReplace(
            this@LeadFunnelActivity,
            LeadFormStep1Fragment.TAG,
            LeadFormStep1Fragment.newInstance(intentType)
        )
    }

    fun onAutoCompleteItemSelected(autoCompleteItem: AutoCompleteItem) {
        // Kept in the view model, not in a fragment, so it can be read back through
        // getSelectedAutoCompleteItem after views are recreated.
        viewModel.setAutoCompleteItem(autoCompleteItem)
    }

    fun getSelectedAutoCompleteItem() = viewModel.getAutoCompleteItem()

    fun setStep2Answers(
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo
    ) {
        // Starts the school search; its progress arrives through schoolListRequestStatus and ends
        // in renderSchoolList on success.
        viewModel.getSchoolList(selectedChoiceQuestionAnswers, city, userInfo)
    }

    fun sendLead(selectedSchoolIdList: List<String>? = null) {
        // Logged on every call, before the request result is known.
        AnalyticsEngine.logEvent(this, "Lead")
        viewModel.sendLead(selectedSchoolIdList)
    }

    /**
     * A loading status redelivered after a rotation finds the restored dialog under the tag and
     * shows no second one, which hideLoading would leave on screen.
     */
    private fun showLoading(message: String) {
        if (supportFragmentManager.findFragmentByTag("WaitDialogFragment") != null) return
        val waitDialogFragment = WaitDialogFragment.newInstance(message)
        waitDialogFragment.show(supportFragmentManager, "WaitDialogFragment")
    }

    /**
     * Does nothing when no dialog with that tag is attached.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag("WaitDialogFragment") as? DialogFragment)?.dismiss()
    }

    private fun renderSchoolList(schoolList: List<School>) {
        if (supportFragmentManager.findFragmentByTag(SchoolListFragment.TAG) == null) {
            displayFragmentReplace(
                this,
                SchoolListFragment.TAG,
                SchoolListFragment.newInstance(ArrayList(schoolList))
            )
        }
    }

    private fun displayEndFragment(message: String) {
        // Pops once for each entry counted before the loop; after these pops the end screen
        // replaces the container, so Up from it finishes the activity instead of returning to a
        // form step.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                LeadFunnelEndFragment.newInstance(message),
                LeadFunnelEndFragment.TAG
            )
            .commit()
    }

    /**
     * Up removes one fragment while the back stack has entries and closes the activity from the
     * first screen; it always returns true to mark the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

        return true
    }

    companion object {
        private const val KEY_INTENT_TYPE = "INTENT_TYPE"

        /**
         * Carries no intent type, so the flow opens on the type chooser.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, LeadFunnelActivity::class.java)
        }

        fun buildIntent(context: Context, intentType: LeadIntentType): Intent {
            val intent = Intent(context, LeadFunnelActivity::class.java)
            intent.putExtra(KEY_INTENT_TYPE, intentType)
            return intent
        }
    }
}
