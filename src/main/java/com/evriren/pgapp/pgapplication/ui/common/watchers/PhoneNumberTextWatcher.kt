/*
 * Turns edits of an EditText into a boolean stream, reformatting the typed number in the field.
 */
package com.evriren.pgapp.pgapplication.ui.common.watchers

import android.widget.EditText
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

class PhoneNumberTextWatcher(
    private val phoneNumberUtils: PhoneNumberHelper,
    private val editText: EditText
) : CompletableProvider {

    // Reformats the typed number in place and emits whether it is a possible phone number
    private val textChanges: Observable<Boolean> = RxTextView.textChanges(editText).map {
        val s = phoneNumberUtils.formatNumber(it.toString())

        // Rewrites the field only when formatting changed the text, ignoring case, then moves the
        // cursor to its end.
        if (!s.equals(it.toString(), ignoreCase = true)) {
            editText.setText(s)
            editText.setSelection(s.length)
        }

        // Checks the emitted text, not the reformatted one; repeats of the same verdict are
        // dropped below.
        phoneNumberUtils.isPossibleNumber(it.toString())
    }.distinctUntilChanged()

    override fun getCompletable(): Observable<Boolean> = textChanges
}
