/*
 * Drives HomeActivity under Robolectric through the my-baby tab and checks each baby change twice:
 * in the member's dependents on the backend and in the RecyclerView rows. saveForm fills
 * DependentFragment and, given a date, opens the picker that pick fills through its text-input
 * mode; pickFromRowMenu opens the first row's menu. Saving is asynchronous, so each step is
 * followed by idle() and each check by MemberSession.waitFor on a condition over both backend and
 * view.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.pg.clubpampers.android.pl.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Babies: on home's my-baby tab a member adds a baby through the baby form, edits its name from the
 * row's menu and removes it, and adds one by its due date; each change is written to the backend
 * stand-in and the list shows it. Dates are picked in the picker the fields open.
 */
@RunWith(RobolectricTestRunner::class)
class BabiesJobsTest {

    /**
     * Set from MemberSession.start() in setUp; babies() reads the member's dependents through it.
     */
    private lateinit var backend: BackendState

    /** What no subscriber handled, which would end the app. */
    private val unhandled = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        // Collects errors RxJava could not deliver to a subscriber instead of passing them to its
        // default handler; the first test asserts the list stays empty, with the list as the
        // failure message.
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        backend = MemberSession.start()
    }

    @After
    fun tearDown() {
        // A null handler restores RxJava's default, so the collector doesn't outlive this test.
        RxJavaPlugins.setErrorHandler(null)
        MemberSession.stop()
    }

    /**
     * The !! fails at once if the session's member is missing; the second test appends to the
     * returned list to seed a baby.
     */
    private fun babies() = backend.memberByEmail(MemberSession.EMAIL)!!.dependents

    private fun rows(home: HomeActivity): RecyclerView {
        val list = fragment<MyBabyFragment>(home).requireView().findViewById<RecyclerView>(R.id.babyRv)!!
        // RecyclerView only creates its children on layout, so the list is measured 1080 wide and
        // at most 4000 tall and laid out on every call; getChildAt then sees the rows of the
        // current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** The date typed into the open picker's text field (in the picker's format) and confirmed. */
    private fun pick(home: HomeActivity, date: Calendar) {
        val dialog = fragment<MaterialDatePicker<*>>(home).requireDialog()
        // The header toggle switches the picker from its calendar to text entry, so the date can
        // be typed instead of tapped.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick()
        idle()
        // The locale's short date pattern with each run of y widened to yyyy, e.g. M/d/yy becomes
        // M/d/yyyy, so the typed year has four digits.
        val format = SimpleDateFormat((DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat).toPattern().replace(Regex("y+"), "yyyy"))
        // The date is formatted in UTC, the zone MaterialDatePicker uses for its selections.
        format.timeZone = TimeZone.getTimeZone("UTC")
        dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!.editText!!.setText(format.format(date.time))
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idle()
    }

    private fun saveForm(home: HomeActivity, name: String, birthday: Calendar?) {
        val form = fragment<DependentFragment>(home).requireView()
        form.findViewById<EditTextWithValidationField>(R.id.firstNameEditText)!!.setText(name)
        // With a null birthday the picker is never opened, so an edit changes only the name.
        birthday?.let {
            form.findViewById<View>(R.id.childBirthdayPicker)!!.performClick()
            idle()
            pick(home, it)
        }
        form.findViewById<View>(R.id.saveButton)!!.performClick()
        idle()
    }

    private fun pickFromRowMenu(home: HomeActivity, item: Int) {
        // Always the first row's edit button; its menu is an AlertDialog list where item 0 leads
        // to the form and item 1 to removal, as the test uses them.
        rows(home).getChildAt(0).findViewById<View>(R.id.myBabyEditCTAButton)!!.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        idle()
    }

    @Test
    fun aBabyIsAddedEditedAndRemovedOnMyBaby() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyBabyTab()
        idle()

        fragment<MyBabyFragment>(home).requireView().findViewById<View>(R.id.addEmptyBabyBtn)!!.performClick()
        idle()
        // Five months back, so the backend's babyMonth is expected to read 5.
        val birthday = Calendar.getInstance().apply { add(Calendar.MONTH, -5) }
        saveForm(home, "Zosia", birthday)
        // runCatching turns a missing view or row into false, so waitFor keeps polling until both
        // backend and list show the new name.
        MemberSession.waitFor { babies().size == 1 && runCatching { rows(home).getChildAt(0)?.findViewById<TextView>(R.id.childFirstNameTextView)?.text?.toString() == "Zosia" }.getOrDefault(false) }
        assertTrue(unhandled.toString(), unhandled.isEmpty())
        assertEquals(1, babies().size)
        assertEquals("Zosia", babies()[0].get("name").asString)
        assertEquals(5L, babies()[0].get("babyMonth").asLong)
        assertEquals("Zosia", rows(home).getChildAt(0).findViewById<TextView>(R.id.childFirstNameTextView)!!.text.toString())

        pickFromRowMenu(home, 0)
        saveForm(home, "Zofia", null)
        MemberSession.waitFor { babies().size == 1 && babies()[0].get("name")?.asString == "Zofia" && runCatching { rows(home).getChildAt(0)?.findViewById<TextView>(R.id.childFirstNameTextView)?.text?.toString() == "Zofia" }.getOrDefault(false) }
        assertEquals(1, babies().size)
        assertEquals("Zofia", babies()[0].get("name").asString)
        assertEquals("Zofia", rows(home).getChildAt(0).findViewById<TextView>(R.id.childFirstNameTextView)!!.text.toString())

        pickFromRowMenu(home, 1)
        // Removal asks first: the confirmation is the MY_BABY_REMOVE_POPUP fragment in
        // MyBabyFragment's child fragment manager.
        val confirm = fragment<MyBabyFragment>(home).childFragmentManager.findFragmentByTag("MY_BABY_REMOVE_POPUP") as GenericDialogFragment
        confirm.requireView().findViewById<View>(R.id.dialogFragmentPrimaryButton)!!.performClick()
        MemberSession.waitFor { babies().isEmpty() && runCatching { fragment<MyBabyFragment>(home).requireView().findViewById<View>(R.id.myBabyEmptyScreen)!!.visibility == View.VISIBLE }.getOrDefault(false) }
        assertEquals(0, babies().size)
        assertEquals(View.VISIBLE, fragment<MyBabyFragment>(home).requireView().findViewById<View>(R.id.myBabyEmptyScreen)!!.visibility)
    }

    @Test
    fun aBabyIsAddedByItsDueDateBesideTheBornOne() {
        // Locks backend while appending to the member's dependents, seeding a born baby three
        // months old before the activity starts.
        synchronized(backend) { babies().add(com.google.gson.JsonObject().apply {
            addProperty("id", 7); addProperty("name", "Ola"); addProperty("birthday", java.time.LocalDate.now().minusMonths(3).toString()) }) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openMyBabyTab()
        // Waits until the adapter holds the seeded baby, so the due-date link is tapped on a
        // loaded list.
        MemberSession.waitFor { runCatching { rows(home).adapter!!.itemCount == 1 }.getOrDefault(false) }

        fragment<MyBabyFragment>(home).requireView().findViewById<View>(R.id.dueDateNextBabyTextView)!!.performClick()
        idle()
        pick(home, Calendar.getInstance().apply { add(Calendar.MONTH, 3) })
        MemberSession.waitFor { babies().size == 2 && runCatching { rows(home).childCount == 2 }.getOrDefault(false) }
        assertEquals(2, babies().size)
        // yyyy-MM-dd strings from LocalDate.toString compare by year, then month, then day, so
        // this checks the new baby's date lies after today; it sits at index 1, after the seeded
        // baby.
        assertTrue(babies()[1].get("birthday").asString > java.time.LocalDate.now().toString())
        // both babies show in the list
        assertEquals(2, rows(home).childCount)
    }
}
