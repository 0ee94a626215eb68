/*
 * Pairs a fragment with an optional NBA offer type for the scan success screen.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.NbaOfferType

data class NBACard(
    var fragment: BaseFragment,
    var nbaCardType: NbaOfferType? = null
)
