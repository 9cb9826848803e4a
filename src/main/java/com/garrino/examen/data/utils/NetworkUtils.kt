/*
 * Reports connectivity from the ConnectivityManager's active network.
 */
package com.garrino.examen.data.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the active network is connected.
 */
@Suppress("DEPRECATION")
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, activeNetworkInfo is null and the comparison yields false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
