/*
 * Groups an optional device, shipping address and dependent record; each one is nullable and
 * starts as null, so callers set only the parts they have.
 */
package com.evriren.pgapp.api.requests

import com.pg.daos.Device
import com.pg.daos.tshirt.GiftTShirtAddress
import com.pg.daos.tshirt.GiftTShirtDependentDetails

data class GIftTShirtRequest(var device: Device? = null,
                             var shippingAddress: GiftTShirtAddress? = null,
                             var dependent: GiftTShirtDependentDetails? = null)
