/*
 * Checks persistence by writing through one instance and reading through a fresh one over the same
 * application context. AppPreferences covers the locale and a flag, and PgAccountManager covers
 * the sign-in token held in an Android account.
 */
package com.evriren.pgapp.preferences;

import com.evriren.pgapp.account.AccountFactory;
import com.evriren.pgapp.account.AccountManagerWrapper;
import com.evriren.pgapp.account.PgAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the app keeps between launches: a new instance over the same storage reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPreferencesTest {

    /**
     * Builds a new manager on each call over the application's account storage, so a later call
     * sees only what an earlier one stored there.
     */
    private static PgAccountManager accountManager() {
        AccountManagerWrapper wrapper = new AccountManagerWrapper(RuntimeEnvironment.getApplication());
        return new PgAccountManager(wrapper, new AccountFactory(wrapper));
    }

    @Test
    public void localeAndFlagsOutliveTheInstance() {
        AppPreferences first = new AppPreferences(RuntimeEnvironment.getApplication());
        first.setLocale("pl-PL");
        first.setCouponTimerDeactivated(true);

        AppPreferences next = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("pl-PL", next.getLocale());
        assertTrue(next.isCouponTimerDeactivated());
    }

    @Test
    public void theSessionTokenIsKeptInTheAccountUntilSignOut() {
        PgAccountManager signIn = accountManager();
        assertTrue(signIn.isGuest());
        // A guest has no token, and it is reported as an empty string rather than null.
        assertEquals("", signIn.getUserToken());
        signIn.createAccount("anna@example.com", "token-1");
        // A second createAccount for the same email replaces the token, so the later read returns
        // "token-2".
        signIn.createAccount("anna@example.com", "token-2");

        PgAccountManager later = accountManager();
        assertFalse(later.isGuest());
        assertEquals("token-2", later.getUserToken());

        later.removeAccount();
        // removeAccount returns the storage to the guest state, which a fresh manager sees.
        assertTrue(accountManager().isGuest());
    }
}
