package com.evriren.pgapp.pgapplication.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every binding class inflates its layout (through inflate, or bind over the layout of its name)
 * with the app's theme, and finds every view it requires.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    private val pkg = LayoutBindingTest::class.java.`package`!!.name

    private fun bindingClasses(): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        return dirs.flatMap { it.list()!!.toList() }.filter { Regex("Binding\\d*\\.class$").containsMatchIn(it) }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
    }

    private fun layoutOf(cls: Class<*>): Int {
        val snake = cls.simpleName.replace(Regex("Binding\\d*$"), "")
            .replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()
        return try { R.layout::class.java.getField(snake).getInt(null) } catch (e: NoSuchFieldException) { 0 }
    }

    private fun inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup): Boolean {
        val statics = cls.methods.filter { Modifier.isStatic(it.modifiers) }
        statics.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            ?.let { it.invoke(null, inflater); return true }
        statics.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)) }
            ?.let { it.invoke(null, inflater, parent, false); return true }
        statics.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
            ?.let { it.invoke(null, inflater, parent); return true }
        val layout = layoutOf(cls)
        val bind = statics.firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
        if (layout == 0 || bind == null) return false
        bind.invoke(null, inflater.inflate(layout, parent, false))
        return true
    }

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val failures = mutableListOf<String>()
        var inflated = 0
        for (cls in bindingClasses()) {
            try {
                if (inflate(cls, inflater, parent)) inflated++
            } catch (e: InvocationTargetException) {
                var cause: Throwable = e.targetException
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                failures += "${cls.simpleName}: ${e.targetException} / $cause"
            }
            parent.removeAllViews()
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        assertTrue("too few layouts inflated: $inflated", inflated > 300)
    }
}
