/*
 * Drives VipPartnerServiceClass against the shared mock portal and records, as names, each list
 * the listener gets. Each test queues answers, starts a call and waits through TestPortal, then
 * checks what was delivered and what was sent. Together the tests pin the service's contract. Only
 * code 200 with status true reaches the listener, and every answer hides the progress dialog.
 * Offline requests wait for the internet dialog's Retry, while failures online are repeated a
 * second later, at most three times.
 */
package com.dalneVik.controller.retrofit.apiServicesClass.vipPartnerService

import android.app.Activity
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import com.dalneVik.TestPortal
import com.dalneVik.controller.constants.AppConstant
import com.dalneVik.controller.interfaces.homeListeners.vipPartnersListener.VipPartnersListener
import com.dalneVik.controller.retrofit.retrofitModel.vipPartners.VipPartnersModel
import com.dalneVik.controller.utils.NetworkConnectionUtil
import com.dalneVik.controller.utils.Utils
import com.dalneVik.internetDialog
import com.dalneVik.setOnline
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipPartnerServiceClassTest {
    private val server = TestPortal.server
    /**
     * A thread-safe list, because the listener may run on a network thread while the test thread
     * reads it.
     */
    private val delivered = CopyOnWriteArrayList<List<String?>>()
    private lateinit var activity: Activity
    private lateinit var service: VipPartnerServiceClass

    @Before
    fun setUp() {
        // A bare activity, so nothing but the service starts requests.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NetworkConnectionUtil.setContext(activity)
        service = VipPartnerServiceClass(activity)
        service.setVipPartnersListener(object : VipPartnersListener {
            override fun onVipPartnersLoaded(vipPartners: ArrayList<VipPartnersModel>) {
                delivered.add(vipPartners.map { it.name })
            }
        })
    }

    /**
     * The body the service is expected to send; form(10, 2) gives
     * key=dalneVik&limit=10&search=&page=2.
     */
    private fun form(limit: Int, page: Int) =
        "key=${AppConstant.ADVERTISEMENT_KEY}&limit=$limit&search=&page=$page"

    @Test
    fun acceptedAnswerHandsTheListenerThePartners() {
        // commit writes at once, so the token is in place before the call reads it; it is expected
        // to go out as Bearer token-1.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("key_bearer_token", "token-1").commit()
        server.enqueue(TestPortal.answer(200, true, "Ann", "Bob", "Cid"))
        service.getVipPartnersList(10, 2)
        TestPortal.awaitCalls()

        assertEquals(listOf(listOf("Ann", "Bob", "Cid")), delivered)
        val request = server.takeRequest()
        assertEquals("POST /api/partner/list HTTP/1.1", request.requestLine)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals(form(10, 2), request.body.readUtf8())

        // A second call on the same service, showing that the listener stays registered between
        // calls.
        server.enqueue(MockResponse().setBody("""{"code":200,"status":true}"""))
        service.getVipPartnersList(10, 3)
        TestPortal.awaitCalls()
        // Consumed so that the shared server's record of requests stays in step for later tests.
        server.takeRequest()
        assertEquals("no data is an empty list", listOf(listOf("Ann", "Bob", "Cid"), emptyList()), delivered)
    }

    @Test
    fun otherAnswersReachNoListener() {
        server.enqueue(TestPortal.answer(401, true, "Ann"))
        server.enqueue(TestPortal.answer(200, false, "Ann"))
        // Three rejections: a code other than 200, a false status and an empty 204 body.
        server.enqueue(MockResponse().setResponseCode(204))
        // The progress dialog is shown anew each round, so a false result proves that this very
        // answer hid it.
        val progressShown = (1..3).map {
            Utils.showProgressDialog(activity)
            service.getVipPartnersList(10, 1)
            TestPortal.awaitCalls()
            server.takeRequest()
            ShadowDialog.getLatestDialog().isShowing
        }
        assertEquals(emptyList<List<String?>>(), delivered)
        assertEquals(listOf(false, false, false), progressShown)
    }

    @Test
    fun offlineRequestIsRepeatedByRetryOnceOnline() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        // Cut at both levels: the connectivity service reports no network and owner.test stops
        // resolving.
        TestPortal.goOffline()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        try {
            service.getVipPartnersList(5, 3)
            TestPortal.awaitCalls()
            val dialog = internetDialog()
            assertNotNull(dialog)
            // Pressed while still offline, to show that Retry re-checks the connection instead of
            // just closing the dialog.
            dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertNotNull("offline, Retry keeps the dialog", internetDialog())

            setOnline(true)
            shadowOf(connectivity).setActiveNetworkInfo(network)
            server.enqueue(TestPortal.answer(200, true, "Ann", "Bob"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestPortal.awaitCalls()
            assertNull(internetDialog())
            assertEquals(listOf(listOf("Ann", "Bob")), delivered)
            // Retry repeated the very page asked for, with limit 5 and page 3.
            assertEquals(form(5, 3), server.takeRequest().body.readUtf8())
        } finally {
            setOnline(true)
        }
    }

    @Test
    fun failuresWhileOnlineRepeatTheSamePageASecondLater() {
        // Unknown host while the phone is online, then an answer that is not JSON.
        TestPortal.goOffline()
        // Only name lookup is cut here; the connectivity service still reports a network, so the
        // test expects a timed retry rather than the dialog.
        try {
            service.getVipPartnersList(7, 4)
            TestPortal.awaitCalls()
        } finally {
            setOnline(true)
        }
        // Queued after the first failure, so the first retry gets the non-JSON body and the second
        // gets the valid page.
        server.enqueue(MockResponse().setBody("not json"))
        server.enqueue(TestPortal.answer(200, true, "Ann", "Bob"))
        // Each awaitRetry moves the clock on one second, enough for one retry, so two rounds cover
        // both.
        repeat(2) { TestPortal.awaitRetry() }

        assertNull(internetDialog())
        assertEquals(listOf(listOf("Ann", "Bob")), delivered)
        // Exactly two requests reach the server, because the first attempt never got past name
        // lookup.
        repeat(2) { assertEquals(form(7, 4), server.takeRequest().body.readUtf8()) }
    }

    @Test
    fun aFailureThatLastsIsRepeatedThreeTimesOnly() {
        // Four bad bodies: the first call and three retries use them all.
        repeat(4) { server.enqueue(MockResponse().setBody("not json")) }
        service.getVipPartnersList(7, 4)
        TestPortal.awaitCalls()
        // Four one-second rounds leave room for a fourth retry, so its absence below shows the
        // limit.
        repeat(4) { TestPortal.awaitRetry() }

        // The one-second timeout keeps a missing request from blocking the test.
        repeat(4) { assertEquals(form(7, 4), server.takeRequest(1, TimeUnit.SECONDS)?.body?.readUtf8()) }
        assertNull("no fifth request", server.takeRequest(300, TimeUnit.MILLISECONDS))
        assertEquals(emptyList<List<String?>>(), delivered)
    }
}
