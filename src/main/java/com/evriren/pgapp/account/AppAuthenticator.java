package com.evriren.pgapp.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evriren.pgapp.api.R;

/**
 * An implementation of AbstractAccountAuthenticator for authenticating accounts.
 * It provides the IBinder for AuthenticatorService.
 */
public class AppAuthenticator extends AbstractAccountAuthenticator {
    /**
     * The context from the constructor; used to read the account-type resource and find the app's
     * launch screen.
     */
    private Context context;

    public AppAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options)
            throws NetworkErrorException {

        // The app's launch screen, which leads a guest to sign in. The extra key is the account-type
        // resource text, and its value is the requested token type. The response is passed along so
        // the started screen can report the result back to AccountManager.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .putExtra("ARG_IS_ADDING_NEW_ACCOUNT", true)
                .putExtra(context.getString(R.string.authenticator_account_type), authTokenType)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        // Under KEY_INTENT, AccountManager takes the result as an intent to launch instead of a
        // finished account.
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, i);

        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle
            options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    /**
     * Always allows removal. This keeps removeAccountExplicitly calls in PgAccountManager from
     * being vetoed here.
     */
    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account)
            throws NetworkErrorException {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true);
        return result;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String
            authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    /**
     * Reports false for any feature list, including an empty or null one. Callers filtering
     * accounts by feature therefore find none.
     */
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                              String[] features) throws NetworkErrorException {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String
            authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }
}
