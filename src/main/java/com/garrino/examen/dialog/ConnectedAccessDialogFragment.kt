/*
 * Shows a dialog that invites the user to create an account and hands the resulting token back to
 * whoever opened it. newInstance stores a request code, a source and an optional message in the
 * arguments. The sign-up button launches the authentication activity through authRequest. A
 * returned token goes first to the application, then to the parent fragment or the hosting context
 * if it implements OnUserAuthenticatedListener. Both buttons log an analytics answer, but only
 * when the source is QUIZ.
 */
package com.garrino.examen.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.api.digiAuth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.examen.R
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentDialogConnectedAccessBinding
import com.garrino.examen.domain.user.model.AuthenticationType
import com.garrino.examen.utils.app

class ConnectedAccessDialogFragment : BaseDialogFragment() {

    /**
     * Read lazily from the arguments set by newInstance, so it is only read once the fragment
     * already has its arguments.
     */
    private val requestCode: Int by lazy {
        arguments?.getInt(KEY_REQUEST_CODE)!!
    }

    /**
     * View binding that is held only between onCreateView and onDestroyView.
     */
    private var binding: FragmentDialogConnectedAccessBinding? = null

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the result API requires. The contract turns an AuthenticationType into an intent and the
     * activity result into a nullable token.
     */
    private val authRequest = registerForActivityResult(object : ActivityResultContract<AuthenticationType, KeycloakToken?>() {
        override fun createIntent(context: Context, authType: AuthenticationType): Intent {
            // CONNECT opens sign-in. Any other type, including the REGISTER that register
            // launches, opens registration.
            return DigiAuthActivity.buildIntent(
                context,
                if (authType == AuthenticationType.CONNECT) AuthType.SIGN_IN else AuthType.REGISTER,
                false
            )
        }

        // A token comes back only for RESULT_OK with a "RESULT_TOKEN" extra that is a
        // KeycloakToken. A cancellation or a missing extra yields null, the callback then does
        // nothing, and the dialog stays open.
        override fun parseResult(resultCode: Int, intent: Intent?): KeycloakToken? {
            return if (resultCode == Activity.RESULT_OK) {
                intent?.getSerializableExtra("RESULT_TOKEN") as? KeycloakToken
            } else null
        }
    }) { token: KeycloakToken? ->
        token?.let {
            // The application is told first, so app-wide state is updated before the listener
            // reacts.
            app.onUserAuthenticated(it)
            this.onUserAuthenticated(token)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogConnectedAccessBinding.inflate(inflater, container, false)
        binding?.dialogAuthenticationText?.text = arguments?.getString(KEY_MESSAGE) ?: getString(R.string.dialog_connected_access_message)

        binding?.laterButton?.setOnClickListener {
            trackAnswer(false)
            dismiss()
        }

        binding?.signUpButton?.setOnClickListener {
            trackAnswer(true)
            register()
        }

        return binding?.root
    }

    private fun register() {
        authRequest.launch(AuthenticationType.REGISTER)
    }

    private fun onUserAuthenticated(token: KeycloakToken) {
        // The parent fragment takes priority. If one exists but does not implement the interface,
        // the context is never checked and no listener is notified. The dialog is dismissed in
        // every case.
        val listener: OnUserAuthenticatedListener? = if (parentFragment != null) {
            if (parentFragment is OnUserAuthenticatedListener) {
                parentFragment as OnUserAuthenticatedListener?
            } else null
        } else if (context is OnUserAuthenticatedListener) {
            context as OnUserAuthenticatedListener
        } else null

        listener?.onUserAuthenticated(requestCode, token)
        dismiss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    enum class Source {
        QUIZ,
        OTHER
    }

    /**
     * The source is read back from the arguments. Only QUIZ produces an event, and the answer
     * picks between the yes and no event names.
     */
    private fun trackAnswer(isAnswerPositive: Boolean) {
        val source = arguments?.getSerializable(KEY_SOURCE) as Source
        if (source == Source.QUIZ) {
            context?.let {
                AnalyticsEngine.logEvent(
                    it, when (isAnswerPositive) {
                        true -> "modale_quiz_sso_oui"
                        false -> "modale_quiz_sso_non"
                    }
                )
            }
        }
    }

    companion object {
        val TAG = ConnectedAccessDialogFragment::class.java.simpleName
        private const val KEY_REQUEST_CODE = "REQUEST_CODE"
        private const val KEY_SOURCE = "SOURCE"
        private const val KEY_MESSAGE = "MESSAGE"

        /**
         * message may be null, in which case onCreateView shows the default string resource
         * instead.
         */
        fun newInstance(
            requestCode: Int,
            source: Source,
            message: String? = null
        ): ConnectedAccessDialogFragment {
            return ConnectedAccessDialogFragment().also {
                val bundle = Bundle().apply {
                    putInt(KEY_REQUEST_CODE, requestCode)
                    putSerializable(KEY_SOURCE, source)
                    putString(KEY_MESSAGE, message)
                }
                it.arguments = bundle
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host to receive the token together with the
     * requestCode given to newInstance, so one host can tell several of these dialogs apart.
     */
    interface OnUserAuthenticatedListener {
        fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken)
    }
}
