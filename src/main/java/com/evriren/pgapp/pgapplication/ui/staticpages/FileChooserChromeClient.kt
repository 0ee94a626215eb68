/*
 * Hands a WebView file chooser request, with only its result callback, to the assigned
 * onShowFileChooser lambda, which must be set before any chooser opens or the lateinit read
 * throws.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserChromeClient : WebChromeClient() {
    lateinit var onShowFileChooser: (ValueCallback<Array<Uri>>?) -> Boolean

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        return onShowFileChooser.invoke(filePathCallback)
    }
}
