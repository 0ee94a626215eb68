/*
 * Dialog that inflates the wipes code type reason layout under a fixed theme and can be closed
 * only with its close button. The binding is read in onViewCreated, after onCreateView has
 * returned the inflated view it binds to.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.WipesCodeTypeReasonLayoutBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment

class WipesCodeTypeReasonFragment : DaggerDialogFragment() {

    private val binding by viewBinding(WipesCodeTypeReasonLayoutBinding::bind)

    /**
     * The dialog uses this style in place of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.AbbyyCodeScanDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wipes_code_type_reason_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //prevent dismiss by tapping outside of dialog
        this.isCancelable = false

        // With cancel disabled above, this button is the dialog's only way to dismiss itself.
        binding.closeCTA.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): WipesCodeTypeReasonFragment {
            return WipesCodeTypeReasonFragment()
        }
    }
}
