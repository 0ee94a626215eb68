package com.evriren.pgapp.pgapplication.ui.profile.dependent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayPicker
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendState
import java.util.Calendar

/**
 * Babies: on home's my-baby tab a member adds a baby through the baby form, edits its name from the
 * row's menu and removes it; each change is written to the backend stand-in and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class BabiesJobsTest {

    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        backend = MemberSession.start()
    }

    @After
    fun tearDown() = MemberSession.stop()

    private fun babies() = backend.memberByEmail(MemberSession.EMAIL)!!.dependents

    private fun rows(home: HomeActivity): RecyclerView {
        val list = fragment<MyBabyFragment>(home).requireView().findViewById<RecyclerView>(R.id.babyRv)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    private fun saveForm(home: HomeActivity, name: String, birthday: Calendar?) {
        val form = fragment<DependentFragment>(home).requireView()
        form.findViewById<EditTextWithValidationField>(R.id.firstNameEditText)!!.setText(name)
        birthday?.let { form.findViewById<ChildBirthdayPicker>(R.id.childBirthdayPicker)!!.setDate(it.time) }
        form.findViewById<View>(R.id.saveButton)!!.performClick()
        idle()
    }

    private fun pickFromRowMenu(home: HomeActivity, item: Int) {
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
        val birthday = Calendar.getInstance().apply { add(Calendar.MONTH, -5) }
        saveForm(home, "Zosia", birthday)
        MemberSession.waitFor { babies().size == 1 && runCatching { rows(home).getChildAt(0)?.findViewById<TextView>(R.id.childFirstNameTextView)?.text?.toString() == "Zosia" }.getOrDefault(false) }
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
        val confirm = fragment<MyBabyFragment>(home).childFragmentManager.findFragmentByTag("MY_BABY_REMOVE_POPUP") as GenericDialogFragment
        confirm.requireView().findViewById<View>(R.id.dialogFragmentPrimaryButton)!!.performClick()
        MemberSession.waitFor { babies().isEmpty() && runCatching { fragment<MyBabyFragment>(home).requireView().findViewById<View>(R.id.myBabyEmptyScreen)!!.visibility == View.VISIBLE }.getOrDefault(false) }
        assertEquals(0, babies().size)
        assertEquals(View.VISIBLE, fragment<MyBabyFragment>(home).requireView().findViewById<View>(R.id.myBabyEmptyScreen)!!.visibility)
    }
}
