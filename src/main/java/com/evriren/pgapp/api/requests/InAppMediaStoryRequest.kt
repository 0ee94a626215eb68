/*
 * Holds campaign names and a locale, both mutable and starting empty.
 */
package com.evriren.pgapp.api.requests

class InAppMediaStoryRequest {
    var campaignName: Array<String> = emptyArray()
    var locale: String=""
}
