package com.evriren.pgapp.api.requests

import com.evriren.pgapp.api.models.Reward
import com.pg.daos.Device

/**
 * Body of the order call: the reward and quantity wanted, and where to ship it.
 */
class RedeemRequest {
    var locale: String? = null
    var shippingDetails: ShippingDetails? = null
    var verificationCode: String? = null
    var reward: Reward? = null
    var device: Device? = null
}
