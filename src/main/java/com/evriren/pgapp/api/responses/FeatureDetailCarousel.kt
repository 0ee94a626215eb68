/*
 * Holds one carousel slide; every field is nullable and defaults to null.
 */
package com.evriren.pgapp.api.responses

data class FeatureDetailCarousel (
    val id : String?= null,

    var title : String? = null,

    var description :String?= null,

    var order : Int? = null,

    var image : String? = null,
    )
