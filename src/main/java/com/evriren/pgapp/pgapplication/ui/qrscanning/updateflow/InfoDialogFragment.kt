/*
 * Shows a two-button dialog whose actions the caller supplies through the setters before showing
 * it. Each button dismisses the dialog first and then runs its stored lambda.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.QrScaningInfoDialogFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerDialogFragment

class InfoDialogFragment : DaggerDialogFragment() {

    /**
     * Both actions default to no-ops, so a button with no action set only dismisses the dialog.
     * The lambdas live in plain fields, not in arguments, so a dialog the system recreates comes
     * back with the no-op defaults.
     */
    private var primaryAction: () -> Unit = {}
    private var secondaryAction: () -> Unit = {}

    private val binding: QrScaningInfoDialogFragmentBinding by viewBinding(QrScaningInfoDialogFragmentBinding::bind)

    override fun getTheme(): Int {
        return R.style.AbbyyCodeScanDialogTheme
    }

    fun setPrimaryAction(action: () -> Unit) {
        primaryAction = action
    }

    fun setSecondaryAction(action: () -> Unit) {
        secondaryAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.qr_scaning_info_dialog_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelable turned off, back presses and outside taps don't close the dialog; only
        // the two buttons do.
        isCancelable = false
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener {
            // dismiss runs before the action, so the dialog is already being removed when the
            // action starts.
            dismiss()
            primaryAction()
        }
        binding.secondaryButton.setOnClickListener {
            dismiss()
            secondaryAction()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment()
        }
    }
}
