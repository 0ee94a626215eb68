/*
 * Base bottom sheet that swallows back-key presses on its root view and relies on a BaseActivity
 * host for translated text and generic dialogs.
 */
package com.evriren.pgapp.pgapplication.ui.common.bottomsheet

import android.view.KeyEvent
import android.view.View
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Provides access to BaseActivity
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The listener returns true for every back key event, down and up alike, so the root view
     * consumes back presses instead of passing them on.
     */
    private fun isBackKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Call once the view exists: the root view needs focus for its key listener to receive events,
     * and a null view makes all three steps no-ops.
     */
    fun setupKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            isBackKey(v, keyCode, event)
        }
    }

    fun getTranslatedText(textToTranslate: String?): String {
        val context = activity
        if (context is BaseActivity) {
            return context.translate(textToTranslate)
        }

        // Reached when the host is not a BaseActivity, including when the fragment is detached and
        // activity is null, so callers get an empty string.
        Logger.error("UI", "getTranslatedText BaseActivity not found")
        return ""
    }

    fun showGenericDialog(title: String, msg: String, cta: String, tag: String, showRetry: Boolean, clickListener: View.OnClickListener) {
        // requireActivity throws when the fragment is detached, and the cast throws when the host
        // is not a BaseActivity.
        GenericDialogFragment.showInfoDialog((requireActivity() as BaseActivity), title, msg, cta, tag, showRetry, clickListener)
    }
}
