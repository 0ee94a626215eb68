/*
 * Shows a validation banner and, one second after creation, sends a reference and user id to the
 * scanning view model, then routes the response to success or error handling. Both values come
 * from the arguments set by newInstance and are read in onCreate, which also schedules the delayed
 * call. On success the result is tracked, any ad hoc milestone offer is shown and onScanSuccess
 * runs. On failure the error's scanned code is copied into the request params, tracked and passed
 * to handleScanError with the response.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition

/**
 * Fragment shown inside the loading view when scan validation is in progress
 *
 */

class ScanValidationFragment : ScanningErrorFragment() {
    private var alwaysOnRef = ""
    private var userId = ""

    override fun getTitle3(): String =
         scanViewModel.getScreenName(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an argument is absent, calling toString on the null result gives the text "null", not
        // an empty string.
        alwaysOnRef = arguments?.getString(KEY_PARAM_ALWAYSON_REF).toString()
        userId = arguments?.getString(KEY_PARAM_USER_ID).toString()
        scheduleValidation()
    }

    private fun scheduleValidation() {
       // The posted callback is not cancelled with the fragment's lifecycle, so validateScan
       // returns early itself when the fragment is no longer hosted by a ScanningActivity.
       Handler(Looper.getMainLooper()).postDelayed({
            validateAfterDelay(this)
        }, 1000)
    }

    private fun validateScan(alwaysOnRef: String, userId: String) {

        val activity = activity as? ScanningActivity ?: return
        showBanner(getTranslatedText(
            "qr_scanning_validation_loader_message_label_text"), VerticalPosition.TOP)

        // The !! throws if the view model returns no params map.
        val params = scanViewModel.buildScanParams()!!
        params["alwaysOnRef"] = alwaysOnRef
        params["user_id"] = userId

        scanViewModel.submitTransactionReference(params,
            getTitle3())
            .observe(activity, {
                if (it != null && it.isSuccessful) {
                    scanViewModel.trackReceiptResult(
                        true, alwaysOnRef, "", (it.data as ScanResponse?)?.scannedCode)
                    showAdhocMilestoneOffer(it.data)
                    onScanSuccess(it.data)
                } else {
                    // A missing error or scanned code is stored as an empty string, so tracking
                    // and error handling always get a non-null code.
                    params["code"] = it?.errorResponse?.error?.scannedCode ?: ""
                    scanViewModel.trackReceiptResult(
                        false, alwaysOnRef, it?.errorResponse?.error?.type, params["code"])
                    handleScanError(params, it)
                }
            })
    }

    private fun validateAfterDelay(scanValidationFragment: ScanValidationFragment) {
        scanValidationFragment.validateScan(
            scanValidationFragment.alwaysOnRef, scanValidationFragment.userId)
    }

    companion object Factory {
        private const val KEY_PARAM_ALWAYSON_REF = "always_on_ref"
        private const val KEY_PARAM_USER_ID = "user_id"
        fun newInstance(userId: String, alwaysOnRef: String): ScanValidationFragment {
            return ScanValidationFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PARAM_ALWAYSON_REF, alwaysOnRef)
                    putString(KEY_PARAM_USER_ID, userId)
                }
            }
        }
    }
}
