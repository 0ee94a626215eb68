/*
 * Carries a category code, a count and an offset, with count and offset passed as strings rather
 * than numbers.
 */
package com.evriren.pgapp.api.requests

data class RewardCategoryRequest(val categoryCode : String, val count : String, val offset : String) {
}
