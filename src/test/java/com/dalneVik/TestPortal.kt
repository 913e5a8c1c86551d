/*
 * Starts one mock server for the sandbox and binds the owner Retrofit to it on first use, under
 * the name owner.test, so the hosts file can cut it off. The wait helpers poll the OkHttp
 * dispatcher until no call runs, then drain the main looper, so callbacks posted to the UI thread
 * have run. goOffline and setOnline simulate a lost network at name lookup.
 */
package com.dalneVik

import android.os.Looper
import com.dalneVik.controller.retrofit.retrofitClientUtils.RetrofitClient
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/**
 * The owner portal of the Robolectric tests: one MockWebServer on loopback for the whole sandbox,
 * since the owner Retrofit keeps the first base URL that it is given.
 */
object TestPortal {
    val server = MockWebServer().apply { start() }
    private val client = RetrofitClient.getOwnerClient("http://owner.test:${server.port}/api/")!!
        .callFactory() as OkHttpClient

    /**
     * Names are inserted unescaped; answer(200, true, "Ann") gives
     * {"code":200,"status":true,"data":{"data":[{"name":"Ann"}]}}.
     */
    fun answer(code: Int, status: Boolean, vararg names: String): MockResponse = MockResponse().setBody(
        """{"code":$code,"status":$status,"data":{"data":[${names.joinToString(",") { "{\"name\":\"$it\"}" }}]}}"""
    )

    /** Waits until no call runs, its callback included, then runs what it posted to the UI thread. */
    fun awaitCalls() {
        val deadline = System.currentTimeMillis() + 10_000
        // After 10 seconds it stops waiting without failing.
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the second before a retry pass, then waits for the retried call. */
    fun awaitRetry() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitCalls()
    }

    /** No name resolves and no open connection is reused, until setOnline(true). */
    fun goOffline() {
        // Pooled connections would still reach the server without a lookup, so they are dropped
        // first.
        client.connectionPool().evictAll()
        setOnline(false)
    }
}
