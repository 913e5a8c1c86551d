/*
 * Callback that lets a screen repeat its failed request once Retry succeeds.
 */
package com.dalneVik.controller.interfaces.networkListener

/**
 * Told by NetworkConnectionUtil when the internet dialog's Retry finds the phone online again.
 */
interface NetworkListener {
    fun onConnectionRestored(isEventClick: Boolean)
}
