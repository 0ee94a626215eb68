/*
 * Describes one cash-back milestone: its progress counts, bonus amounts, unix dates and member
 * rule stats. Every field has a default, so an instance can be built empty.
 */
package com.evriren.pgapp.api.models

data class MilestoneCashBack(
    var bonusPoints: Double = 0.0,
    var code: String = "",
    var done: Int = 0,
    var left: Int = 0,
    var name: String = "",
    var recurring: Boolean = false,
    var required: Int = 0,
    var type: String = "",
    var offerType: String = "",
    var status: Boolean = false,
    var transactionType: String = "",
    var completed: Int = 0,
    var vMMemberRuleStats: List<VMMemberRuleStats> = arrayListOf(),
    var isExpired: Boolean = false,
    var currentDateUnix: Long = 0,
    var startDateUnix: Long = 0,
    var endDateUnix: Long = 0,
    var bonusScans: Int = 0,
) {
    companion object {
        /**
         * These type names differ in letter case, so a match must use these exact strings.
         */
        const val SIMPLE_TYPE = "simple"
        const val TIME_BASED_TYPE = "Timebased"
        const val AD_HOC_TYPE = "Adhoc"
    }
}
