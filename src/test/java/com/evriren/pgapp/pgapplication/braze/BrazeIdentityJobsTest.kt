package com.evriren.pgapp.pgapplication.braze

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.authentication.AuthNavigationResult
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.SignUpResponse
import com.pg.clubpampers.run.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Braze as PgApp configures it: a member who signs in with the app's account view model is
 * identified to Braze under the profile id the backend gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class BrazeIdentityJobsTest {

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun aSignedInMemberIsIdentifiedToBraze() {
        MemberSession.start(signIn = false)
        val app = ApplicationProvider.getApplicationContext<PgApp>()
        val form = hashMapOf("locale" to "pl-PL", "email" to MemberSession.EMAIL, "password" to "secret-pass",
            "device_id" to "device-1")
        // A member of the club who is not signed in on this device.
        val memberId = ApiTestGraph.await<SignUpResponse>(ApiTestGraph().repository.signUp(
            form + mapOf("first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01"))).data!!.id
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The view model the sign-in screens take from the app's factory.
        val account = ViewModelProvider(splash, splash.viewModelFactory)[AccountViewModel::class.java]

        var step: AuthNavigationResult? = null
        account.login(form).observeForever { step = it as AuthNavigationResult }
        awaitMain("the sign-in's result") { step }
        assertEquals(AuthNavigationResult.AuthStep.SUCCESS, step!!.step)

        // Braze changes its user on its own thread; its getCurrentUser callback answers after the
        // SDK has carried out the calls made before it.
        var user: BrazeUser? = null
        Braze.getInstance(app).getCurrentUser(object : IValueCallback<BrazeUser> {
            override fun onSuccess(value: BrazeUser) { user = value }
        })
        awaitMain("Braze's current user") { user }
        assertEquals(memberId, user!!.userId)
    }

    /** Runs the main looper until [value] gives something, for at most 15 s. */
    private fun awaitMain(what: String, value: () -> Any?) {
        val end = System.currentTimeMillis() + 15000
        while (value() == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("no answer: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
