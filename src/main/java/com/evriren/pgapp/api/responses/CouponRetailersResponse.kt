/*
 * Mutable holder for a list of CouponRetailer items, starting as an empty list.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.CouponRetailer

class CouponRetailersResponse {
    var content: List<CouponRetailer> = arrayListOf()
}
