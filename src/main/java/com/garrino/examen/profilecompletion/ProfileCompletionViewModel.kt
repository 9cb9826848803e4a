/*
 * Holds the two requests behind profile completion, loading the profile and saving edits, each
 * exposed as its own read-only LiveData of request statuses that the activity observes. Both calls
 * pass the exam type from getExamType to their interactor and send each status that
 * executeWithStatusUpdate reports into the matching MutableLiveData. Factory builds the instance
 * with both interactors on the application's user profile repository. Because ViewModelProvider
 * keeps the instance across configuration changes, the last status stays readable after the
 * activity is recreated.
 */
package com.garrino.examen.profilecompletion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.userprofile.interactor.GetUserProfile
import com.garrino.examen.domain.userprofile.interactor.SetUserProfile
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.domain.userprofile.repository.UserProfileRepository
import com.garrino.examen.utils.getExamType

class ProfileCompletionViewModel(
    application: BApplication,
    private val getUserProfile: GetUserProfile,
    private val setUserProfile: SetUserProfile
) : BaseViewModel(application) {

    /**
     * Only this class writes it. The result is nullable, so a successful load may carry no
     * profile.
     */
    private val _profileRequestStatus = MutableLiveData<RequestStatus<UserProfile?>>()
    val profileRequestStatus: LiveData<RequestStatus<UserProfile?>> = _profileRequestStatus

    private val _setProfileRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val setProfileRequestStatus: LiveData<RequestStatus<Unit>> = _setProfileRequestStatus

    fun getUserProfile() {
        executeWithStatusUpdate({ getUserProfile.execute(getExamType()) }) {
            // LiveData setValue must be called on the main thread, so this callback has to run
            // there.
            _profileRequestStatus.value = it
        }
    }

    fun setUserProfile(profile: UserProfile) {
        executeWithStatusUpdate({ setUserProfile.execute(getExamType(), profile) }) {
            _setProfileRequestStatus.value = it
        }
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Both interactors get the same repository from the application, cast to
            // UserProfileRepository.
            return ProfileCompletionViewModel(
                application,
                GetUserProfile(application.userProfileRepository as UserProfileRepository),
                SetUserProfile(application.userProfileRepository as UserProfileRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
