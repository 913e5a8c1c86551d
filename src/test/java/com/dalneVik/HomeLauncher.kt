/*
 * Besides the launcher test, holds three top-level helpers that the other Robolectric tests
 * import. shownRows reads names by walking the view tree HomeActivity builds, internetDialog finds
 * the dialog NetworkConnectionUtil shows, and setOnline controls name lookup by rewriting the
 * hosts file. The test sets the owner base URL before HomeActivity can build the owner client. It
 * restores name lookup in finally, so later tests in the same JVM still reach the portal.
 */
package com.dalneVik

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.dalneVik.controller.retrofit.retrofitClientUtils.RetrofitClient
import com.dalneVik.view.HomeActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app under Robolectric, the Android host here: the owner client keeps -Downer.url (by
 * default the stand-in stubs/OwnerPortal.java on port 8765, which the tests' hosts file puts on
 * loopback), HomeActivity starts, and the rows that its screen shows are printed, or the internet
 * dialog's text where it shows. With -Doffline=true the phone starts offline; once the dialog
 * shows, it comes online and Retry is pressed.
 * The README's start command runs it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLauncher {

    @Test
    fun start() {
        // Must run before HomeActivity starts its request; the returned client is discarded, since
        // only the base URL it keeps matters.
        RetrofitClient.getOwnerClient(System.getProperty("owner.url", "http://owner.test:8765/api/"))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Saved so that the same network can be restored after the offline start.
        val network = connectivity.activeNetworkInfo
        if (System.getProperty("offline") == "true") {
            setOnline(false)
            // Both layers are cut: owner.test stops resolving and the connectivity service reports
            // no network, so checkConnection and any actual request agree.
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Stops at whichever comes first, rows from an answer or the dialog from an offline
            // start. After 20 seconds it returns anyway, and the assert below reports the failure.
            waitFor { shownRows(activity).isNotEmpty() || internetDialog() != null }
            internetDialog()?.let { dialog ->
                println("dialog: " + shadowOf(dialog).message)
                setOnline(true)
                shadowOf(connectivity).setActiveNetworkInfo(network)
                println("online again, Retry pressed")
                // The phone is brought online before the click, since Retry re-checks the
                // connection and would otherwise keep the dialog open.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                waitFor { shownRows(activity).isNotEmpty() }
            }
            shownRows(activity).forEach { println("row: $it") }
            assertTrue("the home screen shows no partner", shownRows(activity).isNotEmpty())
        } finally {
            // Runs even when the test fails, because the hosts file is read by the whole JVM.
            setOnline(true)
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock by 50 ms and runs whatever falls due, such as rows
            // posted through runOnUiThread. Network calls go on in their own threads during the
            // sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }
}

/** The names that the home screen shows, top to bottom. */
fun shownRows(activity: Activity): List<String> {
    // Depends on HomeActivity's layout: the content view's first child is the ScrollView, its only
    // child is the list, and every row is a TextView. Any other layout fails here with a cast
    // error.
    val scrollView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView
    val list = scrollView.getChildAt(0) as ViewGroup
    return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}

/** The internet dialog, while it shows. */
fun internetDialog(): AlertDialog? {
    val dialog = ShadowDialog.getLatestDialog()
    // ProgressDialog is itself an AlertDialog, so it is excluded. Only the latest dialog is
    // examined, so an internet dialog covered by a newer one is not found.
    return if (dialog is AlertDialog && dialog !is ProgressDialog && dialog.isShowing) dialog else null
}

/** Names resolve from the tests' hosts file (jdk.net.hosts.file) alone: offline, it holds none. */
fun setOnline(online: Boolean) {
    // An empty file leaves owner.test unresolvable, so requests fail as if the phone were offline.
    File(System.getProperty("jdk.net.hosts.file")).writeText(if (online) "127.0.0.1 localhost owner.test\n" else "")
}
