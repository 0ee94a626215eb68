/*
 * Touch listener that works only while crash reporting is on in AppConfig and the preference flag
 * is enabled. Holding a finger down for three seconds shows a dialog with the translation key and
 * value, whose buttons copy either one to the clipboard. Any touch action other than ACTION_DOWN
 * cancels the pending dialog. onTouch always returns false, so the view's own touch handling still
 * runs.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

import com.evriren.pgapp.pgapplication.AppConfig
import com.evriren.pgapp.preferences.AppPreferences

class TranslationKeyLongPressListener(private val context: Context, private val key: String,
                                      private val translationValue: String?, private val pgPreferences: AppPreferences
) : View.OnTouchListener {
    /**
     * Bound to the main looper so the delayed dialog is shown on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created once, so removeCallbacks matches the same instance that postDelayed scheduled.
     */
    private val longPressRunnable = Runnable {
        showDetailsDialog(
            "translation key => \n" +
                    key + "\n" +
                    "translation value => \n" +
                    translationValue
        )
    }

    private fun copyToClipboard(value: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is also used as the clip label.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                value,
                value
            )
        )
    }

    private fun showDetailsDialog(details: String) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(details)
            builder.setTitle("Translation key details")
            builder.setCancelable(false)
            builder.setPositiveButton("copy Value") { dialog, which ->
                translationValue?.let {
                    copyToClipboard(
                        it
                    )
                    dialog.cancel()
                }
            }
            builder.setNegativeButton("copy Key") { dialog, which ->
                copyToClipboard(
                    key
                )
                dialog.cancel()
            }
            builder.setNeutralButton("close") { dialog, which ->
                dialog.cancel()
            }
            builder.create().show()
        } catch (e: Exception) {
            // Failures to build or show the dialog are only printed to standard output and
            // otherwise ignored.
            println(e.message)
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (AppConfig.enableCrashReporting && pgPreferences.isEnabled) {
            // Every other action, including moves and ACTION_UP before three seconds, removes the
            // pending runnable, so only an uninterrupted hold shows the dialog.
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    handler.postDelayed(
                        longPressRunnable,
                        3000L
                    ) // Show dialog after 3 seconds of long press
                }
                else -> {
                    handler.removeCallbacks(longPressRunnable)
                }
            }
        }
        return false
    }
}
