/*
 * Holds the addresses of the two backends and of their upload folders, and hands out
 * ApiServiceInterface proxies built on the cached Retrofit clients of RetrofitClient.
 * getApiService targets BASE_URL, while getOwnerService targets the private BASE_OWNER_URL, which
 * is the service VipPartnerServiceClass uses for its partner list.
 */
package com.dalneVik.controller.retrofit.retrofitClientUtils

import com.dalneVik.controller.retrofit.retrofitInterface.ApiServiceInterface

// Application urls
class ApiUtils {

    companion object {

         /**
          * Retrofit rejects a base URL that does not end in a slash, so both server addresses keep
          * their trailing slash; the upload prefixes also end in one, so a name appended directly
          * lands inside that folder.
          */
         const val BASE_URL: String = "https://chapter.example/public/api/"

        private const val BASE_OWNER_URL: String = "https://portal.example/api/"

        const val BASE_USER_IMAGE_URL = "https://chapter.example/public/uploads/user/profile_image/"

         const val BASE_DOCUMENT_URL = "https://chapter.example/public/uploads/document/"

         const val BASE_DIRECTORY_URL = "https://chapter.example/public/uploads/directory/"

         const val BASE_EVENTS_URL = "https://chapter.example/public/uploads/events/"

         const val BASE_SOCIAL_MEDIA_URL = "https://chapter.example/public/uploads/social/"

         const val BASE_GUEST_USER_URL = "https://chapter.example/public/uploads/guest-user/"

         const val BASE_CHAT_IMAGE_URL = "https://chapter.example/public/uploads/user/chat/media/"

         const val BASE_OWNER_CONFIGURATION_KEY = "https://portal.example/uploads/helpline/"

         const val BASE_ADVERTISEMENT_KEY = "https://portal.example/uploads/adds/"

         const val SINGLETON_WEBSOCKET_URL: String = "ws://203.0.113.10:8109"

        const val BASE_NEWS_TICKER_URL: String = "https://chapter.example/public/uploads/news/"

         const val BASE_NEWS_TICKER_SHARE_URL: String = "https://chapter.example/public/news-pdf/"

         const val BASE_EVENT_SHARE_URL: String = "https://chapter.example/public/event-pdf/"

         const val BASE_MESSAGE_URL: String = "https://chapter.example/public/uploads/message/"

         const val BASE_GUEST_MESSAGE_URL: String = "https://chapter.example/public/uploads/guest-message/"

         const val BASE_VIP_PARTNER_URL: String = "https://portal.example/uploads/partner/"


        fun getApiService(): ApiServiceInterface {
            // RetrofitClient keeps whichever URL it sees first, so passing the same constant on
            // every call keeps this service on one server; the non-null assertion holds because
            // getClient assigns the field before it returns.
            return RetrofitClient.getClient(BASE_URL)!!.create(ApiServiceInterface::class.java)
        }

        fun getOwnerService(): ApiServiceInterface {
            return RetrofitClient.getOwnerClient(BASE_OWNER_URL)!!
                .create(ApiServiceInterface::class.java)
        }
    }
}
