/*
 * Loads an HTML string into a WebView as UTF-8 text/html with no base URL; loadHtmlContent first
 * switches JavaScript on or off.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import android.annotation.SuppressLint
import android.webkit.WebView

fun WebView.loadHtml(html: String) {
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadHtmlContent(html: String, isJsEnabled: Boolean) {
    settings.javaScriptEnabled = isJsEnabled
    loadHtml(html)
}
