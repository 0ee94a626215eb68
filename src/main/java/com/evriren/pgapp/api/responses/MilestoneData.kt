/*
 * Holds screen and section headings plus a nullable list of Milestone entries.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.parentinghub.Milestone

data class MilestoneData(
    val screenTitle:String? ="",
    val sectionTitle:String? ="",
    val sectionSubTitle:String? ="",
    val milestones:List<Milestone>? =emptyList()
)
