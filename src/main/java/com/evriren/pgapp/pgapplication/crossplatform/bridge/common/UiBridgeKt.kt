/*
 * Connects Flutter method calls and bridge helpers to native UI. Show and hide loader handlers
 * toggle the loader and reply true. The show handler can also track a screen view. Other helpers
 * open a web page in StaticPageActivity, optionally scrolling to an anchor. They also show a
 * translated error dialog or a full-screen no-internet dialog whose retry button runs a given
 * action.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun BridgeHost.getHideLoaderListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleHideLoader(call, result) }
}

private fun BridgeHost.handleHideLoader(call: MethodCall, result: MethodChannel.Result) {
    dismissLoader()
    result.success(true)
}

fun BridgeHost.getShowLoaderListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result -> handleShowLoader(call, result) }
}

private fun BridgeHost.handleShowLoader(call: MethodCall, result: MethodChannel.Result) {
    val screenName = call.argument<String>("screenName")
    showLoader()
    // Screen tracking happens only for a non-null, non-empty screenName; the loader is shown
    // either way.
    if (screenName != null && screenName.isNotEmpty()) {
        trackScreen(screenName)
    }
    result.success(true)
}

/**
 * Returns the host activity's network flag, or false when the activity is not a BaseActivity.
 */
fun BridgeHost.isBaseActivity(): Boolean {
    return (activity as? BaseActivity)?.isNetworkAvailable ?: false
}

fun BridgeHost.openWebUrl(webURL: String, scrollToAnchor: Boolean) {
    context?.let {
        // For example "page#faq" splits into ["page", "faq"] and, with scrollToAnchor set, opens
        // page with a script scrolling to id faq; the full URL, anchor included, is still passed.
        // Zero or several '#' characters open the page without a script.
        val urlAndAnchor = webURL.split("#")
        if (scrollToAnchor && urlAndAnchor.size == 2 && urlAndAnchor[1].isNotEmpty()) {
            // Escape the anchor so it stays inside the JavaScript string literal
            val anchor = urlAndAnchor[1].replace("\\", "\\\\").replace("'", "\\'")
            StaticPageActivity.startUrlPageWithScript(
                it,
                true,
                webURL,
                "document.getElementById('" + anchor + "').scrollIntoView();"
            )
        } else {
            StaticPageActivity.startUrlPage(it, true, webURL)
        }
    }
}

fun BridgeHost.showErrorDialog(
    fragmentManager: FragmentManager?,
    customErrorDialogDTO: CustomErrorDialogDTO
) {
    // With no fragment manager the dialog is not shown; titles and texts are looked up as
    // translation keys.
    fragmentManager?.let {
        // Build and show the dialog
        val errorDialog = GenericDialogFragment.Builder()
            .setIconResource(customErrorDialogDTO.iconResource)
            .setTitle(crossPlatformViewModel.translationManager.translate(customErrorDialogDTO.titleKey))
            .setDescription(crossPlatformViewModel.translationManager.translate(customErrorDialogDTO.descriptionKey))
            .setPrimaryButtonTitle(crossPlatformViewModel.translationManager.translate(customErrorDialogDTO.primaryButtonKey))
            .setCancelable(customErrorDialogDTO.isCancelable)
            .setPrimaryClickListener(customErrorDialogDTO.primaryButtonClickListener)
            .build()

        errorDialog.show(it, customErrorDialogDTO.tag)
    }
}

fun BridgeHost.showNoInternetDialog(
    retryAction: () -> Unit
) {
    // If no fragment manager is available, no dialog appears and retryAction can never run.
    getFragmentManager()?.let {
        // The dialog is full screen and not cancellable, and its primary button runs retryAction.
        val noInternetDialog = GenericDialogFragment.Builder()
            .setFullScreen(true)
            .setCancelable(false)
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(crossPlatformViewModel.translationManager.translate("error_title_internet_failure"))
            .setDescription(crossPlatformViewModel.translationManager.translate("error_internet_failure_details"))
            .setPrimaryClickListener { retryAction() }
            .setPrimaryButtonTitle(crossPlatformViewModel.translationManager.translate("error_button_try_again"))
            .build()

        noInternetDialog.show(it, "GENERIC_DIALOG_NO_INTERNET")
    }
}
