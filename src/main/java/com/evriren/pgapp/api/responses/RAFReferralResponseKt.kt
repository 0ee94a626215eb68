/*
 * Both checks need exactly 5 registered; the full one also needs 5 scanned.
 */
@file:JvmName("RAFReferralResponseKt")

package com.evriren.pgapp.api.responses

fun RAFReferralResponse.isAllUsersScanned(): Boolean {
    return registered == 5 && scanned == 5
}

fun RAFReferralResponse.isAlmostUsersScanned(): Boolean = registered == 5
