/*
 * Shows the home screen: one fragment at a time in a container, picked from a bottom navigation
 * bar or from a deeplink in the launching intent, while some deeplinks open the premium screen or
 * start a quiz directly. A fresh creation also counts the app start, may ask for notification
 * permission, and asks the view model whether the account is on hold; the view model's events then
 * raise alert dialogs. When an ad closes, a remote message is requested and a rating dialog may
 * follow. Alert clicks come back through onAlertButtonClick, and the quiz opening delegate's state
 * is restored in onCreate and saved in onSaveInstanceState.
 */
package com.garrino.examen.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.ads.AdEngine
import com.garrino.examen.ads.OnAdListener
import com.garrino.examen.analytics.FacebookAnalyticsEngine
import com.garrino.examen.coach.CoachFragment
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.ActivityHomeBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.rating.RatingCheck
import com.garrino.examen.domain.rating.interactor.ShouldDisplayRatingDialog
import com.garrino.examen.domain.remoteMessage.RemoteMessage
import com.garrino.examen.domain.section.interactor.GetSection
import com.garrino.examen.domain.section.interactor.ShouldDisplayKit
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.kit.KitFragment
import com.garrino.examen.onboarding.LoadingActivity
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.profile.ProfileFragment
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.QuizOpeningDelegate
import com.garrino.examen.quiz.QuizOpeningModel
import com.garrino.examen.rating.RatingDialogFragment
import com.garrino.examen.revision.RevisionFragment
import com.garrino.examen.TrainingFragment
import com.garrino.examen.utils.addAppStartCount
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.getAppStartCount
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.getSuddenDeathConfig
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.isPremiumDynamicLink
import com.garrino.examen.utils.setFirstStart
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Serves as the ad listener, the alert dialog click listener and the quiz opening listener, so
 * those collaborators call back into this activity to navigate.
 */
class HomeActivity : BaseActivity(), OnAdListener, AlertDialogFragment.OnAlertButtonClickListener,
                     QuizOpeningDelegate.QuizOpeningListener {

    /**
     * Created lazily on first access, which is the setContentView call in onCreate; every later
     * view lookup goes through this same binding.
     */
    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity by viewModels, so it outlives configuration changes while the
     * activity is recreated.
     */
    private val viewModel: HomeViewModel by viewModels { HomeViewModel.Factory(getApp()) }
    /**
     * Lazy, so it is built once the application and lifecycle exist; onCreate reaches it first
     * through onViewStateRestored, and it gets this activity as its listener.
     */
    private val quizOpeningDelegate: QuizOpeningDelegate by lazy {
        QuizOpeningDelegate(this, getApp(), lifecycleScope)
    }
    /**
     * Nullable because onDestroy releases it; every use goes through a safe call.
     */
    private var adEngine: AdEngine? = null
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; the callback is empty, so grant or denial leads
     * to no action here.
     */
    private val notifPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFirstStart(false)

        FacebookAnalyticsEngine.logSession(this)

        // The theme is set before setContentView so the inflated views take the day or night
        // styles; views already inflated would keep the old ones.
        if (isDarkMode()) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }

        setContentView(binding.root)

        quizOpeningDelegate.onViewStateRestored(savedInstanceState)

        // When the kit menu is not inflated, findViewById for nav_kit returns null, and
        // displayFragmentForNavId falls back to the coach tab in that case.
        if (ShouldDisplayKit(getApp().sectionRepository).execute(examType)) {
            binding.bottomNavView.inflateMenu(R.menu.menu_navigation_kit)
        } else {
            binding.bottomNavView.inflateMenu(R.menu.menu_navigation_without_kit)
        }

        // This activity is both the context and the OnAdListener whose onCloseAd runs after an ad
        // is dismissed.
        adEngine = AdEngine(this, lifecycleScope, this)

        // Observed with the activity as lifecycle owner, so dialogs are shown only while it is
        // active; a null content means nothing is shown.
        viewModel.shouldDisplayOnHoldDialog.observe(this) { unit ->
            unit.getContent()?.let {
                displayOnHoldDialog()
            }
        }
        viewModel.shouldDisplayRemoteMessage.observe(this) { event ->
            event.getContent()?.let {
                displayRemoteMessage(it)
            }
        }

        // Only on a fresh creation: after recreation the fragment manager restores the shown
        // fragment itself, and counting the start or re-checking the hold state would repeat them
        // on every rotation.
        if (savedInstanceState == null) {
            handleDeeplinkAndDisplayFragment(intent, true)

            addAppStartCountAndManageNotifPermission()

            viewModel.checkIfOnHold()
        }
    }

    /**
     * A deeplink delivered to the running activity is routed the same way, but with loadAd false
     * so no ad loads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            handleDeeplinkAndDisplayFragment(intent, false)
        }
    }

    override fun onStart() {
        super.onStart()

        // Attached here and removed in onStop, so tab taps switch fragments only while visible;
        // tab navigation never loads an ad.
        binding.bottomNavView.setOnItemSelectedListener {
            displayFragmentForNavId(it.itemId, false)

            true
        }
    }

    private fun handleDeeplinkAndDisplayFragment(intent: Intent, loadAd: Boolean) {
        val deeplink = intent.getParcelableExtra<Uri>(KEY_DEEPLINK)
        when {
            deeplink?.toString().isPremiumDynamicLink() -> {
                // With a null deeplink displayFragment lands on the coach tab, giving the home
                // some content behind the premium screen.
                displayFragment(null, false)
                val premiumIntent = PremiumActivity.buildIntent(this@HomeActivity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(premiumIntent)
            }
            deeplink?.toString()?.startsWith("https://sudden_death_battle") == true -> {
                displayFragmentForNavId(R.id.nav_training, false)
                // If no config can be built from the link, the training tab is shown and nothing
                // else starts.
                getSuddenDeathConfig(deeplink)?.let {
                    startSuddenDeath(it)
                }
            }
            deeplink?.toString()?.startsWith("https://quiz_battle_premium/") == true -> {
                displayFragment(null, false)
                val quizId = deeplink.toString().substringAfter("https://quiz_battle_premium/")
                startStandardQuiz(quizId, true)
            }
            deeplink?.toString()?.startsWith("https://quiz_battle/") == true -> {
                displayFragment(null, false)
                val quizId = deeplink.toString().substringAfter("https://quiz_battle/")
                startStandardQuiz(quizId, false)
            }
            else -> {
                displayFragment(deeplink, loadAd)
            }
        }
        // Once handled, the intent no longer carries the deeplink.
        intent.removeExtra(KEY_DEEPLINK)
    }

    /**
     * The count is incremented before it is read. Trace: at start 2 the popup always comes first;
     * at start 10 the system prompt launches directly unless a rationale is required, in which
     * case the popup is shown; at any other count, or with permission already granted, nothing
     * happens.
     */
    private fun addAppStartCountAndManageNotifPermission() {
        addAppStartCount()

        // At the app starts set for the first and second request, if SDK version >= 33, ask for POST_NOTIFICATIONS permission
        val appStartCount = getAppStartCount()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && (appStartCount == APP_START_COUNT_FOR_FIRST_NOTIF_PERMISSION_REQUEST
                || appStartCount == APP_START_COUNT_FOR_SECOND_NOTIF_PERMISSION_REQUEST)
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            // If this is the first request, we don't need to check for rationale because it's the first time
            // asking permission. Otherwise if the rationale of asking this permission is not required
            // (if user has never been asked permission yet or if he has accepted ask again), we're ready
            // to launch permission request. In these cases, we don't need to show rationale.
            if (appStartCount != APP_START_COUNT_FOR_FIRST_NOTIF_PERMISSION_REQUEST
                && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                notifPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Display rationale popup if rationale is required. This popup is displayed at most twice.
                AlertDialogFragment.newInstance(
                    REQUEST_NOTIF_PERMISSION,
                    getString(R.string.firebase_notification_permission_title),
                    getText(R.string.firebase_notification_permission_message),
                    getString(R.string.ok),
                    getString(R.string.no_thanks)
                ).show(supportFragmentManager, AlertDialogFragment.TAG)
            }
        }
    }

    /**
     * The battle quiz name goes into the model with the id; the delegate has this activity as
     * listener, and the QuizOpeningListener overrides below are what start QuizActivity.
     */
    private fun startStandardQuiz(quizId: String, isPremiumQuiz: Boolean) {
        val categoryName = getString(R.string.battle_quiz_name)
        val quizOpeningModel = QuizOpeningModel(quizId, categoryName, isPremiumQuiz)
        quizOpeningDelegate.onQuizClick(quizOpeningModel)
    }

    /**
     * The premium check runs in lifecycleScope, so it is cancelled with the activity; an exception
     * from it is logged and ends in the same premium access dialog a non-premium user sees.
     */
    private fun startSuddenDeath(suddenDeathConfig: GeneratedQuizConfig) {
        val handler = CoroutineExceptionHandler { _, e ->
            log(TAG, e)
            PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.SUDDEN_DEATH)
                .show(supportFragmentManager, PremiumAccessDialogFragment.TAG)
        }
        lifecycleScope.launch(handler) {
            val isUserPremium = IsUserPremium(getApp().userRepository).execute()

            if (isUserPremium) {
                startActivity(QuizActivity.buildIntentTrainingQuiz(this@HomeActivity, QuizType.SUDDEN_DEATH, suddenDeathConfig))
            } else {
                PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.SUDDEN_DEATH)
                    .show(supportFragmentManager, PremiumAccessDialogFragment.TAG)
            }
        }
    }

    /**
     * Only the first path segment selects the tab: a path "/revision/..." gives nav_revision,
     * while a null link, an empty path or an unknown segment gives nav_coach.
     */
    private fun displayFragment(deepLink: Uri?, loadAd: Boolean) {
        val menuItemId = when (deepLink?.pathSegments?.getOrNull(0)) {
            "revision" -> R.id.nav_revision
            "kit" -> R.id.nav_kit
            "entrainement" -> R.id.nav_training
            "profil" -> R.id.nav_profile
            else -> R.id.nav_coach
        }
        displayFragmentForNavId(menuItemId, loadAd, deepLink)
    }

    /**
     * Without a section for the exam type nothing can be shown, so LoadingActivity is brought up
     * with CLEAR_TOP and SINGLE_TOP, which reuses an existing instance and drops activities above
     * it, and this one finishes.
     */
    private fun displayFragmentForNavId(navId: Int, loadAd: Boolean, deepLinkToOpen: Uri? = null) {
        // No section available for the exam type: go back to loading
        if (GetSection(getApp().sectionRepository).execute(examType) == null) {
            // Open LoadingActivity
            startActivity(Intent(this, LoadingActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        } else {
            // Checking the item keeps the bar in step when the switch comes from a deeplink;
            // findItem is null for an id absent from the inflated menu.
            binding.bottomNavView.menu.findItem(navId)?.isChecked = true
            val fragment: Fragment
            val tag: String
            when (navId) {
                // Without a kit tab the coach fragment is shown instead and the deeplink is not
                // passed on.
                R.id.nav_kit -> if (binding.bottomNavView.findViewById<View>(R.id.nav_kit) != null) {
                    fragment = binding.bottomNavView.findViewById<View>(R.id.nav_kit).let { navBtn -> KitFragment.newInstance(navBtn, deepLinkToOpen) }
                    tag = KitFragment.TAG
                } else {
                    fragment = binding.bottomNavView.findViewById<View>(R.id.nav_coach).let { navBtn -> CoachFragment.newInstance(navBtn) }
                    tag = CoachFragment.TAG
                }
                R.id.nav_training -> {
                    fragment = binding.bottomNavView.findViewById<View>(R.id.nav_training).let { navBtn -> TrainingFragment.newInstance(navBtn, deepLinkToOpen) }
                    tag = TrainingFragment.TAG
                }
                R.id.nav_revision -> {
                    fragment = binding.bottomNavView.findViewById<View>(R.id.nav_revision).let { navBtn -> RevisionFragment.newInstance(navBtn, deepLinkToOpen) }
                    tag = RevisionFragment.TAG
                }
                R.id.nav_profile -> {
                    fragment = binding.bottomNavView.findViewById<View>(R.id.nav_profile).let { navBtn -> ProfileFragment.newInstance(navBtn, deepLinkToOpen) }
                    tag = ProfileFragment.TAG
                }
                else -> {
                    fragment = binding.bottomNavView.findViewById<View>(R.id.nav_coach).let { navBtn -> CoachFragment.newInstance(navBtn, deepLinkToOpen) }
                    tag = CoachFragment.TAG
                }
            }

            // Each call queues one pop, so every back stack entry is removed before the replace
            // and a tab switch leaves no earlier screen to go back to.
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }

            // The four animations cover enter, exit, pop enter and pop exit; the tag lets the
            // fragment be found again by type.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_enter, R.anim.fade_exit, R.anim.fade_enter, R.anim.fade_exit)
                .replace(R.id.fragment_container, fragment, tag)
                .commit()

            // Only onCreate's fresh path passes true into a tab display, so an ad loads once per
            // launch and never on the premium, battle or sudden death routes.
            if (loadAd) {
                adEngine?.loadAd(false)
            }
        }
    }

    /**
     * The remote message answer arrives later through the shouldDisplayRemoteMessage observer; the
     * rating check uses the APP_START rule.
     */
    override fun onCloseAd() {
        viewModel.getRemoteMessage()
        if (ShouldDisplayRatingDialog(getApp().ratingRepository).execute(RatingCheck.APP_START)) {
            displayRating()
        }
    }

    private fun displayRating() {
        // The dialog is skipped when fragment transitions are not allowed or the manager is
        // destroyed, since showing it then would fail.
        if (canTransitionFragment && !supportFragmentManager.isDestroyed) {
            RatingDialogFragment.newInstance(false)
                .show(supportFragmentManager, RatingDialogFragment.TAG)
        }
    }

    private fun displayRemoteMessage(message: RemoteMessage) {
        val title = message.title
        val description = message.message
        val positiveButton = getString(R.string.ok)
        // With a null negative label only the OK button is offered; this request code has no
        // branch in onAlertButtonClick, so its clicks go to the delegate.
        AlertDialogFragment.newInstance(
            REQUEST_REMOTE_MESSAGE,
            title,
            description,
            positiveButton,
            null
        ).show(supportFragmentManager, AlertDialogFragment.TAG)
    }

    private fun displayOnHoldDialog() {
        val message = getString(R.string.on_hold_message)
        val positiveButton = getString(R.string.configure)
        val negativeButton = getString(R.string.later)
        // The positive click opens the store subscription page in onAlertButtonClick; the negative
        // one falls through to the delegate.
        AlertDialogFragment.newInstance(
            REQUEST_ACCOUNT_ON_HOLD,
            null,
            message,
            positiveButton,
            negativeButton
        ).show(supportFragmentManager, AlertDialogFragment.TAG)
    }

    override fun startQuiz(quiz: QuizOpeningModel) {
        startActivity(QuizActivity.buildIntentStandardQuiz(this@HomeActivity, quiz.id, quiz.categoryId))
    }

    override fun continueQuiz(quiz: QuizOpeningModel) {
        // Unlike startQuiz, the current exercise id is passed so the quiz resumes where it
        // stopped.
        startActivity(QuizActivity.buildIntentStandardQuiz(this@HomeActivity, quiz.id, quiz.categoryId, quiz.currentExerciseId))
    }

    override fun goToQuizResult(quiz: QuizOpeningModel) {
        startActivity(QuizActivity.buildIntentStandardQuizResult(this@HomeActivity, quiz.id, quiz.categoryId))
    }

    /**
     * Only the request code is forwarded; the delegate matches it against its own pending request.
     */
    override fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken) {
        quizOpeningDelegate.onUserAuthenticated(requestCode)
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        // Only positive clicks on the two codes owned here are handled locally, the permission
        // launch only from API 33; every other click, negatives included, goes to the delegate.
        when {
            requestCode == REQUEST_NOTIF_PERMISSION && buttonType == AlertDialogFragment.ButtonType.POSITIVE
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                notifPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            requestCode == REQUEST_ACCOUNT_ON_HOLD && buttonType == AlertDialogFragment.ButtonType.POSITIVE -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                startActivity(intent)
            }
            else -> quizOpeningDelegate.onAlertButtonClick(requestCode, buttonType)
        }
    }

    override fun onStop() {
        // The ad engine is stopped and the tab listener cleared before super, mirroring the setup
        // in onStart.
        adEngine?.onStop()

        binding.bottomNavView.setOnItemSelectedListener(null)

        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state into outState and returns the bundle passed to super;
        // onCreate reads it back through onViewStateRestored.
        super.onSaveInstanceState(quizOpeningDelegate.onSaveInstanceState(outState))
    }

    override fun onDestroy() {
        // Nulling the engine after releasing it makes any later safe call a no-op.
        adEngine?.onDestroy()
        adEngine = null

        super.onDestroy()
    }

    companion object {
        /**
         * Permission is requested only at these two start counts, never in between.
         */
        private const val APP_START_COUNT_FOR_FIRST_NOTIF_PERMISSION_REQUEST = 2
        private const val APP_START_COUNT_FOR_SECOND_NOTIF_PERMISSION_REQUEST = 10
        /**
         * Each alert dialog gets its own code so onAlertButtonClick can tell which dialog a click
         * came from.
         */
        private const val REQUEST_ACCOUNT_ON_HOLD = 1458
        private const val REQUEST_REMOTE_MESSAGE = 1459
        private const val REQUEST_NOTIF_PERMISSION = 3896

        /**
         * Shared by buildIntent and handleDeeplinkAndDisplayFragment, so both must use this same
         * key.
         */
        private const val KEY_DEEPLINK = "DEEPLINK"

        private const val TAG = "HomeActivity"

        /**
         * A null deeplink is stored as a null extra, which routing treats as no link and so shows
         * the coach tab.
         */
        fun buildIntent(context: Context, deeplink: Uri? = null): Intent =
            Intent(context, HomeActivity::class.java).apply {
                putExtra(KEY_DEEPLINK, deeplink)
            }
    }
}
