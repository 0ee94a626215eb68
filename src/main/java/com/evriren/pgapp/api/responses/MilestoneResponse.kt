/*
 * Wraps a list of MilestoneCashBack items, defaulting to an empty ArrayList.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.MilestoneCashBack

data class MilestoneResponse(var milestones: List<MilestoneCashBack> = ArrayList())
