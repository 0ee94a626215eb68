/*
 * Groups a title, description, image URL and animation URL, each possibly null.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

data class MbsData(
    val title: String?,
    val description: String?,
    val imageUrl :String?,
    val animationUrl : String?,
)
