/*
 * Asks IsUserPremium whether the user is premium and publishes the matching explanation type as
 * LiveData. It also carries an isValidated flag for the view. A nested Factory builds the view
 * model with its use case taken from the application's userRepository.
 */
package com.garrino.examen.quiz.exercise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.user.interactor.IsUserPremium

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ExerciseViewModel(application: BApplication, private val isPremium : IsUserPremium) : BaseViewModel(application) {
    /**
     * Plain mutable flag rather than LiveData, so nothing is notified when it changes.
     */
    var isValidated = false

    enum class ExplanationType {
        RESTRICTED,
        PREMIUM
    }

    private val _explanationType = MutableLiveData<ExplanationType>()
    val explanationType : LiveData<ExplanationType> = _explanationType

    fun loadExplanationType() {
        // A thrown exception is logged and the type falls back to RESTRICTED instead of leaving
        // explanationType unset.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            log(TAG, throwable)
            _explanationType.value = ExplanationType.RESTRICTED
        }) {
            val userPremium = isPremium.execute()
            // Setting value directly relies on viewModelScope dispatching on the main thread.
            _explanationType.value = if(userPremium) ExplanationType.PREMIUM else ExplanationType.RESTRICTED
        }
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A new IsUserPremium, reading from the application's userRepository, is built for
            // every view model created.
            return (ExerciseViewModel(
                application,
                IsUserPremium(application.userRepository)
            ) as? T) ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val TAG = "ExerciseViewModel"
    }
}
