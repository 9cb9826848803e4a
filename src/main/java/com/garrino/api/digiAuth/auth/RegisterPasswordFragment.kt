/*
 * Takes the password for a new account whose email came in the arguments from newInstance. On
 * submit it registers through the host DigiAuthActivity's AuthManager, signs in with the same
 * credentials and passes the token to onAuthenticated. Any failure is shown as an error on the
 * password field. The binding exists only between onCreateView and onDestroyView, so every access
 * to it is null-safe.
 */
package com.garrino.api.digiAuth.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrino.api.auth.model.AuthException
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.api.digiAuth.R
import com.garrino.api.digiAuth.databinding.FragmentRegisterPasswordBinding
import kotlinx.coroutines.launch

private const val KEY_EMAIL = "EMAIL"

/**
 * Second register step: the password of the new account; once created, the user is signed in.
 */
class RegisterPasswordFragment : Fragment() {

    private var binding: FragmentRegisterPasswordBinding? = null

    /**
     * Lazy, because arguments can be read only after the fragment is created. newInstance always
     * sets this key, which keeps the !! from failing for instances built that way.
     */
    private val email: String by lazy { requireArguments().getString(KEY_EMAIL)!! }

    companion object {
        val TAG: String = RegisterPasswordFragment::class.java.simpleName

        fun newInstance(email: String) = RegisterPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_EMAIL, email)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterPasswordBinding.inflate(inflater, container, false)
        binding?.run {
            // The same names as on EmailFragment, for the shared element transition.
            ViewCompat.setTransitionName(authNextButton, "buttonTransition")
            ViewCompat.setTransitionName(passwordInputLayout, "passwordTransition")

            authNextButton.setOnClickListener { register(passwordEditText.text.toString()) }
        }
        return binding?.root
    }

    private fun register(password: String) {
        // A password that is empty or only spaces is rejected here, without any request.
        if (password.isBlank()) {
            binding?.passwordInputLayout?.error = getString(R.string.digi_auth_invalid_password)
            return
        }
        binding?.passwordInputLayout?.error = null
        val activity = activity as DigiAuthActivity
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed. The activity reference is taken before launch.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                activity.authManager.register(email, password)
                // login runs only after register returned without throwing. If register succeeds
                // and login then fails, a retry calls register again for an account that already
                // exists.
                activity.onAuthenticated(activity.authManager.login(email, password))
            } catch (e: Exception) {
                // Only an AuthException whose error is user_exists gets its own message. Every
                // other failure, network errors included, shows the generic one.
                val accountExists = (e as? AuthException)?.error == "user_exists"
                binding?.passwordInputLayout?.error = getString(if (accountExists) R.string.digi_auth_account_exists else R.string.digi_auth_error)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding releases the views while the fragment object itself may live on.
        binding = null
        super.onDestroyView()
    }
}
