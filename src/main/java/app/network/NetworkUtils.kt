/*
 * Reports whether the device's active network is connected, read through the ConnectivityManager.
 */
package app.network

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.dialog.PermissionUtils

open class NetworkUtils {
    companion object {
        /**
         * Both fields refer to the companion object itself, so Java code can reach these helpers
         * through either name.
         */
        @JvmField val companion = this
        @JvmField val instance = this

        private fun getConnectivityManager(activity: Activity): ConnectivityManager? {
            var connectivityManager: ConnectivityManager? = null
            // Fetched only when ACCESS_NETWORK_STATE is granted; otherwise null flows on and
            // isConnected reports false.
            if (PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE))
                connectivityManager = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager
        }

        fun getActiveNetworkInfo(activity: Activity): NetworkInfo? {
            return getConnectivityManager(activity)?.activeNetworkInfo
        }

        fun isConnected(activity: Activity): Boolean {
            val networkInfo = getActiveNetworkInfo(activity)
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * isNetworkAvailable and isOnline give the same answer as isConnected.
         */
        fun isNetworkAvailable(activity: Activity) = isConnected(activity)

        fun isOnline(activity: Activity) = isConnected(activity)
    }
}
