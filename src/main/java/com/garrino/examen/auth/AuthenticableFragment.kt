/*
 * Fragment base whose authRequest launches the auth flow. A non-null token is registered with the
 * app first, and then the same token is passed to the subclass's onUserAuthenticated.
 */
package com.garrino.examen.auth

import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.utils.getApp

abstract class AuthenticableFragment : BaseFragment() {
    abstract fun onUserAuthenticated(keycloakToken: KeycloakToken)

    protected val authRequest = registerForActivityResult(AuthenticableFragmentAuthContract()) {
        it?.let {
            getApp().onUserAuthenticated(it)
            onUserAuthenticated(it)
        }
    }
}
