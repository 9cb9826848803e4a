/*
 * Runs the loading screen's three background tasks: fetching app update info, checking whether the
 * user profile is complete, and migrating data while deleting media. Each public method runs one
 * interactor through the inherited executeWithStatusUpdate and writes each RequestStatus it
 * reports into that task's own LiveData, which the screen observes read-only. Every interactor
 * gets the same exam type from getExamType. The nested Factory builds the interactors from the
 * application's repositories.
 */
package com.garrino.examen.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.learningMigration.MigrateDataAndDeleteMedia
import com.garrino.examen.domain.updateapp.UpdateApp
import com.garrino.examen.domain.updateapp.interactor.GetUpdateApp
import com.garrino.examen.domain.userprofile.interactor.IsUserProfileCompleted
import com.garrino.examen.utils.getExamType

class LoadingViewModel(
    application: BApplication,
    private val getUpdateApp: GetUpdateApp,
    private val isUserProfileCompleted: IsUserProfileCompleted,
    private val migrateDataAndDeleteMedia: MigrateDataAndDeleteMedia
    ) : BaseViewModel(application) {

    /**
     * The mutable holders stay private and are exposed only as LiveData, so only this ViewModel
     * can post statuses.
     */
    private val _updateAppRequestStatus = MutableLiveData<RequestStatus<UpdateApp>>()
    val updateAppRequestStatus: LiveData<RequestStatus<UpdateApp>> = _updateAppRequestStatus

    private val _migrateDbAndCheckMediaDeletionRequestStatus = MutableLiveData<RequestStatus<Boolean>>()
    val migrateDbAndCheckMediaDeletionRequestStatus: LiveData<RequestStatus<Boolean>> = _migrateDbAndCheckMediaDeletionRequestStatus

    private val _getProfileCompletionRequestStatus = MutableLiveData<RequestStatus<Boolean>>()
    val getProfileCompletionRequestStatus: LiveData<RequestStatus<Boolean>> = _getProfileCompletionRequestStatus

    fun getUpdateApp() {
        executeWithStatusUpdate(
            { getUpdateApp.execute(getExamType()) },
            { _updateAppRequestStatus.value = it })
    }

    fun getProfileCompletion() {
        executeWithStatusUpdate(
            { isUserProfileCompleted.execute(getExamType()) },
            { _getProfileCompletionRequestStatus.value = it })
    }

    /**
     * Its status goes to migrateDbAndCheckMediaDeletionRequestStatus. The three methods do not
     * depend on one another here, so the caller decides the order in which they run.
     */
    fun migrateDbAndDeleteMedia(){
        executeWithStatusUpdate(
            { migrateDataAndDeleteMedia.execute(getExamType()) },
            { _migrateDbAndCheckMediaDeletionRequestStatus.value = it })
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a LoadingViewModel wired to the application's
         * repositories.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoadingViewModel(
                application,
                GetUpdateApp(application.updateAppRepository),
                IsUserProfileCompleted(application.userProfileRepository),
                MigrateDataAndDeleteMedia(application.learningMigrationRepository),
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
