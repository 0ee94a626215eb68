/*
 * Checks two parenting hub helpers under Robolectric: a per-dependent config store kept in
 * AppPreferences, and the two-decimal rounding functions. Each store() call builds a fresh
 * ParentingHubDependent over the same application context, so a value read back through another
 * instance has gone through preferences, not object state.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.roundDownTwoDecimals
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.roundWithMode
import com.evriren.pgapp.preferences.AppPreferences
import java.math.RoundingMode
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParentingHubDependentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun store() = ParentingHubDependent(AppPreferences(context), null)

    @Test
    fun aBabysWelcomeCardDismissalIsKeptAcrossRestarts() {
        // Before any write, id 7 has no config; updating it with null then creates one whose
        // isEnabled reads false.
        assertNull(store().getDependentConfigDetailsById(7L))
        store().updateConfigDetailsById(7L, null)

        val config = store().getDependentConfigDetailsById(7L)!!
        assertFalse(config.isEnabled)
        config.isEnabled = true
        store().updateConfigDetailsById(7L, config)

        assertTrue(store().getDependentConfigDetailsById(7L)!!.isEnabled)
        // Only id 7 was written, so id 8 still has no config.
        assertNull(store().getDependentConfigDetailsById(8L))
    }

    /** The sizes' and the scan success's rounding keeps its decimals on a Polish phone (it read "2,34" back as a number). */
    @Test
    fun roundingKeepsItsDecimalsUnderThePolishLocale() {
        // The default locale is process-wide, so it is restored in finally to keep later tests off
        // pl-PL.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale("pl", "PL"))
        try {
            // Worked: 2.349 rounded down gives 2.34 and 0.125 half-up gives 0.13; the 0.0 delta
            // demands exact values.
            assertEquals(2.34, roundDownTwoDecimals(2.349), 0.0)
            assertEquals(0.13, roundWithMode(0.125, RoundingMode.HALF_UP), 0.0)
        } finally {
            Locale.setDefault(saved)
        }
    }
}
