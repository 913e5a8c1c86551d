/*
 * Reads string settings from the app's default shared preferences, where the tests store the
 * bearer token under key_bearer_token.
 */
package com.dalneVik.controller.sharedPreferences

import android.content.Context
import android.preference.PreferenceManager

// Values the application keeps in its SharedPreferences
class PrefData {
    companion object {
        fun getStringPrefs(context: Context, key: String, defValue: String): String? {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue)
        }
    }
}
