/*
 * Collects the fixed request strings in one companion object: the word used as the authorization
 * scheme and the relative path of each server endpoint, grouped under Api methods. Callers read
 * them as compile-time constants, so a changed value takes effect wherever it is referenced.
 */
package com.dalneVik.controller.retrofit.parametersConstants

/**
 * requires methods as api call
 */
class ApiConstant {
    companion object {
        /**
         * VipPartnerServiceClass adds a single space and the stored token after this word, giving
         * the header value Bearer followed by the token; the separator comes from the caller, so
         * no space belongs here.
         */
        const val BEARER_TOKEN = "Bearer"

        // Api methods
        const val SIGN_UP_API = "register"
        /**
         * Paths carry no leading slash; Retrofit resolves such a path under the base URL's own
         * path, while a leading slash would start from the host root.
         */
        const val LOGIN_API = "login"
        const val FORGOT_PASSWORD_API = "forget-password"
        const val LOGOUT_API = "logout"
        const val DELETE_ACCOUNT = "delete_request"
        const val DONATION_API = "charge-donation"
        const val DONATION_LIST_API = "donations"
        const val MESSAGE_ALERT_DETAIL_API = "message"
        const val HOME_API = "user/get"
        const val ADVERTISEMENT_API = "adds"
        const val GET_CONFIGURATION = "configuration"
        /**
         * Same string as GET_CONFIGURATION, and OTHER_USER_PROFILE likewise repeats HOME_API; each
         * pair is two separate constants, so editing one leaves the other unchanged.
         */
        const val GET_OWNER_CONFIGURATION = "configuration"
        const val UPDATE_PROFILE = "user/update"
        const val CHAT = "user/chat"
        const val CHAT_REPLY_LIST = "user/chat/reply"
        const val DOCUMENT = "documents"
        const val DOCUMENT_CATEGORIES = "document/categories"
        const val EVENTS = "events"
        const val MESSAGE_ALERT_API = "message/list"
        const val ONE_TO_ONE_CHAT = "user/chat/receiver/reply"
        const val RECENT_CHAT_LIST = "user/chat/receiver/reply/list"
        const val CHANGE_PASSWORD_API = "user/update/password"
        const val NEWS_TICKER_DETAIL = "news"
        const val DIRECTORIES_API = "getDirectories"
        const val ALPHA_LINKS_API = "getAlphaLinks"
        const val CHAT_UPLOAD_MEDIA = "user/chat/upload-media"
        const val NEWS_TICKER_LIST = "news/list"
        const val SOCIAL = "social"
        const val EVENT_DETAIL = "event"
        const val EVENT_ATTEND = "event/attend"
        const val IS_EVENT_ATTENDED = "event/attended"
        const val EVENT_ATTENDIES = "event/attendies"
        const val OTHER_USER_PROFILE = "user/get"
        const val DONATION_API_NEW = "donation-links"
        const val MARK_READ_CHAT = "user/chat/reply/read"
        const val GUEST_MESSAGE_DETAIL = "guest-message"
        const val CONTACT_US = "contact/store"
        const val NOTIFICATION = "notify"
        const val VIP_PARTNER = "partner/list"
        const val GUEST_MESSAGE_LIST = "guest-message/list"
        const val GUEST_FCM_TOKEN = "register-guest"
        const val CONTACT_US_FOR_HOME = "user-contact/store"
        const val GUEST_FEATURES = "guest-users/list"
        const val GET_DOCUMENT_BY_ID = "document"
    }
}
