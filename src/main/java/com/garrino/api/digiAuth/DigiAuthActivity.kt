/*
 * Runs the sign-in or registration flow. A caller builds the launch Intent with buildIntent, and
 * onCreate then places EmailFragment for the requested AuthType. The password fragments reach this
 * activity's own AuthManager by casting their host, and they call onAuthenticated with the token
 * they obtain. onAuthenticated returns that token as a Serializable result extra and finishes the
 * activity.
 */
package com.garrino.api.digiAuth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrino.api.auth.AuthManager
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.api.digiAuth.auth.EmailFragment
import com.garrino.api.digiAuth.databinding.ActivityDigiAuthBinding

private const val KEY_AUTH_TYPE = "AUTH_TYPE"
private const val KEY_DISPLAY_UP_BUTTON = "DISPLAY_UP_BUTTON"

/**
 * Hosts the email step, then the password step; on success it finishes with RESULT_OK and the
 * token under RESULT_TOKEN.
 */
class DigiAuthActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDigiAuthBinding

    /**
     * The tokens are kept in shared preferences, so the application's manager sees the new sign-in.
     */
    internal val authManager by lazy { AuthManager(applicationContext, false) }

    companion object {
        const val RESULT_TOKEN = "RESULT_TOKEN"

        /**
         * The AuthType enum is stored as a Serializable extra, and onCreate reads it back with
         * getSerializableExtra.
         */
        fun buildIntent(context: Context, authType: AuthType, displayUpButton: Boolean): Intent =
            Intent(context, DigiAuthActivity::class.java)
                .putExtra(KEY_AUTH_TYPE, authType)
                .putExtra(KEY_DISPLAY_UP_BUTTON, displayUpButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigiAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button stays hidden when the extra is missing. When shown, it acts as the system
        // back action.
        binding.upButton.visibility = if (intent.getBooleanExtra(KEY_DISPLAY_UP_BUTTON, false)) View.VISIBLE else View.GONE
        binding.upButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // After recreation the fragment manager restores the current step itself.
        if (savedInstanceState == null) {
            // The extra must be present, as buildIntent ensures; without it the cast throws.
            val authType = intent.getSerializableExtra(KEY_AUTH_TYPE) as AuthType
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_fragment_container, EmailFragment.newInstance(authType), EmailFragment.TAG)
                .commit()
        }
    }

    internal fun onAuthenticated(token: KeycloakToken) {
        // The caller finds the token under RESULT_TOKEN and reads it back with
        // getSerializableExtra.
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_TOKEN, token))
        finish()
    }
}
