/*
 * Builds its layout in code, a vertical list inside a scroll view, then puts up the progress
 * dialog and starts one request for page 1. The service reports back here, and each delivered name
 * becomes a text row. The tests expect the service to hide the progress dialog once the answer is
 * in.
 */
package com.dalneVik.view

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dalneVik.controller.interfaces.homeListeners.vipPartnersListener.VipPartnersListener
import com.dalneVik.controller.retrofit.apiServicesClass.vipPartnerService.VipPartnerServiceClass
import com.dalneVik.controller.retrofit.retrofitModel.vipPartners.VipPartnersModel
import com.dalneVik.controller.utils.NetworkConnectionUtil
import com.dalneVik.controller.utils.Utils

/**
 * Home screen: loads the first page of VIP partners from the owner portal and lists their names.
 */
class HomeActivity : Activity(), VipPartnersListener {
    private lateinit var mPartnerList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPartnerList = LinearLayout(this)
        mPartnerList.orientation = LinearLayout.VERTICAL
        val scrollView = ScrollView(this)
        scrollView.addView(mPartnerList)
        setContentView(scrollView)

        // Set before the request so that checkConnection has a context for the connectivity
        // service; without it isConnected would read false.
        NetworkConnectionUtil.setContext(this)
        // Shown before the call starts; the tests expect any answer, accepted or not, to hide it.
        Utils.showProgressDialog(this)
        val vipPartnerService = VipPartnerServiceClass(this)
        vipPartnerService.setVipPartnersListener(this)
        vipPartnerService.getVipPartnersList(PAGE_LIMIT, 1)
    }

    /**
     * Called on a network thread, so the views are changed on the UI thread.
     */
    override fun onVipPartnersLoaded(vipPartners: ArrayList<VipPartnersModel>) {
        runOnUiThread {
            for (partner in vipPartners) {
                val row = TextView(this)
                // A null name shows as an empty row.
                row.text = partner.name
                row.textSize = 18f
                row.setPadding(32, 24, 32, 24)
                // Rows are appended, so a second delivery adds below the first rather than
                // replacing it.
                mPartnerList.addView(row)
            }
        }
    }

    companion object {
        /**
         * Sent as limit=10; HomeActivityTest checks the form for limit=10&search=&page=1.
         */
        private const val PAGE_LIMIT = 10
    }
}
