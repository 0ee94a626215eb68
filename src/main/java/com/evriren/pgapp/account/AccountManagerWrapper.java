/*
 * Gives the account classes two things from one held Context: the platform AccountManager and the
 * app's account-type string.
 */
package com.evriren.pgapp.account;

import android.accounts.AccountManager;
import android.content.Context;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Simple wrapper class for the android {@link android.accounts.AccountManager}.
 */
public class AccountManagerWrapper {
    private final Context context;

    @Inject
    public AccountManagerWrapper(@ApplicationContext Context context) {
        this.context = context;
    }

    AccountManager getAccountManager() {
        // Looked up on each call rather than stored in a field.
        return AccountManager.get(context);
    }

    String getAuthAccountType() {
        // Read from a string resource on every call.
        return context.getString(R.string.authenticator_account_type);
    }
}
