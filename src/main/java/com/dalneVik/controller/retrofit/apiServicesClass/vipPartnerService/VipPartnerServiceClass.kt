package com.dalneVik.controller.retrofit.apiServicesClass.vipPartnerService

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dalneVik.controller.constants.AppConstant
import com.dalneVik.controller.interfaces.homeListeners.vipPartnersListener.VipPartnersListener
import com.dalneVik.controller.interfaces.networkListener.NetworkListener
import com.dalneVik.controller.retrofit.parametersConstants.ApiConstant
import com.dalneVik.controller.retrofit.retrofitClientUtils.ApiUtils
import com.dalneVik.controller.retrofit.retrofitInterface.ApiServiceInterface
import com.dalneVik.controller.retrofit.retrofitModel.vipPartners.VipPartnerResponse
import com.dalneVik.controller.retrofit.retrofitModel.vipPartners.VipPartnersModel
import com.dalneVik.controller.sharedPreferences.PrefData
import com.dalneVik.controller.utils.NetworkConnectionUtil
import com.dalneVik.controller.utils.Utils
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the VIP partner list from the owner API (BASE_OWNER_URL, not BASE_URL) and passes it to
 * the registered listener. It also registers itself with NetworkConnectionUtil so a request that
 * failed offline can be repeated when connectivity returns.
 */
class VipPartnerServiceClass(val mActivity: Activity) : NetworkListener {
    private var mAPIServiceInterface: ApiServiceInterface?
    private var mApiType = ""
    private var mVipPartnerListener: VipPartnersListener? = null
    /**
     * Kept so onConnectionRestored can repeat the request with the same paging.
     */
    private var mLimit = 0
    private var mPage = 0
    /**
     * Failed attempts repeated in a row; a response or giving up sets it back to 0.
     */
    private var mRetryCount = 0

    init {
        mAPIServiceInterface = ApiUtils.getOwnerService()
        NetworkConnectionUtil.setNetworkListener(this)
    }

    fun getVipPartnersList(limit: Int, page: Int) {

        mLimit = limit
        mPage = page

        // With no stored token, the header is sent as "Bearer " with nothing after it.
        val stringPrefs = PrefData.getStringPrefs(mActivity, "key_bearer_token", "")

        val vipPartnersApi =
            mAPIServiceInterface?.getVipPartnersApi(ApiConstant.BEARER_TOKEN + " " + stringPrefs,
                AppConstant.ADVERTISEMENT_KEY,
                "$limit",
                "",
                "$page"
            )
        if (vipPartnersApi != null) {
            vipPartnersApi.enqueue(object : Callback<VipPartnerResponse> {
                override fun onResponse(
                    call: Call<VipPartnerResponse>,
                    response: Response<VipPartnerResponse>
                ) {
                    mRetryCount = 0
                    mActivity.runOnUiThread {
                        Utils.hideProgressDialog()
                    }
                    // Both checks must pass: the body's code must be 200 and its status must be
                    // true. Otherwise, including when the body is null, the listener is never
                    // called.
                    var isResponseCode = false
                    val vipPartnerResponse = response.body()
                    if (vipPartnerResponse?.code != null) {
                        isResponseCode = vipPartnerResponse.code == 200
                    }
                    if (isResponseCode && vipPartnerResponse?.status == true) {
                        val vipPartners =
                            (vipPartnerResponse.data?.data ?: ArrayList()) as ArrayList<VipPartnersModel>
                        // Does nothing if setVipPartnersListener has not been called yet, so the
                        // loaded list is dropped.
                        mVipPartnerListener?.onVipPartnersLoaded(vipPartners)
                    }
                }

                override fun onFailure(call: Call<VipPartnerResponse>, t: Throwable) {
                    // The progress dialog is hidden on the UI thread.
                    call.cancel()
                    mActivity.runOnUiThread {
                        Utils.hideProgressDialog()
                    }
                    // For a host lookup failure, connectivity is checked again first. If
                    // connected, the same page is requested again a second later, up to
                    // MAX_RETRIES times in a row. If not, the pending
                    // type is recorded and the internet dialog is shown, and onConnectionRestored
                    // then repeats the request.
                    if (t is UnknownHostException) {
                        NetworkConnectionUtil.checkConnection()
                        if (NetworkConnectionUtil.isConnected) {
                            retryVipPartnersList(limit, page)
                        } else {
                            mApiType = "vipPartner"
                            mActivity.runOnUiThread {
                                NetworkConnectionUtil.showInternetDialog(
                                    mActivity,
                                    false, true
                                )
                            }
                        }
                    } else {
                        // Any other failure repeats the request with the same limit and page a
                        // second later, up to MAX_RETRIES times in a row.
                        retryVipPartnersList(limit, page)
                    }
                }
            })
        }
    }

    private fun retryVipPartnersList(limit: Int, page: Int) {
        if (mRetryCount < MAX_RETRIES) {
            mRetryCount++
            Handler(Looper.getMainLooper()).postDelayed({ getVipPartnersList(limit, page) }, RETRY_DELAY_MS)
        } else {
            mRetryCount = 0
        }
    }

    /**
     * Acts only when isEventClick is true and a request is pending from an offline failure.
     */
    override fun onConnectionRestored(isEventClick: Boolean) {
        if (isEventClick) {
            if (mApiType == "vipPartner") {
                getVipPartnersList(mLimit, mPage)
            }
        }
    }

    /**
     * Replaces any earlier listener. Set this before calling getVipPartnersList so the result is
     * delivered.
     */
    fun setVipPartnersListener(vipPartnersListener: VipPartnersListener) {
        mVipPartnerListener = vipPartnersListener
    }

    companion object {
        private const val MAX_RETRIES = 3
        private const val RETRY_DELAY_MS = 1000L
    }

}
