/*
 * Holds A/B test name and variant strings and a flow variant that defaults to CONTROL_GROUP.
 */
package com.evriren.pgapp.api.models.registration

data class SignUpFlowConfiguration(
    var ab_test_name: String = "",
    var ab_test_variant: String = "",
    var flowVariant: String = "CONTROL_GROUP"
)
