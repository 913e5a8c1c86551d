/*
 * Holds one compile-time constant; the service tests expect it first in each request form.
 */
package com.dalneVik.controller.constants

// Constants of the application
class AppConstant {
    companion object {
        /**
         * The app's key at the owner portal, sent as the "key" field.
         */
        const val ADVERTISEMENT_KEY = "dalneVik"
    }
}
