/*
 * Wraps one nullable milestone payload, which stays mutable after parsing.
 */
package com.evriren.pgapp.api.responses

data class ParentingAMBListingResponse(
    var milestoneData: MilestoneData? = null
)
