/*
 * Shows a translucent, frameless loading overlay built from loader_for_view that ignores the back
 * button.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pg.clubpampers.android.pl.R

class LoaderDialogFragment : DialogFragment() {
    companion object {
        /**
         * The class's simple name, usable as the fragment tag.
         */
        val TAG: String = LoaderDialogFragment::class.java.simpleName
        fun newInstance() = LoaderDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme holds the style set in onCreate, which runs before the dialog is created.
        return LoaderDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.loader_for_view, container, false)

    // Loader dialog that cannot be dismissed with the back button
    class LoaderDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        // The empty body skips super, so back presses do nothing, but dismiss() still closes the
        // dialog.
        override fun onBackPressed() {}
    }
}
