/*
 * Signs in with the password typed here and the email passed through newInstance, using the host
 * DigiAuthActivity's AuthManager, and hands the resulting token to onAuthenticated. A
 * forgot-password button asks the server to send a reset email to the same address. Both requests
 * run on the view lifecycle scope and report failures on the password field. For that reason the
 * binding is nullable and is cleared in onDestroyView.
 */
package com.garrino.api.digiAuth.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrino.api.auth.model.AuthException
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.api.digiAuth.R
import com.garrino.api.digiAuth.databinding.FragmentSignInPasswordBinding
import kotlinx.coroutines.launch

private const val KEY_EMAIL = "EMAIL"

/**
 * Second sign-in step: the password for the email typed on EmailFragment.
 */
class SignInPasswordFragment : Fragment() {

    private var binding: FragmentSignInPasswordBinding? = null

    /**
     * Lazy, because arguments can be read only after the fragment is created. newInstance always
     * sets the key, so the !! holds for instances built that way.
     */
    private val email: String by lazy { requireArguments().getString(KEY_EMAIL)!! }

    companion object {
        val TAG: String = SignInPasswordFragment::class.java.simpleName

        fun newInstance(email: String) = SignInPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_EMAIL, email)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignInPasswordBinding.inflate(inflater, container, false)
        binding?.run {
            // The same names as on EmailFragment, for the shared element transition.
            ViewCompat.setTransitionName(authNextButton, "buttonTransition")
            ViewCompat.setTransitionName(passwordInputLayout, "passwordTransition")

            authNextButton.setOnClickListener { signIn(passwordEditText.text.toString()) }
            forgotPasswordButton.setOnClickListener { resetPassword() }
        }
        return binding?.root
    }

    private fun signIn(password: String) {
        // A password that is empty or only spaces is rejected here, without a network call.
        if (password.isBlank()) {
            binding?.passwordInputLayout?.error = getString(R.string.digi_auth_invalid_password)
            return
        }
        binding?.passwordInputLayout?.error = null
        val activity = activity as DigiAuthActivity
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // login both stores the tokens in shared preferences and returns the token. The
                // activity result and later reads through AuthManager therefore agree.
                activity.onAuthenticated(activity.authManager.login(email, password))
            } catch (e: Exception) {
                // Only an AuthException whose error is invalid_grant shows the wrong-password
                // message. Network errors and other server errors show the generic one.
                val wrongPassword = (e as? AuthException)?.error == "invalid_grant"
                binding?.passwordInputLayout?.error = getString(if (wrongPassword) R.string.digi_auth_wrong_password else R.string.digi_auth_error)
            }
        }
    }

    private fun resetPassword() {
        val activity = activity as DigiAuthActivity
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                activity.authManager.resetPassword(email)
                Toast.makeText(activity, R.string.digi_auth_reset_password_email_sent, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                // A failed reset request shows its error on the password field, replacing any
                // earlier message there.
                binding?.passwordInputLayout?.error = getString(R.string.digi_auth_error)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
