/*
 * Keeps at most one progress dialog app-wide: showing a new one first dismisses the old, and
 * hiding with none shown does nothing.
 */
package com.dalneVik.controller.utils

import android.app.Activity
import android.app.ProgressDialog

// Helpers shared by the screens
class Utils {
    companion object {
        private var mProgressDialog: ProgressDialog? = null

        /**
         * Shows a progress dialog over the activity until hideProgressDialog is called.
         */
        fun showProgressDialog(activity: Activity) {
            hideProgressDialog()
            mProgressDialog = ProgressDialog(activity).apply {
                setMessage("Loading…")
                // Back and outside touches don't close it, so it stays until hideProgressDialog
                // runs.
                setCancelable(false)
                show()
            }
        }

        fun hideProgressDialog() {
            mProgressDialog?.dismiss()
            mProgressDialog = null
        }
    }
}
