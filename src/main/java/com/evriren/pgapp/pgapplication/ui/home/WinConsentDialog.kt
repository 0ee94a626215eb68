/*
 * Shows a consent dialog that cannot be cancelled. Its primary button closes it and then runs an
 * action supplied by the caller, while the close button only closes it.
 */
package com.evriren.pgapp.pgapplication.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.WinConsentDialogLayoutBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class WinConsentDialog : dagger.android.support.DaggerDialogFragment() {

  /**
   * Defaults to a no-op, so the primary button still closes the dialog when no action was set.
   */
  private var onConfirmAction: () -> Unit = {}

  private val binding: WinConsentDialogLayoutBinding by viewBinding(WinConsentDialogLayoutBinding::bind)

  override fun getTheme(): Int = R.style.AbbyyCodeScanDialogTheme

  fun setConfirmAction(action: () -> Unit) {
    onConfirmAction = action
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.win_consent_dialog_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isCancelable = false
    binding.primaryButton.setOnClickListener {
      // Dismissal comes first, so the action runs while the dialog is already closing.
      dismiss()
      onConfirmAction.invoke()
    }
    binding.closeButton.setOnClickListener {
      dismiss()
    }
  }

  companion object {
    @JvmStatic
    fun newInstance() = WinConsentDialog()
  }
}
