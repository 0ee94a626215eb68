/*
 * Base for full-screen dialog fragments. It applies a transparent, untitled style and forwards
 * error dialogs, help links and home navigation to the hosting BaseActivity or to sharedViewModel.
 * When the host is not a BaseActivity, showErrorDialog returns null, getHelpLink returns an empty
 * string, and the other forwarding calls do nothing.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.os.Bundle
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.HomeBasedNavigation
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO

abstract class BaseDialogFragment : CommonBaseFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run in onCreate, before the dialog is created, or it has no effect.
    setStyle(STYLE_NO_TITLE, R.style.FullScreenTransparentDialogFragment)
  }

  protected fun showErrorDialog(dto: CustomErrorDialogDTO?): GenericDialogFragment? =
    when (val s = activity) {
      is BaseActivity -> s.buildCustomErrorDialog(dto)
      else -> null
    }

  protected fun getHelpLink(): String = when (val s = activity) {
    is BaseActivity -> s.getOpenUrl()
    else -> ""
  }

  protected fun openHelpLink() {
    // Passes the help link string itself to showMessage. With a non-BaseActivity host that string
    // is empty.
    showMessage(getHelpLink())
  }

  protected fun navigateHome(homeNavigationType: HomeBasedNavigation) {
    // Posts the navigation type to the shared event holder, where observers outside this dialog
    // act on it.
    sharedViewModel.navigationEvents().value = homeNavigationType
  }

  protected fun showCustomError(dto: CustomErrorDialogDTO?) {
    when (val s = activity) {
      is BaseActivity -> s.showCustomErrorDialog(dto)
    }
  }

  protected fun showApiErrorResponse(errorIid: String?, response: ApiResponse<*>?) {
    when (val s = activity) {
      is BaseActivity -> s.handleApiErrorDetails(errorIid, response)
    }
  }
}
