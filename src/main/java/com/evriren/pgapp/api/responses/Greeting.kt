/*
 * Holds a greeting payload whose fields are all nullable, mutable and defaulted, so a no-argument
 * constructor also exists.
 */
package com.evriren.pgapp.api.responses

data class Greeting(
    var titleWithNamePlaceholder: String? = "",
    var titleToName: String? = "",
    var headline: String? = "",
    var dayTime: String? = "",
    var minDayHour: Int? = null,
    var maxDayHour: Int? = null,
    var version: Int? = null,
    var newUser: Boolean? = null,
    var doodleImageUrl: String? = "",
    var id: String? = "",
) {

}
