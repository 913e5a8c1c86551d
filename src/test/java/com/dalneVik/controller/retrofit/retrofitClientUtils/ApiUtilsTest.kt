/*
 * Checks that ApiUtils' two services resolve the partner path against their own bases, and that
 * calling RetrofitClient again with another base changes neither. The URLs come from request() on
 * an unsent Call, so no network is needed.
 */
package com.dalneVik.controller.retrofit.retrofitClientUtils

import com.dalneVik.controller.retrofit.retrofitInterface.ApiServiceInterface
import org.junit.Assert.assertEquals
import org.junit.Test

// Plain JUnit: its RetrofitClient is apart from the Robolectric sandbox's, so the real bases apply.
class ApiUtilsTest {

    private fun partnerListUrl(service: ApiServiceInterface) =
        service.getVipPartnersApi("Bearer ", "key", "10", "", "1").request().url().toString()

    @Test
    fun eachServiceKeepsItsOwnFirstBaseUrl() {
        val chapter = ApiUtils.BASE_URL + "partner/list"
        val owner = "https://portal.example/api/partner/list"
        assertEquals(chapter, partnerListUrl(ApiUtils.getApiService()))
        assertEquals(owner, partnerListUrl(ApiUtils.getOwnerService()))

        RetrofitClient.getClient("http://other.test/")
        RetrofitClient.getOwnerClient("http://other.test/")
        assertEquals(chapter, partnerListUrl(ApiUtils.getApiService()))
        assertEquals(owner, partnerListUrl(ApiUtils.getOwnerService()))
        // ApiClient is expected to build on the same BASE_URL as the main service.
        assertEquals(ApiUtils.BASE_URL, ApiClient().client.baseUrl().toString())
    }
}
