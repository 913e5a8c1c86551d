/*
 * Keeps one process-wide flag, context and listener in a companion object, so every screen shares
 * them. checkConnection needs setContext first: with no context the manager is null and
 * isConnected becomes false. Each Retry press re-runs checkConnection and, once it reads online,
 * hands isEventClick back so the caller can repeat its request.
 */
package com.dalneVik.controller.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import com.dalneVik.controller.interfaces.networkListener.NetworkListener

/**
 * Knows whether the phone is online, and shows the internet dialog whose Retry tells the
 * registered NetworkListener once the phone is online again.
 */
class NetworkConnectionUtil {
    companion object {
        /**
         * Holds the result of the last checkConnection, not a live state; it starts false.
         */
        var isConnected = false
        private var mContext: Context? = null
        private var mNetworkListener: NetworkListener? = null

        /**
         * The start hands the application context once, before checkConnection is used.
         */
        fun setContext(context: Context) {
            // The application context outlives any activity, so this static field holds no screen
            // in memory.
            mContext = context.applicationContext
        }

        /**
         * Replaces any earlier listener.
         */
        fun setNetworkListener(networkListener: NetworkListener) {
            mNetworkListener = networkListener
        }

        fun checkConnection() {
            // A null manager, or a null activeNetworkInfo when no network is active, both end as
            // false through the == true comparison.
            val connectivityManager =
                mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
        }

        /**
         * Retry checks the connection again: once online it closes the dialog and calls the
         * listener with isEventClick; while offline the dialog stays.
         */
        fun showInternetDialog(activity: Activity, isCancelable: Boolean, isEventClick: Boolean) {
            // Each call builds a new dialog, so two calls show two stacked dialogs.
            val dialog = AlertDialog.Builder(activity)
                .setMessage("No internet connection")
                .setCancelable(isCancelable)
                .setPositiveButton("Retry", null)
                .create()
            // getButton gives the button only once the dialog is shown, so the click handler is
            // set here. Replacing the button's own handler drops the builder's automatic dismiss,
            // which keeps the dialog open while offline.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    checkConnection()
                    if (isConnected) {
                        dialog.dismiss()
                        // With no listener registered, Retry only closes the dialog once online.
                        mNetworkListener?.onConnectionRestored(isEventClick)
                    }
                }
            }
            dialog.show()
        }
    }
}
