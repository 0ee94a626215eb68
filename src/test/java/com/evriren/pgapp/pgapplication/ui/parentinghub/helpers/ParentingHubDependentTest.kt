package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.preferences.AppPreferences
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
        assertNull(store().getDependentConfigDetailsById(7L))
        store().updateConfigDetailsById(7L, null)

        val config = store().getDependentConfigDetailsById(7L)!!
        assertFalse(config.isEnabled)
        config.isEnabled = true
        store().updateConfigDetailsById(7L, config)

        assertTrue(store().getDependentConfigDetailsById(7L)!!.isEnabled)
        assertNull(store().getDependentConfigDetailsById(8L))
    }
}
