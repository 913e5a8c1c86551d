/*
 * Keeps two Retrofit instances in companion-object fields, one for each backend, each built on its
 * first request with Gson conversion and an OkHttp client allowing 60 seconds to connect and write
 * and 80 to read. Later calls return the stored instance.
 */
package com.dalneVik.controller.retrofit.retrofitClientUtils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Retrofit clients of the application
class RetrofitClient {
    companion object {
        private val retrofitNotification: Retrofit? = null
        private var retrofit: Retrofit? = null
        private var mRetrofitOwner: Retrofit? = null
        private val m_client: OkHttpClient? = null
        /**
         * baseUrl is read only while retrofit is still null; afterwards any URL passed is ignored,
         * so the first call fixes this client's server for the rest of the process.
         */
        fun getClient(baseUrl: String): Retrofit? {
            if (retrofit == null) {
                val client: OkHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(80, TimeUnit.SECONDS)
                    .build()
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }
            return retrofit
        }

        fun getOwnerClient(baseUrl: String): Retrofit? {
            // Cached separately from retrofit, so building one does not affect the other's base
            // URL.
            if (mRetrofitOwner == null) {
                val client: OkHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(80, TimeUnit.SECONDS)
                    .build()
                mRetrofitOwner = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build()
            }
            return mRetrofitOwner
        }
    }
}
