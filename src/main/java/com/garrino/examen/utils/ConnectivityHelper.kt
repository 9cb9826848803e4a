/*
 * Publishes network connectivity as a stream of CONNECTED or DISCONNECTED values, backed by one
 * ConnectivityManager callback. Each subscription first receives a state read from the active
 * network's capabilities. After that it gets live values pushed by the callback's onAvailable and
 * onLost. Subscriber counting in onSubscribe and onDispose registers the callback on the first
 * subscription and unregisters it when the count returns to zero. Between those two points,
 * networkCallback holds the registered instance.
 */
package com.garrino.examen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.garrino.examen.utils.ConnectivityHelper.NetworkState.CONNECTED
import com.garrino.examen.utils.ConnectivityHelper.NetworkState.DISCONNECTED
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ConnectivityHelper(context: Context) {

    @Suppress("DEPRECATION")
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connectivityPublisher = PublishSubject.create<NetworkState>()

    private var networkCallback: NetworkCallback? = null
    /**
     * Number of live subscriptions; it decides when the callback is registered and when it is
     * released.
     */
    private var subscriberCount = 0

    /**
     * Each subscription first emits the current state, then registers the shared callback if none
     * is registered yet; a
     * PublishSubject replays nothing, so late subscribers rely on this initial emission.
     */
    fun getConnectivityObservable(): Observable<NetworkState> {
        // One callback is shared by all subscriptions and unregistered when the last one is
        // disposed.
        return connectivityPublisher.doOnSubscribe { onSubscribe() }.doOnDispose { onDispose() }
            .startWith(Observable.fromCallable { getNetworkStateForMarshmallow() })
    }

    private fun onSubscribe() {
        // Post-increment means only the subscription that finds the count at 0 registers; for
        // example 0→1 registers, while 1→2 just returns.
        if (subscriberCount++ > 0) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later follow the system default network; older versions use a request
            // filtered to cellular, Wi-Fi and Ethernet transports.
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
        } else {
            registerNetworkCallbackForMarshmallow()
        }
    }

    private fun onDispose() {
        // Pre-decrement means the callback is released only when the count drops to 0, for example
        // 1→0.
        if (--subscriberCount > 0) return
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
    }

    private fun registerNetworkCallbackForMarshmallow() {
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        connectivityManager.registerNetworkCallback(builder.build(), connectivityManagerCallback)
    }

    /**
     * Each read builds a new callback and stores it in networkCallback, so onDispose unregisters
     * the object that was last registered.
     */
    private val connectivityManagerCallback: NetworkCallback
        get() {
            networkCallback = object : NetworkCallback() {
                override fun onAvailable(network: Network) = connectivityPublisher.onNext(CONNECTED)

                override fun onLost(network: Network) =
                    connectivityPublisher.onNext(DISCONNECTED)
            }
            return networkCallback!!
        }

    /**
     * No active network gives null capabilities and so DISCONNECTED, as does a network carrying
     * none of the three listed transports.
     */
    private fun getNetworkStateForMarshmallow(): NetworkState {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return if (networkCapabilities != null &&
            (
                networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
        ) {
            CONNECTED
        } else {
            DISCONNECTED
        }
    }

    enum class NetworkState {
        CONNECTED,
        DISCONNECTED
    }

    companion object {
        private val TAG = ConnectivityHelper::class.java.simpleName
    }
}
