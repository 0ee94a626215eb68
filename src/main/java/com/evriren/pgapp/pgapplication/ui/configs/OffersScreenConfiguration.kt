/*
 * Holds five mutable feature flags for the offers screen, each off unless set otherwise.
 */
package com.evriren.pgapp.pgapplication.ui.configs

data class OffersScreenConfiguration(
    var isMilestonesEnabled: Boolean = false,
    var isOfferTabEnabled: Boolean = false,
    var isSimpleOffersEnabled: Boolean = false,
    var isValueTestV2Enabled: Boolean = false,
    var keepSimpleOfferCard: Boolean = false
)
