/*
 * Builds one Retrofit instance per ApiClient object on the first read of client, using
 * ApiUtils.BASE_URL, a Gson converter and an OkHttp client with two-minute connect, read and write
 * timeouts; later reads return that same instance.
 */
package com.dalneVik.controller.retrofit.retrofitClientUtils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    private var retrofit: Retrofit? = null

    private fun okHttpClient(): OkHttpClient.Builder {
        val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()

        okHttpClient.connectTimeout(2, TimeUnit.MINUTES);
        okHttpClient.readTimeout(2, TimeUnit.MINUTES);
        okHttpClient.writeTimeout(2, TimeUnit.MINUTES);

        return okHttpClient
    }

    internal val client: Retrofit
        get() {
            val okHttpClient = okHttpClient()
            // The cache lives on the instance, so each new ApiClient builds its own Retrofit.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(ApiUtils.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient.build())
                    .build()
            }
            return retrofit!!
        }
}
