/*
 * Wraps an Android Account so callers can read its account type string.
 */
package com.evriren.pgapp.account

import android.accounts.Account

class AccountWrapper(val account: Account) {

    fun getAccountType(): String {
        return account.type
    }
}
