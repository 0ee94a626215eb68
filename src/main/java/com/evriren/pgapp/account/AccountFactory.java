/*
 * Builds AccountWrappers from usernames, pairing each with the account type that
 * AccountManagerWrapper reads from resources.
 */
package com.evriren.pgapp.account;

import android.accounts.Account;

import javax.inject.Inject;

/**
 * Factory to create wrapped accounts.
 */
public class AccountFactory {
    private final AccountManagerWrapper accountManagerWrapper;

    @Inject
    public AccountFactory(AccountManagerWrapper accountManagerWrapper) {
        this.accountManagerWrapper = accountManagerWrapper;
    }

    AccountWrapper get(String username) {
        // Only builds the object; nothing is added to or looked up in AccountManager here.
        return new AccountWrapper(new Account(username, accountManagerWrapper.getAuthAccountType()));
    }
}
