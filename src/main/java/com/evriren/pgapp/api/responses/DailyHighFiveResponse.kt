/*
 * Wraps the single dailyHighFive object at the top of a response body.
 */
package com.evriren.pgapp.api.responses

data class DailyHighFiveResponse(
    val dailyHighFive: DailyHighFive
)
