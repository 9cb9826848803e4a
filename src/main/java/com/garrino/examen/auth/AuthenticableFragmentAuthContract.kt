/*
 * Contract used by the fragment base that maps an AuthenticationType to a DigiAuthActivity launch
 * and reads back an optional KeycloakToken.
 */
package com.garrino.examen.auth

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.garrino.api.auth.model.KeycloakToken
import com.garrino.api.digiAuth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.examen.domain.user.model.AuthenticationType

internal class AuthenticableFragmentAuthContract : ActivityResultContract<AuthenticationType, KeycloakToken?>() {
    override fun createIntent(context: Context, authType: AuthenticationType): Intent {
        // Only CONNECT requests SIGN_IN; any other type asks DigiAuthActivity to REGISTER.
        return DigiAuthActivity.buildIntent(
            context,
            if (authType == AuthenticationType.CONNECT) AuthType.SIGN_IN else AuthType.REGISTER,
            false
        )
    }

    /**
     * Anything but RESULT_OK gives null. So does a missing intent or a RESULT_TOKEN extra of the
     * wrong type, since as? returns null rather than throwing.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): KeycloakToken? =
            if (resultCode == RESULT_OK) intent?.getSerializableExtra("RESULT_TOKEN") as? KeycloakToken else null
}
