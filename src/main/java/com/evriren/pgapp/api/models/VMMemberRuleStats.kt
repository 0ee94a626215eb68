/*
 * Tracks one rule's progress, with done and left as decimals and completed and required as whole
 * counts.
 */
package com.evriren.pgapp.api.models

data class VMMemberRuleStats(
    var ruleName: String = "",
    var ruleCode: String= "",
    var done: Double = 0.0,
    var left: Double = 0.0,
    var completed: Int = 0,
    var required: Int = 0
)
