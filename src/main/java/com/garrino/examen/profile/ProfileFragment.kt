/*
 * Builds the settings and profile screen: it fills the exam header, wires every row to an
 * activity, fragment or confirmation dialog, and opens one destination when a deep link asks for
 * it. ProfileViewModel does the loading and deleting; the fragment observes its LiveData in
 * onViewCreated and shows connected or anonymous layouts, loaders and snackbars. onResume asks for
 * a fresh load each time the screen comes back, and a finished login also triggers a profile
 * fetch. Confirmation dialogs report back through onAlertButtonClick, keyed by request code, and
 * only then call into the view model.
 */
package com.garrino.examen.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.about.AboutFragment
import com.garrino.examen.auth.AuthenticableFragment
import com.garrino.examen.contact.ContactFormActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentProfileBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.section.interactor.GetSection
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.domain.user.model.AuthenticationType
import com.garrino.examen.domain.user.model.User
import com.garrino.examen.faq.FaqFragment
import com.garrino.examen.onboarding.LoadingActivity
import com.garrino.examen.onboarding.SectionModel
import com.garrino.examen.orientation.LeadFunnelActivity
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.profilecompletion.ProfileCompletionActivity
import com.garrino.examen.revisionsession.RevisionSessionActivity
import com.garrino.examen.utils.RevealCircleAnimatorHelper
import com.garrino.examen.utils.displayFragmentAdd
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.setDarkMode

class ProfileFragment : AuthenticableFragment(), AlertDialogFragment.OnAlertButtonClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; every later use goes
     * through ?. so callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentProfileBinding? = null
    /**
     * Scoped to this fragment and built by a factory that receives the application object.
     */
    private val viewModel: ProfileViewModel by viewModels { ProfileViewModel.Factory(getApp()) }

    companion object {
        const val TAG: String = "ProfileFragment"

        private const val KEY_DEEPLINK = "DEEPLINK"

        /**
         * Each code tags one AlertDialogFragment so onAlertButtonClick can tell which dialog a
         * button press came from.
         */
        private const val REQUEST_DIALOG_DELETE_MEDIA: Int = 9888
        private const val REQUEST_DIALOG_LOG_OUT: Int = 9889
        private const val REQUEST_DIALOG_DELETE_PROFILE: Int = 9890
        /**
         * Has no branch in onAlertButtonClick, so pressing OK on that dialog only closes it.
         */
        private const val REQUEST_DIALOG_CANNOT_DELETE_PREMIUM_USER: Int = 9891

        /**
         * Stores the reveal-animation values taken from sourceView together with an optional deep
         * link that onCreateView reads once.
         */
        @JvmStatic
        fun newInstance(sourceView: View, deepLinkToOpen: Uri?): ProfileFragment =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    RevealCircleAnimatorHelper.addValues(this, sourceView)
                    putParcelable(KEY_DEEPLINK, deepLinkToOpen)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        // The reveal helper is built from this fragment's arguments, which newInstance filled;
        // binding was just assigned, so the !! cannot see null here.
        val animatorHelper = RevealCircleAnimatorHelper.create(this)
        animatorHelper.start(binding!!.root)

        // Looks up the section for the current examType; if fromSection yields null the header
        // keeps its layout defaults, and the class name is set only when the section has one.
        SectionModel.fromSection(GetSection(getApp().sectionRepository).execute(examType))?.let { currentSection ->
            binding?.examInfo?.examName?.setText(getString(currentSection.examNameResId))
            currentSection.classNameResId?.let {
                binding?.examInfo?.className?.setText(getString(it))
            }
            binding?.examInfo?.examImage?.setImageResource(currentSection.examImageResId)
        }

        // The checked state is set before the listener is attached, so this initial value does not
        // trigger a theme change and recreation.
        binding?.itemThemeMode?.switchModeDark?.isChecked = requireContext().isDarkMode()
        binding?.itemThemeMode?.switchModeDark?.setOnCheckedChangeListener { _, isChecked ->
            context?.setDarkMode(isChecked)
            activity?.recreate()
        }

        binding?.orientationLayout?.setOnClickListener {
            context?.let { startActivity(LeadFunnelActivity.buildIntent(it)) }
        }

        binding?.logInButton?.setOnClickListener {
            // The result comes back through AuthenticableFragment, which calls onUserAuthenticated
            // on success.
            authRequest.launch(AuthenticationType.CONNECT)
        }

        binding?.itemPremium?.root?.setOnClickListener { onPremiumItemClick() }
        binding?.itemClassChoice?.root?.setOnClickListener { changeClass() }
        binding?.itemUserInfo?.root?.setOnClickListener { displayUserInfo() }
        binding?.itemRevisionSession?.root?.setOnClickListener { displayRevisionSession() }
        binding?.itemClean?.root?.setOnClickListener { displayDeleteMediaDialog() }
        binding?.itemAbout?.root?.setOnClickListener { displayAboutFragment() }
        binding?.itemFaq?.root?.setOnClickListener { displayFaqFragment() }
        binding?.itemContact?.root?.setOnClickListener { onContactClick() }
        binding?.itemEvaluateApp?.root?.setOnClickListener { openAppStore() }
        binding?.logOutButton?.setOnClickListener { displayLogOutDialog() }
        binding?.deleteProfileButton?.setOnClickListener { onDeleteProfileClick() }
        binding?.cgu?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgu_url))))
        }

        // Uses the second path segment as the target: for a path "/profile/faq" the segments are
        // ["profile", "faq"] and "faq" opens the FAQ. A Uri with fewer than two segments, or an
        // unknown value, opens nothing.
        arguments?.getParcelable<Uri>(KEY_DEEPLINK)?.pathSegments?.getOrNull(1)?.let { resourceType ->
            when (resourceType) {
                "premium" -> displayPremium()
                "infos" -> {
                    // User info is opened only for a connected user; otherwise the deep link is
                    // ignored.
                    if (IsConnected(getApp().userRepository).execute()) {
                        displayUserInfo()
                    }
                }
                "faq" -> displayFaqFragment()
                "contact" -> displayContactForm()
            }
        }
        // Dropping the link from the arguments makes it act only once, so later view rebuilds
        // (after the theme switch or coming back from the back stack) do not open the same screen
        // again.
        arguments?.remove(KEY_DEEPLINK)

        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Profile load status: loading shows the inline loader, errors show a snackbar, and
        // success picks the connected or anonymous layout from the state type.
        viewModel.profileStateRequestStatus.observe(viewLifecycleOwner) { sendStatus ->
            when (sendStatus) {
                is ErrorStatus            -> {
                    hideLoading()
                    // A snackbar appears only when the message has content and the fragment is
                    // still attached to an activity.
                    sendStatus.message.content?.let { msgRes ->
                        activity?.let { activity ->
                            displaySnackbarMessage(
                                activity,
                                msgRes
                            )
                        }
                    }
                }
                is LoadingStatus          -> {
                    showLoading()
                }
                is SuccessStatus          -> {
                    hideLoading()
                    when (val result = sendStatus.result) {
                        is ProfileViewModel.ProfileState.StateConnected -> renderConnected(result.user)
                        else         -> renderAnonymous()
                    }
                }
            }
        }

        // Profile deletion uses a blocking wait dialog instead of the inline loader; every outcome
        // dismisses it first.
        viewModel.deleteProfileRequestStatus.observe(viewLifecycleOwner) { status ->
            when(status) {
                ProfileViewModel.DeleteProfileStatus.Loading -> showDeleteProfileLoading()
                ProfileViewModel.DeleteProfileStatus.Success -> {
                    hideDeleteProfileLoading()
                    activity?.let { activity ->
                        displaySnackbarMessage(
                            activity,
                            this@ProfileFragment.getString(R.string.successful_operation)
                        )
                    }
                    // After a deletion the screen falls back to the anonymous layout without
                    // waiting for another load.
                    renderAnonymous()
                }
                ProfileViewModel.DeleteProfileStatus.SubscribedElsewhere -> {
                    hideDeleteProfileLoading()
                    // This status means the profile was not deleted; the user sees an explanatory
                    // dialog with a single OK button.
                    displayCannotDeletePremiumUserDialog()
                }
                is ProfileViewModel.DeleteProfileStatus.Error -> {
                    hideDeleteProfileLoading()
                    status.message.content?.let { msgRes ->
                        activity?.let { activity ->
                            displaySnackbarMessage(
                                activity,
                                msgRes
                            )
                        }
                    }
                }
            }
        }

        // The size value is formatted into the clean item's description text.
        viewModel.mediaFolderSize.observe(viewLifecycleOwner) { folderSize ->
            binding?.itemClean?.cleanDescription?.setText(getString(R.string.settings_clean_desc, folderSize))
        }

        viewModel.deleteAllMediaRequestStatus.observe(viewLifecycleOwner) { status ->
            when(status) {
                is LoadingStatus -> { }
                is SuccessStatus -> {
                    activity?.let { activity ->
                        displaySnackbarMessage(
                            activity,
                            this@ProfileFragment.getString(R.string.all_media_deleted)
                        )
                    }
                }
                is ErrorStatus   -> {
                    status.message.content?.let { msgRes ->
                        activity?.let { activity ->
                            displaySnackbarMessage(activity, msgRes)
                        }
                    }
                }
            }
        }

        // The boolean picks the enabled or disabled label under the revision session row.
        viewModel.revisionSessionNotificationsEnabled.observe(viewLifecycleOwner) { status ->
            this.binding?.itemRevisionSession?.revisionSessionDesc?.setText(
                getString(if (status) R.string.enabled else R.string.disabled)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in the activities this screen opens are
        // reflected on return; the results arrive through the observers above.
        viewModel.getAllDataToDisplay()
    }

    /**
     * Shows the account rows, logout, delete and email, hides login, and switches the premium row
     * to its manage texts when the user is premium.
     */
    private fun renderConnected(user: User) {
        binding?.itemUserInfo?.root?.visibility = View.VISIBLE
        binding?.itemUserInfoDivider?.visibility = View.VISIBLE
        binding?.logOutButton?.visibility = View.VISIBLE
        binding?.deleteProfileButton?.visibility = View.VISIBLE

        binding?.logInButton?.visibility = View.GONE
        binding?.userEmail?.visibility = View.VISIBLE
        binding?.userEmail?.setText(getString(R.string.user_mail_settings_text, user.email))

        renderPremiumItem(user.isPremium)
    }

    /**
     * Mirror of renderConnected: hides every account control, shows login and always uses the
     * "become premium" texts.
     */
    private fun renderAnonymous() {
        binding?.itemUserInfo?.root?.visibility = View.GONE
        binding?.itemUserInfoDivider?.visibility = View.GONE
        binding?.logOutButton?.visibility = View.GONE
        binding?.deleteProfileButton?.visibility = View.GONE

        binding?.logInButton?.visibility = View.VISIBLE
        binding?.userEmail?.visibility = View.GONE

        renderPremiumItem(false)
    }

    /**
     * Chooses both title and description from the same flag so the two texts always match.
     */
    private fun renderPremiumItem(isPremiumUser: Boolean) {
        binding?.itemPremium?.titlePremium?.setText(
            getString(if (isPremiumUser) R.string.title_premium_manage else R.string.title_premium_become)
        )
        binding?.itemPremium?.descPremium?.setText(
            getString(if (isPremiumUser) R.string.desc_premium_manage else R.string.desc_premium_become)
        )
    }

    private fun showLoading() {
        binding?.profileLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.profileLoader?.visibility = View.GONE
    }

    override fun onUserAuthenticated(keycloakToken: KeycloakToken) {
        // Called after the login launched from the login button succeeds; the new state reaches
        // the profile observer.
        viewModel.fetchProfileState()
    }

    override fun onAlertButtonClick(
        requestCode: Int,
        buttonType: AlertDialogFragment.ButtonType
    ) {
        // Only a positive press on the logout, delete-media or delete-profile dialog acts;
        // negative presses and the premium-user dialog fall through and do nothing.
        when {
            requestCode == REQUEST_DIALOG_LOG_OUT && buttonType == AlertDialogFragment.ButtonType.POSITIVE -> {
                viewModel.logOut()
            }
            requestCode == REQUEST_DIALOG_DELETE_MEDIA && buttonType == AlertDialogFragment.ButtonType.POSITIVE -> {
                viewModel.deleteAllMedia()
            }
            requestCode == REQUEST_DIALOG_DELETE_PROFILE && buttonType == AlertDialogFragment.ButtonType.POSITIVE -> {
                viewModel.deleteProfile()
            }
        }
    }

    private fun displayDeleteMediaDialog() {
        AlertDialogFragment.newInstance(
            REQUEST_DIALOG_DELETE_MEDIA,
            null,
            getString(R.string.settings_confirm_delete_media),
            getString(R.string.yes),
            getString(R.string.no)
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    private fun displayLogOutDialog() {
        AlertDialogFragment.newInstance(
            REQUEST_DIALOG_LOG_OUT,
            null,
            getString(R.string.confirm_sign_out),
            getString(R.string.yes_text),
            getString(R.string.no_text)
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    /**
     * Unlike the other dialogs this one has a title, and the deletion starts only after the
     * positive answer in onAlertButtonClick.
     */
    private fun onDeleteProfileClick() {
        AlertDialogFragment.newInstance(
            REQUEST_DIALOG_DELETE_PROFILE,
            getString(R.string.confirm_remove_user_title),
            getString(R.string.confirm_remove_user),
            getString(R.string.yes_text),
            getString(R.string.no_text)
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    private fun showDeleteProfileLoading() {
        // The tag must match the one hideDeleteProfileLoading searches for, or the dialog would
        // never be dismissed.
        WaitDialogFragment.newInstance(getString(R.string.send_user))
                .show(childFragmentManager, "WaitDialogFragment")
    }

    private fun hideDeleteProfileLoading() {
        (childFragmentManager.findFragmentByTag("WaitDialogFragment") as? DialogFragment)?.dismiss()
    }

    private fun displayCannotDeletePremiumUserDialog() {
        AlertDialogFragment.newInstance(
            REQUEST_DIALOG_CANNOT_DELETE_PREMIUM_USER,
            null,
            getString(R.string.confirm_remove_user_impossible),
            getString(android.R.string.ok)
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    /**
     * Logs the tap before opening the premium screen; the deep link path calls displayPremium
     * directly and logs nothing.
     */
    private fun onPremiumItemClick() {
        context?.let {
            AnalyticsEngine.logEvent(it, "tap_premium")
        }
        displayPremium()
    }

    private fun displayPremium() {
        context?.let {
            startActivity(PremiumActivity.buildIntent(it))
        }
    }

    private fun changeClass() {
        context?.let {
            startActivity(
                LoadingActivity.buildIntent(it, true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
        // The host activity is finished even when no context was available to start the loading
        // screen.
        activity?.finish()
    }

    private fun displayUserInfo() {
        context?.let {
            // The false flag is passed to the profile completion screen as it stands.
            startActivity(ProfileCompletionActivity.buildIntent(it, false))
        }
    }

    private fun displayRevisionSession() {
        context?.let {
            startActivity(RevisionSessionActivity.buildIntent(it))
        }
    }

    private fun displayAboutFragment() {
        activity?.let {
            // Adds the fragment on top of the current activity's content rather than launching a
            // new activity.
            it.displayFragmentAdd(AboutFragment.TAG, AboutFragment.newInstance())
        }
    }

    private fun displayFaqFragment() {
        activity?.let {
            it.displayFragmentAdd(FaqFragment.TAG, FaqFragment.newInstance())
        }
    }

    /**
     * Logs the tap first; the deep link path goes straight to displayContactForm without logging.
     */
    private fun onContactClick() {
        context?.let {
            AnalyticsEngine.logEvent(it, "tap_contact_form")
        }
        displayContactForm()
    }

    private fun displayContactForm() {
        context?.let {
            startActivity(ContactFormActivity.buildIntent(it))
        }
    }

    private fun openAppStore() {
        // Opens the store page by filling the package name into the URL resource and handing it to
        // whatever app handles ACTION_VIEW.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.apk_play_store_url, "com.example.examapp.bac")))
        )
    }

    override fun onDestroyView() {
        // Cleared before super so no view references outlive the view; observers tied to
        // viewLifecycleOwner stop at the same point.
        binding = null
        super.onDestroyView()
    }

}
