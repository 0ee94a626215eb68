/*
 * Robolectric tests of the account layer. PgAccountManager, working over AccountManagerWrapper,
 * keeps one system account for the signed-in member together with its tokens. AppAuthenticator
 * answers an add-account request with an intent to the sign-in screen. Each test builds its own
 * wrapper and manager on the application context.
 */
package com.evriren.pgapp.account

import android.accounts.AccountManager
import android.content.Context
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val wrapper = AccountManagerWrapper(context)
    private val accounts = PgAccountManager(wrapper, AccountFactory(wrapper))

    @Test
    fun signedInMemberKeepsOneAccountWithItsTokens() {
        // Creates the authenticator service and binds to it with the authenticator intent; the
        // assertion only requires that a binder comes back.
        assertNotNull(
            Robolectric.buildService(AuthenticatorService::class.java).create().get()
                .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        )
        // There is no account yet, so the manager reports a guest.
        assertTrue(accounts.isGuest)

        accounts.createAccount("jane@example.com", "token-1")
        accounts.saveOktaRefreshToken("refresh-1")

        assertFalse(accounts.isGuest)
        assertEquals("token-1", accounts.userToken)
        assertEquals("refresh-1", accounts.oktaRefreshToken)

        // signing in again replaces the account and drops the old tokens
        accounts.createAccount("john@example.com", "token-2")
        // Read straight from the system AccountManager rather than through the manager, to show
        // that only the second account is stored.
        val stored = AccountManager.get(context).getAccountsByType(wrapper.authAccountType)
        assertEquals(listOf("john@example.com"), stored.map { it.name })
        assertEquals("token-2", accounts.userToken)
        // The refresh token of the replaced account reads back as an empty string, not as null.
        assertEquals("", accounts.oktaRefreshToken)

        accounts.removeAccount()
        assertTrue(accounts.isGuest)
        // After removal the user token also reads as an empty string.
        assertEquals("", accounts.userToken)
    }

    @Test
    fun anEmptyUserNameKeepsTheAccountThatIsThere() {
        accounts.createAccount("jane@example.com", "token-1")
        accounts.createAccount("", "token-2")

        // userToken still returns the first token, so the second token was not stored.
        assertEquals("token-1", accounts.userToken)
    }

    @Test
    fun addingAnAccountAsksForTheSignInScreen() {
        val result = AppAuthenticator(context).addAccount(null, wrapper.authAccountType, "full", null, Bundle())
        // The !! makes the test fail with a NullPointerException if the result holds no intent.
        val intent = result.getParcelable<Intent>(AccountManager.KEY_INTENT)!!

        assertEquals("com.evriren.pgapp.pgapplication.ui.SplashActivity", intent.component?.className)
        assertTrue(intent.getBooleanExtra("ARG_IS_ADDING_NEW_ACCOUNT", false))
        assertEquals("full", intent.getStringExtra(wrapper.authAccountType))
    }
}
