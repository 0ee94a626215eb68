/*
 * Scans the app's Java and Kotlin sources for ten-digit literals beginning with 213. Each one that
 * lies in the app's resource id range must be a drawable that loads.
 */
package com.evriren.pgapp.pgapplication

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app's own sources name some resources by number (setImageResource(2131231174), ...): each
 * number is a drawable of the app that loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumericResourceIdTest {

    @Test
    fun everyNumericIdInTheSourcesIsADrawable() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The path is relative, so it is read from the directory the tests run in. 0x7f000000 is
        // 2130706432, so the range filter keeps 2131231174 but drops 2130000000. Ids up to
        // 0x7fffffff fit in an Int.
        val ids = File("src/main/java/com/evriren").walk().filter { it.extension == "java" || it.extension == "kt" }
            .flatMap { Regex("\\b213[0-9]{7}\\b").findAll(it.readText()).map { m -> m.value.toLong() } }
            .filter { it in 0x7f000000L..0x7fffffffL }.map { it.toInt() }.toSet()
        // Guards against finding nothing, such as when run from another directory; an empty set
        // would otherwise pass the loop.
        assertTrue(ids.size > 30)
        for (id in ids) {
            // The id is the assertion message, so a failure names the number to look for.
            assertEquals("$id", "drawable", context.resources.getResourceTypeName(id))
            assertNotNull("$id", ContextCompat.getDrawable(context, id))
        }
    }
}
