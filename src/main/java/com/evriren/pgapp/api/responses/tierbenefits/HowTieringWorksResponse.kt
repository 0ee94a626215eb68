package com.evriren.pgapp.api.responses.tierbenefits

/***********************************************************************
 * Data class of the "How Tiering Works" response
 ***********************************************************************/
data class HowTieringWorksResponse(
    var title: String? = "",
    var description: String? = "",
    var subDescription: String? = "",
    var benefits: List<Benefits>? = arrayListOf()
)
