/*
 * Base for screens that switch between a loading view, a content view and a retry action;
 * subclasses supply the views and retry, and the open methods swap visibility and the action's
 * listener.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.pgapplication.utilities.extensions.clearClickListener
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show

abstract class ContentStateController() {

  abstract val actionView: View?

  abstract val contentView: View?

  /**
   * Called when the action view is clicked after [showError]
   */
  abstract fun retry()

  open fun showContent(loadingView: View?) {
    loadingView?.show()
    contentView?.hide()
    actionView?.clearClickListener()
  }

  open fun showError(loadingView: View?) {
    loadingView?.hide()
    contentView?.show()
    // Each click calls retry until showContent clears the listener.
    actionView?.setOnClickListener {
      retry()
    }
  }
}
