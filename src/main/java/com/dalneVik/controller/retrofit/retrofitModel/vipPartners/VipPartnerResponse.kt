/*
 * Models the parsed partner answer; every field is nullable, so an answer missing data still
 * parses.
 */
package com.dalneVik.controller.retrofit.retrofitModel.vipPartners

/**
 * Answer of partner/list: {"code":200,"status":true,"data":{"data":[partners]}}.
 */
class VipPartnerResponse(
    val code: Int?,
    val status: Boolean?,
    val data: VipPartnerData?
)

class VipPartnerData(
    val data: List<VipPartnersModel>?
)
