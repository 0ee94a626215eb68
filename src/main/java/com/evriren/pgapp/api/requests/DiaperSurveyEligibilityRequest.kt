/*
 * Mutable data holder where every field has a default, so it can be built empty and filled in
 * later; channel alone starts as "mobile".
 */
package com.evriren.pgapp.api.requests

data class DiaperSurveyEligibilityRequest(var dependentsBirthDate: List<String> = listOf(),
                                          var dependentIds: List<String> = listOf(),
                                          var locale : String = "",
                                          var variant : String = "",
                                          var productRecoLogic : String? = "",
                                          var channel : String = "mobile")
