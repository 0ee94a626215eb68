/*
 * Copies text to the clipboard, shows short toast messages, and asks the input method service
 * whether it is active. copyToClipboard uses showToast for its confirmation, but only on Android
 * 12L (S_V2) and older, because Android 13 and later show their own confirmation after a copy.
 */
@file:JvmName("ContextExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.copyToClipboard(
    label: String,
    textToCopy: String,
    copiedToastMessage: String,
    toastLength: Int,
) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(label, textToCopy)
    clipboardManager.setPrimaryClip(clipData)
    // The toast appears only on API levels up to S_V2 (32), so users on newer systems do not see
    // two confirmations of the same copy.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        showToast(copiedToastMessage, toastLength)
    }
}

/**
 * The result is InputMethodManager.isActive, which reports whether any view is active in the input
 * method; it is not a reading of the keyboard's on-screen state.
 */
fun Context.isKeyboardVisible(): Boolean =
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive

fun Context.showToast(
    message: CharSequence,
    duration: Int,
) = Toast.makeText(this, message, duration).show()
