/*
 * Callback for one loaded partner page; the service tests expect an answer without data to arrive
 * as an empty list.
 */
package com.dalneVik.controller.interfaces.homeListeners.vipPartnersListener

import com.dalneVik.controller.retrofit.retrofitModel.vipPartners.VipPartnersModel

/**
 * Gets the VIP partner list that the owner portal answered.
 */
interface VipPartnersListener {
    fun onVipPartnersLoaded(vipPartners: ArrayList<VipPartnersModel>)
}
