/*
 * Runs requests in viewModelScope and reports their progress to a callback as RequestStatus
 * values. LoadingStatus comes first, then SuccessStatus with each result, or an ErrorStatus built
 * by a CoroutineExceptionHandler. executeWithStatusUpdate handles a single suspend result, while
 * executeFlowWithStatusUpdate collects a Flow on Dispatchers.IO and reports every item it emits.
 * Error messages are wrapped in Consumable so observers receive each one only once.
 */
package com.garrino.examen.core

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.data.utils.log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class BaseViewModel(application: BApplication) : AndroidViewModel(application) {

    protected fun <T> executeWithStatusUpdate(request: suspend () -> T, onRequestStatusChanged: (RequestStatus<T>) -> Unit): Job {
        // Unknown-host and timeout failures map to separate strings. Any other throwable is logged
        // and reports its own message, or the generic error string when that message is null.
        val handler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is UnknownHostException -> {
                    onRequestStatusChanged(ErrorStatus(Consumable(getApplication<BApplication>().getString(R.string.error_network))))
                }
                is SocketTimeoutException -> {
                    onRequestStatusChanged(ErrorStatus(Consumable(getApplication<BApplication>().getString(R.string.error_timeout))))
                }
                else -> {
                    log(TAG, throwable)

                    onRequestStatusChanged(ErrorStatus(Consumable(throwable.message
                            ?: getApplication<BApplication>().getString(R.string.error_generic))))
                }
            }
        }

        return viewModelScope.launch(handler) {
            onRequestStatusChanged(LoadingStatus())
            // If request() throws, this SuccessStatus is skipped and the exception goes to the
            // handler instead.
            onRequestStatusChanged(SuccessStatus(request()))
        }
    }

    protected fun <T> executeFlowWithStatusUpdate(request: suspend () -> Flow<T>, onRequestStatusChanged: (RequestStatus<T>) -> Unit): Job {
        val handler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is UnknownHostException, is SocketTimeoutException -> {
                    onRequestStatusChanged(ErrorStatus(Consumable(getApplication<BApplication>().getString(R.string.error_network))))
                }
                else -> {
                    log(TAG, throwable)

                    onRequestStatusChanged(ErrorStatus(Consumable(throwable.message
                            ?: getApplication<BApplication>().getString(R.string.error_generic))))
                }
            }
        }

        return viewModelScope.launch(handler) {
            onRequestStatusChanged(LoadingStatus())

            // flowOn moves only the upstream emission onto IO. Collection and the callback stay in
            // viewModelScope's context, with one SuccessStatus for each item.
            request()
                    .flowOn(Dispatchers.IO)
                    .collect { onRequestStatusChanged(SuccessStatus(it)) }
        }
    }

    companion object {
        internal const val TAG = "BaseViewModel"
    }
}
