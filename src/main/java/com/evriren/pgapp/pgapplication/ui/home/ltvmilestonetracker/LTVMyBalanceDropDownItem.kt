/*
 * Turns balance data into dropdown rows for the adapter. Each row is either an unlocked-reward row
 * that carries only a value, or a cash-reward row that carries a key and a value.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.LtvBalanceData

data class LTVMyBalanceDropDownItem constructor(val cashReward: Boolean = false, val rewardsUnlocked: Boolean = false, val key: String? = null, val value: String) {
    companion object {
        fun fromBalanceData(maths: List<LtvBalanceData>): List<LTVMyBalanceDropDownItem> {
            val list = mutableListOf<LTVMyBalanceDropDownItem>()
            maths.iterator().forEach {
                // Unlocked entries keep their value even when it is empty. Locked entries are
                // dropped unless both key and value are non-empty, so the result keeps input order
                // but can be shorter.
                if (it.isRewardUnlocked) {
                    list.add(
                            LTVMyBalanceDropDownItem(rewardsUnlocked = it.isRewardUnlocked, value = it.mathValue)
                    )
                } else if (it.mathKey.isNotEmpty() && it.mathValue.isNotEmpty()) {
                    list.add(LTVMyBalanceDropDownItem(key = it.mathKey, value = it.mathValue, cashReward = true))
                }
            }
            return list
        }
    }
}
