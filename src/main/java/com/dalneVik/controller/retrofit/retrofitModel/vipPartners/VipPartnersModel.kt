package com.dalneVik.controller.retrofit.retrofitModel.vipPartners

/**
 * One VIP partner; the home screen shows its name.
 */
class VipPartnersModel(
    val name: String?
)
