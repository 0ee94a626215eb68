package com.evriren.pgapp.pgapplication.ui.scanning

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scanning jobs from the app's start: a signed-in member opens scanning as the app's starter
 * starts it; the first scan opens at the preselector, over the fragment that sends scans on.
 */
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun scanningOpensAtThePreselectorOverItsScanHandler() {
        signIn(points = 0.0)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanningActivity.start(from)
        val scanning = follow(from, ScanningActivity::class.java)
        idle()
        val shown = fragments(scanning).filter { it.isAdded }.map { it.javaClass }
        assertEquals(listOf(ScanningErrorFragment::class.java, ScanningPreselectorFragment::class.java), shown)
    }
}
