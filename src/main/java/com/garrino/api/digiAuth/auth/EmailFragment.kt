/*
 * Hosts the first step of sign-in and registration: an email field, plus a legal-age switch shown
 * only in register mode. The mode comes from the arguments, or from saved state after recreation,
 * and can be switched in place by the toggle button. The next button validates the form and then
 * replaces this fragment with the matching password screen, sharing the button and input layout
 * through a transition. It also listens for keyboard changes to shrink the logo padding, and holds
 * its view binding only between onCreateView and onDestroyView.
 */
package com.garrino.api.digiAuth.auth

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import android.transition.Fade
import android.transition.TransitionInflater
import com.garrino.api.digiAuth.AuthType
import com.garrino.api.digiAuth.R
import com.garrino.api.digiAuth.databinding.FragmentEmailBinding
import com.garrino.api.digiAuth.utils.KeyboardWatcher
import com.garrino.examen.profilecompletion.SharedElementTransition
import java.util.Locale

/**
 * Arguments key for the AuthType written by newInstance and read in onCreateView.
 */
private const val KEY_AUTH_TYPE = "AUTH_TYPE"

/**
 * Saved-state keys written in onSaveInstanceState and read back in onCreateView.
 */
private const val STATE_DISPLAY_REGISTER_LAYOUT = "STATE_DISPLAY_REGISTER_LAYOUT"
private const val STATE_EMAIL = "STATE_EMAIL"
private const val STATE_SWITCH_CHECKED = "STATE_SWITCH_CHECKED"

class EmailFragment : Fragment(), KeyboardWatcher.OnKeyboardChangeListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that run outside that
     * window do nothing.
     */
    private var binding: FragmentEmailBinding? = null
    /**
     * Picks which password screen the next button opens, and is the mode saved across recreation.
     */
    private var isDisplayingRegisterLayout = false

    /**
     * Built on first use, which is the startWatching call in onCreateView.
     */
    private val keyboardWatcher by lazy { KeyboardWatcher(this) }

    companion object {
        val TAG: String = EmailFragment::class.java.simpleName

        /**
         * Storing the type in arguments keeps it available when the system recreates the fragment.
         */
        fun newInstance(authType: AuthType) = EmailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_AUTH_TYPE, authType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentEmailBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was created without arguments, so newInstance is
        // the expected entry point.
        var authType: AuthType = requireArguments().getSerializable(KEY_AUTH_TYPE) as AuthType

        if (savedInstanceState != null) {
            // Saved state overrides the argument so a toggled mode survives recreation: a saved
            // true gives REGISTER, and false or missing gives SIGN_IN.
            authType = if (savedInstanceState.getBoolean(STATE_DISPLAY_REGISTER_LAYOUT)) AuthType.REGISTER else AuthType.SIGN_IN
            binding?.emailEditText?.setText(savedInstanceState.getString(STATE_EMAIL))
            binding?.legalAgeSwitch?.isChecked = savedInstanceState.getBoolean(STATE_SWITCH_CHECKED)
        }

        binding?.run {

            // These names must match the ones passed to addSharedElement in both navigation
            // methods.
            ViewCompat.setTransitionName(authNextButton, "buttonTransition")
            ViewCompat.setTransitionName(emailInputLayout, "passwordTransition")

            // Fragment property, not a binding field: it fades this screen back in when a password
            // screen is popped off the back stack.
            reenterTransition = Fade()

            when (authType) {
                AuthType.REGISTER -> displayRegisterLayout()
                AuthType.SIGN_IN -> displayLoginLayout()
            }

            // Older API levels expose only a single configuration locale.
            val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
            // The pillars layout stays visible only when the primary locale's language is French;
            // otherwise it is INVISIBLE, so it keeps its space.
            pillarsLayout.visibility = if (locale.language == Locale("fr").language) View.VISIBLE else View.INVISIBLE

            toggleAuthTypeButton.setOnClickListener {
                toggleAuthType()
            }

            cgu.setOnClickListener {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.edu-portal.example/conditions-generales-d-utilisation"))
                startActivity(browserIntent)
            }

            authNextButton.setOnClickListener {
                if (validateForm()) {
                    binding?.let {
                        if (isDisplayingRegisterLayout) {
                            goToRegisterPasswordScreen(it.emailEditText.text.toString())
                        } else {
                            goToSignInPasswordScreen(it.emailEditText.text.toString())
                        }
                    }
                }
            }
        }
        // Watching starts only if the activity has a window.
        activity?.window?.decorView?.let { keyboardWatcher.startWatching(it) }
        return binding?.root
    }

    /**
     * Called with the email field's text from the next button.
     */
    private fun goToRegisterPasswordScreen(password: String) {
        val registerPasswordFragment = RegisterPasswordFragment.newInstance(password)
        registerPasswordFragment.sharedElementEnterTransition = SharedElementTransition()
        registerPasswordFragment.sharedElementReturnTransition = SharedElementTransition()
        registerPasswordFragment.enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_to_right)
        registerPasswordFragment.exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_to_left)

        binding?.run {
            // Without an attached activity no transaction is made. The back stack entry lets Back
            // return here.
            activity?.supportFragmentManager?.let {
                it.beginTransaction()
                    .addSharedElement(authNextButton, "buttonTransition")
                    .addSharedElement(emailInputLayout, "passwordTransition")
                    .replace(R.id.auth_fragment_container, registerPasswordFragment, RegisterPasswordFragment.TAG)
                    .addToBackStack(RegisterPasswordFragment.TAG)
                    .commit()
            }
        }
    }

    /**
     * Same transition setup as the register path, targeting SignInPasswordFragment instead.
     */
    private fun goToSignInPasswordScreen(emailEditText: String) {
        val signInPasswordFragment = SignInPasswordFragment.newInstance(emailEditText)
        signInPasswordFragment.sharedElementEnterTransition = SharedElementTransition()
        signInPasswordFragment.sharedElementReturnTransition = SharedElementTransition()
        signInPasswordFragment.enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_to_right)
        signInPasswordFragment.exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_to_left)

        binding?.run {
            activity?.supportFragmentManager?.let {
                it.beginTransaction()
                    .addSharedElement(authNextButton, "buttonTransition")
                    .addSharedElement(emailInputLayout, "passwordTransition")
                    .replace(R.id.auth_fragment_container, signInPasswordFragment, SignInPasswordFragment.TAG)
                    .addToBackStack(SignInPasswordFragment.TAG)
                    .commit()
            }
        }
    }

    private fun toggleAuthType() {
        if (isDisplayingRegisterLayout) {
            displayLoginLayout()
            // Returns the scroll view to the top, since the register-only views above the field
            // have just been hidden.
            binding?.emailScrollView?.scrollTo(0, 0)
            binding?.emailEditText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            displayRegisterLayout()
            // Posted so the description, made visible just now, has been laid out before
            // accessibility focus moves to it.
            view?.post { binding?.registrationDescription?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
        }
    }

    /**
     * Hides the register-only views, shows the extra spacing, and sets the flag that both
     * validation and navigation read.
     */
    private fun displayLoginLayout() {
        isDisplayingRegisterLayout = false
        binding?.run {
            registrationDescription.visibility = View.GONE
            legalAgeSwitch.visibility = View.GONE
            loginLayoutExtraSpace.visibility = View.VISIBLE
            legalAgeMessage.visibility = View.GONE
            toggleAuthTypeButton.text = getString(R.string.digi_auth_new_account)
        }
    }

    private fun displayRegisterLayout() {
        isDisplayingRegisterLayout = true
        binding?.run {
            registrationDescription.visibility = View.VISIBLE
            legalAgeSwitch.visibility = View.VISIBLE
            loginLayoutExtraSpace.visibility = View.GONE
            legalAgeMessage.visibility = View.VISIBLE
            toggleAuthTypeButton.text = getString(R.string.digi_auth_have_already_an_account)
        }
    }

    /**
     * Both checks always run, so the email error and the switch error can appear together.
     */
    private fun validateForm(): Boolean {
        var formValid = false
        binding?.run {
            formValid = if (validateEmail(emailEditText.text.toString())) {
                emailInputLayout.error = null
                true
            } else {
                emailInputLayout.error = getString(R.string.digi_auth_invalid_email)
                false
            }

            // Only a visible switch is checked, so login mode skips it. Example: a valid email
            // with the switch unchecked in register mode shows the switch error and returns false.
            if (legalAgeSwitch.visibility != View.GONE && !legalAgeSwitch.isChecked) {
                legalAgeSwitchError.visibility = View.VISIBLE
                formValid = false
            } else {
                legalAgeSwitchError.visibility = View.GONE
            }
        }
        return formValid
    }

    private fun validateEmail(emailValue: String): Boolean {
        // Blank input fails without reaching the matcher.
        return if (emailValue.isBlank()) {
            false
        } else {
            val pattern = Patterns.EMAIL_ADDRESS
            val matcher = pattern.matcher(emailValue)
            // find succeeds when any part of the text matches the address pattern.
            matcher.find()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_DISPLAY_REGISTER_LAYOUT, isDisplayingRegisterLayout)
        // A null binding stores a null email, and onCreateView then sets null text.
        outState.putString(STATE_EMAIL, binding?.emailEditText?.text?.toString())
        outState.putBoolean(STATE_SWITCH_CHECKED, binding?.legalAgeSwitch?.isChecked ?: false)

        super.onSaveInstanceState(outState)
    }

    // Animates the logo's bottom padding to make room while the keyboard is shown
    override fun onKeyboardChange(isKeyboardVisible: Boolean) {
        binding?.let {
            // Values are in dp and converted to pixels below: at density 2.0 this is 24 px with
            // the keyboard shown and 48 px with it hidden.
            val logoPadding = if(isKeyboardVisible) 12 else 24
            // Animates from the current bottom padding over 100 ms, keeping the other three sides
            // unchanged.
            ValueAnimator.ofInt(it.prepaLogo.paddingBottom, (logoPadding * resources.displayMetrics.density).toInt()).apply {
                duration = 100
                addUpdateListener {
                    a -> it.prepaLogo.setPadding(it.prepaLogo.paddingLeft, it.prepaLogo.paddingTop, it.prepaLogo.paddingRight, a.animatedValue as Int)
                }
                start()
            }
        }
    }

    override fun onDestroyView() {
        // Stops keyboard callbacks before the binding is cleared, since onKeyboardChange reads it.
        keyboardWatcher.stopWatching()
        binding = null
        super.onDestroyView()
    }
}
