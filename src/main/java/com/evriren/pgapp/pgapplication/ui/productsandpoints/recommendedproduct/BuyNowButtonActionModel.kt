/*
 * Pairs an OpenTarget with an optional payload, null by default.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

import com.evriren.pgapp.pgapplication.ui.uiutilities.OpenTarget

data class BuyNowButtonActionModel(val state: OpenTarget, val data: Any? = null)
