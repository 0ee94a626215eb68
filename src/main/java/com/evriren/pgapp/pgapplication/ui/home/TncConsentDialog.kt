/*
 * Shows a terms-consent dialog that the user cannot dismiss with the back button or an outside
 * tap. The host supplies click listeners for the accept button and the terms link before the view
 * is created, and onViewCreated then attaches them. A listener set after that point is stored but
 * never attached.
 */
package com.evriren.pgapp.pgapplication.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.TncConsentDialogLayoutBinding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class TncConsentDialog : dagger.android.support.DaggerDialogFragment() {

  /**
   * The listeners are held only in fields, not in arguments or saved state, so a dialog that the
   * system recreates has no listeners.
   */
  private var acceptListener: View.OnClickListener? = null
  private var declineListener: View.OnClickListener? = null

  private val binding: TncConsentDialogLayoutBinding by viewBinding(TncConsentDialogLayoutBinding::bind)

  override fun getTheme(): Int = R.style.AbbyyCodeScanDialogTheme

  fun setAcceptListener(onClickListener: View.OnClickListener) {
    acceptListener = onClickListener
  }

  fun setDeclineListener(onClickListener: View.OnClickListener) {
    declineListener = onClickListener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.tnc_consent_dialog_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    isCancelable = false
    bindListeners()
  }

  private fun bindListeners() {
    with(binding) {
      // The dialog never dismisses itself, so closing it is left to these listeners. If a listener
      // was not set, its view gets no click handler.
      this@TncConsentDialog.acceptListener?.let {
        ctaAcceptContinueButton.setOnClickListener(it)
      }
      this@TncConsentDialog.declineListener?.let {
        ctaTnCLink.setOnClickListener(it)
      }
    }
  }

  companion object {
    @JvmStatic
    fun newInstance() = TncConsentDialog()
  }
}
