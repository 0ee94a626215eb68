/*
 * Holds an animation's title, subtitle and URL; each is nullable but defaults to an empty string.
 */
package com.evriren.pgapp.api.models.valueadvertise

data class Animation(
    var title: String? = "",
    var subTitle: String? = "",
    var animationUrl: String? = "",
)
