/*
 * Shows a validation code in a dialog that the user cannot dismiss. The code travels in the
 * fragment arguments from newInstance to populateValidationCode, so it is restored with the
 * fragment when the system recreates it.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.abbyy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.AbbyyScanValidationDialogFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment

internal class ScanValidationDialogFragment : DaggerDialogFragment() {

    private val binding by viewBinding(AbbyyScanValidationDialogFragmentBinding::bind)

    companion object {
        private const val VALIDATION_CODE_ARG = "validation_code"
        fun newInstance(validationCode: String): ScanValidationDialogFragment {
            val df = ScanValidationDialogFragment()

            val args = Bundle()
            args.putString(VALIDATION_CODE_ARG, validationCode)
            df.arguments = args

            return df
        }
    }

    override fun getTheme(): Int {
        return R.style.AbbyyCodeScanDialogTheme
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.abbyy_scan_validation_dialog_fragment, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This blocks dismissal by back press and outside touches, so the dialog stays open until
        // code dismisses it.
        isCancelable = false
        populateValidationCode()

    }

    private fun populateValidationCode() {
        val validationCode: String? = arguments?.getString(VALIDATION_CODE_ARG)
        validationCode?.let {
            // An empty string is still set, leaving a visible but blank title; only a missing
            // argument hides the title.
            binding.dialogFragmentTitle.text = validationCode
        }
        if (validationCode == null) {
            binding.dialogFragmentTitle.visibility = View.GONE
        }
    }
}
