package com.evriren.pgapp.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;

import javax.inject.Inject;

/**
 * An account manager for interacting with pgapp accounts on the device.
 *
 * Wraps {@link AccountManager} to provide global app helper methods specific to accounts.
 */
public class PgAccountManager {
    /**
     * Keys for per-account user data. Renaming either one leaves values saved under the old key
     * unreadable.
     */
    static final String USER_TOKEN = "account_user_token";
    static final String OKTA_REFRESH_TOKEN = "okta_refresh_token";

    private final AccountManagerWrapper accountManagerWrapper;
    private final AccountFactory accountFactory;

    @Inject
    public PgAccountManager(AccountManagerWrapper accountManagerWrapper,
                            AccountFactory accountFactory) {
        this.accountManagerWrapper = accountManagerWrapper;
        this.accountFactory = accountFactory;
    }

    private AccountWrapper createAccountForType(String accountName) {
        return accountFactory.get(accountName);
    }

    /**
     * Removes every account of our type. If the lookup fails, the array is empty and nothing is
     * removed.
     */
    private void deleteAccounts() {
        AccountManager accountManager = getAccountManager();

        for (AccountWrapper accountWrapper : getAccountsByType()) {
            accountManager.removeAccountExplicitly(accountWrapper.getAccount());
        }
    }

    private AccountManager getAccountManager() {
        return accountManagerWrapper.getAccountManager();
    }

    /**
     * Safely gets the accounts associated with the device account type.
     * @return the array of account(s) found that match our account type.
     */
    private AccountWrapper[] getAccountsByType() {
        // Every failure, including a null result from the system, yields an empty array instead of
        // an exception. Callers therefore see a guest.
        AccountWrapper[] wrappedAccounts;
        try {
            Account[] accounts = getAccountManager().getAccountsByType(
                    accountManagerWrapper.getAuthAccountType());

            wrappedAccounts = new AccountWrapper[accounts.length];

            for (int x = 0; x < accounts.length; x++) {
                // Only the name is carried over; each account is rebuilt with the current type
                // string.
                wrappedAccounts[x] = accountFactory.get(accounts[x].name);
            }
        } catch (Exception e) {
            Logger.errorException("BUSINESS", e, "Failed to get accounts by type");
            wrappedAccounts = new AccountWrapper[0];
        }

        return wrappedAccounts;
    }

    /**
     * Returns the first account for the application type.
     * @return the first account for our account type or null if no accounts were found.
     */
    private AccountWrapper getFirstAccountForType() {
        AccountWrapper[] accounts = getAccountsByType();
        // Returns null, never throws, when the array is empty or starts with null.
        return (accounts.length > 0 && accounts[0] != null) ? accounts[0] : null;
    }

    /**
     * Checks to see that the application's account type matches the type
     * of the first returned account.
     * @return true if it has our account type, false otherwise.
     */
    private boolean hasUsableAccountType() {
        AccountWrapper account = getFirstAccountForType();

        // The comparison ignores case, and a missing account counts as unusable.
        return account != null && accountManagerWrapper.getAuthAccountType().equalsIgnoreCase(
                account.getAccountType());
    }

    /**
     * Creates an account for the application using our account type with the given username.
     * @param username the username to save with the account.
     */
    public void createAccount(String username, String userToken) {
        // A null or empty username is a no-op, and any existing account stays in place.
        if (StringUtils.isNullOrEmpty(username)) {
            return;
        }

        // Existing accounts are removed first so that at most one remains. The "first account"
        // lookups then always refer to this user. Tokens from the old account are lost.
        deleteAccounts();

        Account account = createAccountForType(username).getAccount();
        AccountManager accountManager = getAccountManager();
        // The password and initial user data are null; only the user token is stored, through
        // setUserData.
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setUserData(account, USER_TOKEN, userToken);
    }

    public String getOktaRefreshToken() {
        AccountWrapper account = getFirstAccountForType();

        // Never returns null; a missing account or token comes back as "".
        if (account == null) {
            return "";
        }

        String token = getAccountManager().getUserData(account.getAccount(), OKTA_REFRESH_TOKEN);
        return StringUtils.isNullOrEmpty(token) ? "" : token;
    }

    /**
     * Returns "" for guests, for an unusable type, or for a missing token; never null. Each check
     * queries the accounts again, so an account removed in between also yields "".
     */
    public String getUserToken() {
        String userToken = "";
        boolean useHasUsableAccountType = !isGuest() && hasUsableAccountType();

        if (useHasUsableAccountType) {
            AccountWrapper account = getFirstAccountForType();

            if (account == null) {
                return "";
            }

            userToken = getAccountManager().getUserData(account.getAccount(), USER_TOKEN);
            userToken = StringUtils.isNullOrEmpty(userToken) ? "" : userToken;
        }

        return userToken;
    }

    /**
     * Also true when the account lookup throws, because the failure produces an empty array.
     */
    public boolean isGuest() {
        return getAccountsByType().length == 0;
    }

    public void removeAccount() {
        deleteAccounts();
    }

    /**
     * Without an account this silently does nothing, so it must run after createAccount to
     * persist.
     */
    public void saveOktaRefreshToken(String refreshToken) {
        AccountWrapper account = getFirstAccountForType();

        if (account != null) {
            getAccountManager().setUserData(account.getAccount(), OKTA_REFRESH_TOKEN, refreshToken);
        }
    }
}
