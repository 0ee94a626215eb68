/*
 * Bundles the parent-pick items with the listing screen's title and description.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick

import com.evriren.pgapp.api.models.parentinghub.ParentsPick

data class ParentPickListingScreenData(val items: List<ParentsPick>, val title: String, val description: String)
