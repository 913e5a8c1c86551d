/*
 * Starts HomeActivity against the shared mock portal, then checks the rows, the closed progress
 * dialog and the request's fields. substringAfter drops the key field, so the check holds whatever
 * the key is.
 */
package com.dalneVik.view

import com.dalneVik.TestPortal
import com.dalneVik.shownRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun showsThePartnersNamesAsRows() {
        TestPortal.server.enqueue(TestPortal.answer(200, true, "Ann", "Bob"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestPortal.awaitCalls()

        assertEquals(listOf("Ann", "Bob"), shownRows(activity))
        assertFalse("the progress dialog is hidden", ShadowDialog.getLatestDialog().isShowing)
        assertEquals("limit=10&search=&page=1", TestPortal.server.takeRequest().body.readUtf8().substringAfter('&'))
    }
}
