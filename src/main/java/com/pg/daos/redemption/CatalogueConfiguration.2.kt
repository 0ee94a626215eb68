package com.pg.daos.redemption

/**
 * Null and an empty list both count as having no states.
 */
val ShippingDetails.hasStates: Boolean get() = !states.isNullOrEmpty()
