/*
 * Holds one carousel item, an image string and a mutable list of description lines.
 */
package com.evriren.pgapp.api.models

class CarouselContent {
    var image: String = ""
    var description: MutableList<String> = ArrayList()
}
