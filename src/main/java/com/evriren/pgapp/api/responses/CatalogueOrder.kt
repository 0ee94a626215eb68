/*
 * Holds one catalogue order: the reward and its time as text.
 */
package com.evriren.pgapp.api.responses

data class CatalogueOrder(
    val reward: CatalogueRewardHistory? = CatalogueRewardHistory(),
    val time: String? = ""
)
