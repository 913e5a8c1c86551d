/*
 * Names the keys that requests send as body or header parameters, kept as constants so each call
 * site spells a key the same way. Several names share one key string, such as MESSAGE,
 * CHAT_MESSAGE and CONTACT_MESSAGE all being message, or PASSWORD, LOGIN_PASSWORD and
 * USER_PASSWORD all being password.
 */
package com.dalneVik.controller.retrofit.parametersConstants

/**
 * requires parameters pass to api as body params
 */
class ApiParameters {
    companion object {
        // web api parameters
        const val USERID = "user_id"
        /**
         * Matches the standard HTTP header name for credentials, whose value takes a scheme word
         * such as ApiConstant.BEARER_TOKEN followed by the token.
         */
        const val AUTHORIZATION_TOKEN = "Authorization"
        const val ATTTACHMENT = "attachment"
        const val CHAT_MESSAGE = "message"
        const val MESSAGE = "message"
        const val CHAT_ID = "id"
        const val CHAT_TYPE = "type"
        const val RESPONSE = "LoginResponse"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val CONFIRM_PASSWORD = "password_confirmation"
        const val NAME = "name"
        const val LOGIN_PASSWORD = "password"
        const val DEVICE_TYPE = "device_type"
        const val DEVICE_TOKEN = "device_token"
        const val DEVICE_ID = "device_id"
        const val USER_ID = "id"
        const val USER_PASSWORD = "password"
        const val LIMIT = "limit"
        const val ID = "id"
        const val DATA = "data"
        const val TYPE = "type"
        /**
         * ATTACHMENT and ATTTACHMENT both hold attachment, so either name sends the same key.
         */
        const val ATTACHMENT = "attachment"
        const val REPLY_COUNT = "reply_count"
        const val REPLY_ID = "reply_id"
        const val SEARCH = "search"
        const val UPLOADED_FILE_CHAT = "media"
        const val RECEIVER_IMAGE = "receiver_image"
        const val RECEIVER_NAME = "receiver_name"
        const val SENDER_NAME = "sender_name"
        const val ORDER_BY = "order_by"
        const val SENDER_IMAGE = "sender_image"
        const val SENDER_ID = "sender_id"
        const val DOCUMENT_CATEGORY_ID = "category_id"
        const val CREATED_AT = "created_at"
        const val RECEIVER_ID = "receiver_id"
        const val PAGE = "page"
        const val ALPHA_ID = "alpha_id"
        const val IS_READ = "is_read"
        const val C_PASSWORD = "c_password"
        const val CONTACT_USERNAME = "name"
        const val CONTACT_EMAIL = "email"
        const val CONTACT_PHONE = "phone"
        const val CONTACT_MESSAGE = "message"
        const val EVENT_ID = "event_id"
        const val MESSAGE_ID = "message_id"
        const val LOCAL_MESSAGE_ID = "local_message_id"
        const val DELETE_ACCOUNT = "delete_request"
        const val ADVERTISEMENT_KEY = "key"
        const val NONCE = "nonce"
    }
}
