/*
 * Text field whose inner editor is used as an AutoCompleteTextView, offering suggestions from an
 * adapter and a popup menu of choices opened from the first icon. Suggestions start after one
 * typed character. Choosing a menu item writes its title into the field, sets the cursor from
 * getCappedLength of that title and closes any open suggestion dropdown. setPickerData and setList
 * are separate, so the popup choices and the typed suggestions can come from different lists.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.evriren.pgapp.pgapplication.utilities.extensions.getCappedLength
import com.pg.clubpampers.android.pl.R

class CustomAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomEditTextField(context, attrs, defStyleAttr) {

    fun setPickerData(data: List<String>) {

        // Replaces any earlier click listener on the icon; each click builds a new menu from the
        // captured list.
        icon1.setOnClickListener { v: View? -> showPickerMenu(this, data, v) }
    }

    /**
     * Set list of components for Auto CompleteTextView field
     *
     * @param pickerListValues
     */
    fun setList(pickerListValues: List<String>) {
        // The inner editor must really be an AutoCompleteTextView, otherwise the casts below
        // throw.
        val adapter = createAdapter(pickerListValues)
        (editText as AutoCompleteTextView).threshold = 1 // Will start working from first character
        (editText as AutoCompleteTextView).setAdapter(adapter)
    }

    private fun createAdapter(list: List<String>): ArrayAdapter<String> {
        return ArrayAdapter(context, R.layout.baby_details_picker_item_view, list)
    }

    private fun showPickerMenu(view: View, data: List<String>, clickedView: View?) {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.PickerPopMenuStyle)
        // The menu anchors to the text input layout, not to the clicked icon.
        val popupMenu = PopupMenu(contextThemeWrapper, textInputLayout)

        // With an empty list nothing is shown, though the item listener is still attached to the
        // unused menu.
        if (data.isNotEmpty()) {
            data.map {
                popupMenu.menu.add(it)
            }

            popupMenu.show()
        }

        popupMenu.setOnMenuItemClickListener { menuItem -> onMenuItemSelected(view, menuItem) }
    }

    private fun onMenuItemSelected(view: View, menuItem: MenuItem): Boolean {
        mEditText.setText(menuItem.title.toString())
        mEditText.setSelection(getCappedLength(menuItem.title))
        (mEditText as AutoCompleteTextView).dismissDropDown()

        // Returning true marks the menu click as handled.
        return true
    }
}
