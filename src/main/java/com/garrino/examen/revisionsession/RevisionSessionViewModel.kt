/*
 * Loads and saves the revision-session configuration for a screen and reports each result through
 * its own LiveData. Both actions run through executeWithStatusUpdate from BaseViewModel. Each
 * passes a work block and a callback that stores the RequestStatus it receives. Saving also works
 * out a ValidationState from the saved config and the system notification settings. This tells the
 * screen whether reminders are off, scheduled or blocked. Factory creates the two use cases from
 * the application's repositories.
 */
package com.garrino.examen.revisionsession

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.revisionsession.GetRevisionSessionConfig
import com.garrino.examen.domain.revisionsession.RevisionSessionConfig
import com.garrino.examen.domain.revisionsession.SetRevisionSessionConfig

class RevisionSessionViewModel(
    application: BApplication,
    private val getRevisionSessionConfig: GetRevisionSessionConfig,
    private val setRevisionSessionConfig: SetRevisionSessionConfig
) : BaseViewModel(application) {

    /**
     * The mutable holders stay private, so only this ViewModel can publish statuses; observers see
     * read-only LiveData.
     */
    private val _revisionSessionConfigRequestStatus = MutableLiveData<RequestStatus<RevisionSessionConfig?>>()
    val revisionSessionConfigRequestStatus: LiveData<RequestStatus<RevisionSessionConfig?>> =
        _revisionSessionConfigRequestStatus

    private val _setSessionConfigRequestStatus = MutableLiveData<RequestStatus<ValidationState>>()
    val setSessionConfigRequestStatus: LiveData<RequestStatus<ValidationState>> =
        _setSessionConfigRequestStatus

    /**
     * The config returned by the use case may be null, as the LiveData type allows.
     */
    fun getRevisionSessionConfig() {
        executeWithStatusUpdate(
            { getRevisionSessionConfig.execute() },
            { _revisionSessionConfigRequestStatus.value = it }
        )
    }

    /**
     * The config is stored first and the state is worked out afterwards, so a save goes through
     * even when notifications turn out to be blocked.
     */
    fun saveSession(revisionSessionConfig: RevisionSessionConfig) {
        executeWithStatusUpdate(
            {
                setRevisionSessionConfig.execute(revisionSessionConfig)

                // Order matters: a disabled config reports NOTIF_DISABLED even if system
                // notifications are off, and only an enabled config is checked against the
                // settings.
                when {
                    !revisionSessionConfig.isEnabled -> ValidationState.NOTIF_DISABLED
                    areNotificationsEnabled() -> ValidationState.NOTIF_SCHEDULED
                    else -> ValidationState.NOTIF_UNAUTHORISED
                }
            },
            { _setSessionConfigRequestStatus.value = it }
        )
    }

    /**
     * Both the app-wide notification switch and the revision-session channel must be on. Before
     * Android O there are no channels, so only the app-wide switch counts.
     */
    private fun areNotificationsEnabled(): Boolean {
        val channelEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                (getApplication() as BApplication).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                notificationManager.getNotificationChannel((getApplication() as BApplication).getString(R.string.notification_revision_session_channel_id))
            // IMPORTANCE_NONE is the level a channel has when it has been switched off, so any
            // other level counts as enabled.
            channel.importance != NotificationManager.IMPORTANCE_NONE
        } else true
        return NotificationManagerCompat.from(getApplication()).areNotificationsEnabled() && channelEnabled
    }

    enum class ValidationState {
        NOTIF_DISABLED,
        NOTIF_SCHEDULED,
        NOTIF_UNAUTHORISED
    }

    /**
     * Builds RevisionSessionViewModel, whichever ViewModel class is requested. Both use cases
     * share the application's revision-session repository, and the saving one also gets the
     * notification repository.
     */
    class Factory(
        private val application: BApplication
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RevisionSessionViewModel(
                application,
                getRevisionSessionConfig = GetRevisionSessionConfig(application.revisionSessionRepository),
                setRevisionSessionConfig = SetRevisionSessionConfig(
                    application.revisionSessionRepository,
                    application.notificationRepository
                )
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
