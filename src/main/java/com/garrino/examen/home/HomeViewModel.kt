/*
 * Turns two background checks into one-shot UI events: an on-hold dialog when the user's role is
 * ON_HOLD, and a remote message for the current exam type when one exists. Each public method
 * launches a coroutine in viewModelScope, runs its use case, and posts a fresh Consumable only on
 * a positive result. Failures go to a handler that logs everything except unknown-host and
 * socket-timeout errors. Factory builds both use cases from the application's repositories.
 */
package com.garrino.examen.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.remoteMessage.GetRemoteMessage
import com.garrino.examen.domain.remoteMessage.RemoteMessage
import com.garrino.examen.domain.user.interactor.GetRole
import com.garrino.examen.domain.user.model.Role
import com.garrino.examen.utils.examType

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HomeViewModel(
    application: BApplication,
    private val getRole: GetRole,
    private val getRemoteMessage: GetRemoteMessage,
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Stays empty unless the role is ON_HOLD; each match posts a new Consumable.
     */
    private val _shouldDisplayOnHoldDialog = MutableLiveData<Consumable<Unit>>()
    val shouldDisplayOnHoldDialog: LiveData<Consumable<Unit>> = _shouldDisplayOnHoldDialog

    private val _shouldDisplayRemoteMessage = MutableLiveData<Consumable<RemoteMessage>>()
    val shouldDisplayRemoteMessage: LiveData<Consumable<RemoteMessage>> = _shouldDisplayRemoteMessage

    fun checkIfOnHold() {
        // Offline and timeout errors are dropped silently; any other exception is logged under
        // TAG, and nothing is posted.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception !is UnknownHostException && exception !is SocketTimeoutException) {
                log(TAG, exception)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            val role = getRole.execute()
            if (role == Role.ON_HOLD) {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                _shouldDisplayOnHoldDialog.value = Consumable(Unit)
            }
        }
    }

    fun getRemoteMessage() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception !is UnknownHostException && exception !is SocketTimeoutException) {
                log(TAG, exception)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            val remoteMessage = getRemoteMessage.execute(examType)
            // A null result means there is no message to show, so observers get nothing.
            if (remoteMessage != null) {
                _shouldDisplayRemoteMessage.value = Consumable(remoteMessage)
            }
        }
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        /**
         * Builds a HomeViewModel whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(
                application,
                GetRole(application.userRepository),
                GetRemoteMessage(application.remoteMessageRepository),
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
