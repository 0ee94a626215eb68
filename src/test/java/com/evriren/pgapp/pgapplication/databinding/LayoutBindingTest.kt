package com.evriren.pgapp.pgapplication.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every binding class inflates its layout with the app's theme and finds every view it requires:
 * through its static inflate where it has one, else bound over the layouts its callers bind it
 * over (the layout of its name, a numbered twin's own layout, or those below). The app is the
 * manifest's: the views read its translation store and preferences.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    private val pkg = LayoutBindingTest::class.java.`package`!!.name

    /** Bindings without inflate whose callers bind them over layouts not named after the class. */
    private val boundOver = mapOf(
        "FeedSurveyBaseLayoutBottomBinding" to listOf(R.layout.fragment_feed_survey_q_a, R.layout.fragment_feed_survey_star_rating),
        "FeedSurveyBaseLayoutTopBinding" to listOf(R.layout.fragment_feed_survey_q_a, R.layout.fragment_feed_survey_star_rating),
        "FeedSurveyThankyouWithPollStubBinding" to listOf(R.layout.fragment_feed_survey_thankyou_3, R.layout.fragment_feed_survey_thankyou_4),
        "JoinUsVarBEmailOptInFragmentBinding" to listOf(R.layout.join_us_var_b_email_opt_in_fragment, R.layout.join_us_var_b_profiling_opt_in_fragment),
        "MultiQuestionSurveyBaseLayoutBinding" to listOf(R.layout.multi_question_survey_answer_layout, R.layout.multi_question_survey_whole_view_scroll_answer_layout),
        "OfferPromoBinding" to listOf(R.layout.us_value_offer_tab_fragment),
    )

    /**
     * FragmentParentingV3AmbListingBinding is bound by no caller: its layout's name is taken by the layout
     * BabyMilestoneBinding binds. HomeFeedPromoSectionContainerFragmentBinding's layout names the fragment it holds,
     * which only a fragment's inflater adds (StoryJobsTest inflates it in the feed).
     */
    private val unbound = setOf("FragmentParentingV3AmbListingBinding", "HomeFeedPromoSectionContainerFragmentBinding")

    private fun bindingClasses(): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        return dirs.flatMap { it.list()!!.toList() }.filter { Regex("Binding\\d*\\.class$").containsMatchIn(it) }
            .sorted().map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) && it.simpleName !in unbound }
    }

    private fun layoutsOf(cls: Class<*>): List<Int> = boundOver[cls.simpleName] ?: run {
        val snake = cls.simpleName.replace(Regex("Binding\\d*$"), "")
            .replace(Regex("(?<=.)(?=[A-Z])|(?<=[a-z])(?=\\d)"), "_").lowercase()
        // A numbered twin (FooBinding3) has its own layout (foo_3) where the root or a view differs.
        val twin = Regex("Binding(\\d+)$").find(cls.simpleName)?.let { "${snake}_${it.groupValues[1]}" }
        val name = listOfNotNull(twin, snake).firstOrNull { n -> R.layout::class.java.fields.any { it.name == n } } ?: snake
        listOf(R.layout::class.java.getField(name).getInt(null))
    }

    private fun inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup) {
        val statics = cls.methods.filter { Modifier.isStatic(it.modifiers) }
        statics.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            ?.let { it.invoke(null, inflater); return }
        statics.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
            ?.let { it.invoke(null, inflater, parent); return }
        statics.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)) }
            ?.let { it.invoke(null, inflater, parent, false); return }
        val bind = statics.first { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
        for (layout in layoutsOf(cls)) bind.invoke(null, inflater.inflate(layout, parent, false))
    }

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val classes = bindingClasses()
        for (cls in classes) {
            try {
                inflate(cls, inflater, parent)
            } catch (e: Exception) {
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                throw AssertionError("${cls.simpleName}: $cause", cause)
            }
            parent.removeAllViews()
        }
        assertTrue("too few binding classes: ${classes.size}", classes.size > 300)
    }
}
