/*
 * Wraps the JSON "rewards" array; null when the payload lacks that key.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

data class TeaserRewardsResponse(
    @field:SerializedName("rewards") val rewards: List<TeaserReward>?
)
