/*
 * Loads the about info through a GetAboutInfo interactor and publishes each request status through
 * read-only LiveData. The nested factory supplies the interactor, built on the application's
 * repository.
 */
package com.garrino.examen.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.about.interactor.GetAboutInfo
import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.domain.about.repository.AboutRepository

class AboutViewModel(application: BApplication, private val getAboutInfo: GetAboutInfo): BaseViewModel(application) {

    private val _aboutInfoRequestStatus = MutableLiveData<RequestStatus<AboutInfo>>()
    val aboutInfoRequestStatus: LiveData<RequestStatus<AboutInfo>> = _aboutInfoRequestStatus

    /**
     * Each status passed to the callback is written into the private LiveData the fragment
     * observes; setting value this way must happen on the main thread.
     */
    fun getAboutInfo() {
        executeWithStatusUpdate(
            request = { getAboutInfo.execute() },
            onRequestStatusChanged = { _aboutInfoRequestStatus.value = it }
        )
    }

    class Factory(private val application: BApplication): ViewModelProvider.Factory {
        /**
         * modelClass is never checked; each call builds a new AboutViewModel whose interactor
         * wraps the application's repository cast to AboutRepository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AboutViewModel(
                application = application,
                getAboutInfo = GetAboutInfo(
                    application.aboutRepository as AboutRepository
                )
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
