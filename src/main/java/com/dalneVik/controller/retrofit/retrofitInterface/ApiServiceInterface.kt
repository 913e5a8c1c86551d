/*
 * Declares the single form-encoded POST that fetches one page of partners; Retrofit builds the
 * implementation, and nothing is sent until the returned Call is executed or enqueued.
 */
package com.dalneVik.controller.retrofit.retrofitInterface

import com.dalneVik.controller.retrofit.parametersConstants.ApiConstant
import com.dalneVik.controller.retrofit.parametersConstants.ApiParameters
import com.dalneVik.controller.retrofit.retrofitModel.vipPartners.VipPartnerResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Api calls of the application; the paths are relative to the base URL of the Retrofit that
 * creates it (see ApiUtils).
 */
interface ApiServiceInterface {

    /**
     * The fields are encoded in parameter order, giving bodies like key=…&limit=10&search=&page=2
     * in the tests. An empty search still goes out as search=. authorization is sent as the whole
     * header value, so the caller adds any Bearer prefix.
     */
    @FormUrlEncoded
    @POST(ApiConstant.VIP_PARTNER)
    fun getVipPartnersApi(
        @Header(ApiParameters.AUTHORIZATION_TOKEN) authorization: String,
        @Field(ApiParameters.ADVERTISEMENT_KEY) key: String,
        @Field(ApiParameters.LIMIT) limit: String,
        @Field(ApiParameters.SEARCH) search: String,
        @Field(ApiParameters.PAGE) page: String
    ): Call<VipPartnerResponse>
}
