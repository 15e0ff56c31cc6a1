package com.alveza.rurallite.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import javax.inject.Singleton

@Singleton
object ConnectionReceiver: ConnectivityManager.NetworkCallback() {

    var connectionReceiverListener: ConnectionReceiverListener? = null

    /** The networks reported available and not yet lost. */
    private val networks = HashSet<Network>()

    fun registerCallback(context: Context) {
        var isConnected = false
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // if Device is able to connect to internet
        isConnected = connManager.activeNetworkInfo?.isConnected ?: false

        // The listener hears the current state once, right after registering, so it must be
        // assigned before this call or that first report is lost.
        connManager.registerNetworkCallback(NetworkRequest.Builder().build(), this)
        connectionReceiverListener?.onNetworkConnectionChanged(isConnected)
    }

    /**
     * Called for each matching network, so the listener can get true several times in a row.
     */
    override fun onAvailable(network: Network) {
        networks.add(network)
        // if Device is able to connect to internet
        connectionReceiverListener?.onNetworkConnectionChanged(true)
    }

    /**
     * Fires per network, so the device counts as offline only once no other network is left.
     */
    override fun onLost(network: Network) {
        networks.remove(network)
        connectionReceiverListener?.onNetworkConnectionChanged(networks.isNotEmpty())
    }

    override fun onUnavailable() {
        // if Device not able to connect to internet
        connectionReceiverListener?.onNetworkConnectionChanged(false)
    }

    interface ConnectionReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
