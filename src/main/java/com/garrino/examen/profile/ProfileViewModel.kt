/*
 * Backs a profile screen by publishing LiveData for the profile state (anonymous or connected
 * user), account deletion progress, the offline media folder size, the media purge result and the
 * revision reminder flag. Most actions run through executeWithStatusUpdate from BaseViewModel,
 * whose second lambda copies the resulting RequestStatus into the matching private
 * MutableLiveData. Account deletion instead launches its own coroutine with an exception handler
 * that turns failures into DeleteProfileStatus values. The nested Factory builds every use case
 * from repositories held by BApplication.
 */
package com.garrino.examen.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.exception.SubscribedUserException
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.offline.DeleteAllMedia
import com.garrino.examen.domain.offline.GetMediaFolderSize
import com.garrino.examen.domain.revisionsession.GetRevisionSessionConfig
import com.garrino.examen.domain.user.interactor.GetUser
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.domain.user.interactor.LogOut
import com.garrino.examen.domain.user.model.User
import com.garrino.examen.domain.userprofile.interactor.DeleteProfile

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Each dependency is a use case called through execute(). getAllDataToDisplay loads everything,
 * while fetchProfileState refreshes only the connection state.
 */
class ProfileViewModel(
    application: BApplication,
    private val isConnected: IsConnected,
    private val getUser: GetUser,
    private val logOut: LogOut,
    private val deleteProfile: DeleteProfile,
    private val getMediaFolderSize: GetMediaFolderSize,
    private val deleteAllMedia: DeleteAllMedia,
    private val getRevisionSessionConfig: GetRevisionSessionConfig
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "ProfileViewModel"
    }

    private val _profileStateRequestStatus = MutableLiveData<RequestStatus<ProfileState>>()
    val profileStateRequestStatus: LiveData<RequestStatus<ProfileState>> = _profileStateRequestStatus

    private val _deleteProfileRequestStatus = MutableLiveData<DeleteProfileStatus>()
    val deleteProfileRequestStatus: LiveData<DeleteProfileStatus> = _deleteProfileRequestStatus

    private val _mediaFolderSize = MutableLiveData<String>()
    val mediaFolderSize: LiveData<String> = _mediaFolderSize

    private val _deleteAllMediaRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val deleteAllMediaRequestStatus: LiveData<RequestStatus<Unit>> =
        _deleteAllMediaRequestStatus

    // Notifications des rappels de sessions de révisions - DÉBUT
    private val _revisionSessionNotificationsEnabled = MutableLiveData<Boolean>()
    val revisionSessionNotificationsEnabled: LiveData<Boolean> =
        _revisionSessionNotificationsEnabled
    // Notifications des rappels de sessions de révisions - FIN

    fun getAllDataToDisplay() {
        executeWithStatusUpdate(
            {
                // The media size and the reminder flag are set as side effects. The block's own
                // value is the ProfileState from getProfileState, which is what reaches
                // _profileStateRequestStatus. If the revision config call throws or returns null,
                // the flag becomes false without failing the whole load.
                _mediaFolderSize.value = getMediaFolderSize.execute()
                // Notifications des rappels de sessions de révisions
                _revisionSessionNotificationsEnabled.value =
                    runCatching { getRevisionSessionConfig.execute() }
                        .getOrNull()
                        ?.isEnabled == true
                getProfileState()
            },
            { _profileStateRequestStatus.value = it }
        )
    }

    fun fetchProfileState() {
        executeWithStatusUpdate(
            { getProfileState() },
            { _profileStateRequestStatus.value = it }
        )
    }

    /**
     * An unconnected user maps to StateAnonymous before any user lookup happens, so GetUser is
     * only called once isConnected reports true.
     */
    private suspend fun getProfileState(): ProfileState {
        // isConnected is not a suspend function
        return if (!isConnected.execute()) {
            ProfileState.StateAnonymous
        } else {
            ProfileState.StateConnected(getUser.execute()!!)
        }
    }

    fun logOut() {
        // logOut is not a suspend function
        logOut.execute()
        // The status is set synchronously to a success holding StateAnonymous, so observers switch
        // to the anonymous view at once without a loading phase.
        _profileStateRequestStatus.value = SuccessStatus(ProfileState.StateAnonymous)
    }

    fun deleteProfile() {

        // Every failure in the deletion coroutine ends here and becomes a DeleteProfileStatus.
        // Timeouts and unknown-host errors are not logged. A SocketTimeoutException still falls to
        // the generic deletion error in getStateForDeleteProfileError.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception !is SocketTimeoutException && exception !is UnknownHostException) {
                log(TAG, exception)
            }
            _deleteProfileRequestStatus.value = getStateForDeleteProfileError(exception)
        }

        // The steps run in order: Loading, the remote deletion, then the local log-out, then
        // Success. If deleteProfile throws, the log-out and Success are skipped and the handler
        // posts the error state instead.
        viewModelScope.launch(exceptionHandler) {
            _deleteProfileRequestStatus.value = DeleteProfileStatus.Loading
            deleteProfile.execute()
            logOut.execute()
            _deleteProfileRequestStatus.value = DeleteProfileStatus.Success
        }
    }

    /**
     * An UnknownHostException gives the network error text and a SubscribedUserException gives
     * SubscribedElsewhere. Anything else gives the account-deletion error text. Messages are
     * wrapped in Consumable.
     */
    private fun getStateForDeleteProfileError(throwable: Throwable): DeleteProfileStatus {
        return when (throwable) {
            is UnknownHostException -> {
                DeleteProfileStatus.Error(
                    Consumable(
                        getApplication<BApplication>().getString(R.string.error_network)
                    )
                )
            }
            is SubscribedUserException -> {
                // This case carries no message, so the UI must supply its own handling for an
                // account subscribed elsewhere.
                DeleteProfileStatus.SubscribedElsewhere
            }
            else -> {
                DeleteProfileStatus.Error(
                    Consumable(
                        getApplication<BApplication>()
                            .getString(R.string.error_account_deletion)
                    )
                )
            }
        }
    }

    fun deleteAllMedia() {
        executeWithStatusUpdate(
            {
                deleteAllMedia.execute()
                // The size is read again after the purge so that mediaFolderSize shows the
                // post-deletion value. The request status only carries Unit.
                _mediaFolderSize.value = getMediaFolderSize.execute()
            },
            { _deleteAllMediaRequestStatus.value = it }
        )
    }

    sealed class ProfileState {
        object StateAnonymous : ProfileState()
        class StateConnected(val user: User) : ProfileState()
    }

    /**
     * Loading is posted at the start of deleteProfile. Success and SubscribedElsewhere carry no
     * data.
     */
    sealed class DeleteProfileStatus {
        object Loading : DeleteProfileStatus()
        class Error(val message: Consumable<String>) : DeleteProfileStatus()
        object Success : DeleteProfileStatus()
        object SubscribedElsewhere : DeleteProfileStatus()
    }

    class Factory(
        private val application: BApplication
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not inspected, so a ProfileViewModel is always built. IsConnected, GetUser
         * and LogOut share application.userRepository, and the two media use cases share
         * quizRepository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProfileViewModel(
                application,
                IsConnected(application.userRepository),
                GetUser(application.userRepository),
                LogOut(application.userRepository),
                DeleteProfile(application.userProfileRepository),
                GetMediaFolderSize(application.quizRepository),
                DeleteAllMedia(application.quizRepository),
                GetRevisionSessionConfig(application.revisionSessionRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
