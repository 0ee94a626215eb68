/*
 * Carries a list of promotion codes, which stays empty unless codes are passed in.
 */
package com.evriren.pgapp.api.requests

data class MilestoneRequest(var promotionCode: List<String> = ArrayList())
