package com.evriren.pgapp.pgapplication.ui.home.feed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * The device's current network; the feed's campaign cards open their campaign by themselves only
 * on Wi-Fi.
 */
class NetworkStatusObserver @Inject constructor(private val context: Context) {

    val isConnectedToWifi: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
            return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
}
