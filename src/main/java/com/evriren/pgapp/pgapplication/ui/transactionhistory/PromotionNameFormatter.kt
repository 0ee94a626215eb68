/*
 * Joins promotion names into a mutable StringBuilder, one name per line.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory

import javax.inject.Inject

class PromotionNameFormatter @Inject constructor() {
    fun joinPromotionNames(promotionNameList: List<String>): StringBuilder {
        val itemName = StringBuilder()
        val sizePromotion = promotionNameList.size
        for (i in 0 until sizePromotion) {
            // Only the last name skips the newline: ["A","B"] gives "A\nB", and an empty list
            // gives an empty builder.
            if (i == sizePromotion - 1) {
                itemName.append(promotionNameList[i])
            } else {
                itemName.append(promotionNameList[i]).append("\n")
            }
        }
        return itemName
    }
}
