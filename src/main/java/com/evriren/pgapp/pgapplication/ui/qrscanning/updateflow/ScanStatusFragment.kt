/*
 * Checks the status of a scan reference passed in through arguments. About a second after creation
 * it shows a loading banner, adds the reference and user id to the view model's scan parameters
 * and submits them. The returned LiveData delivers the response to handleTransactionResponse. That
 * method tracks the result and then either shows the success screen or passes rebuilt parameters,
 * carrying the code from the error body, to the shared error handling. The base class's scan hooks
 * do nothing here, because this fragment drives its own request.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.qrscanning.BaseScanFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ScanMethod
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition

class ScanStatusFragment : BaseScanFragment() {

    /**
     * Both values default to empty when the arguments lack them, and they are sent as they are
     * either way.
     */
    private var alwaysOnRef: String = ""
    private var userId: String = ""

    override fun getTitle3(): String =
         viewModel.getScreenName(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alwaysOnRef = arguments?.getString("always_on_ref").orEmpty()
        userId = arguments?.getString("user_id").orEmpty()
        // The reference comes from the QR code on the pack: the scan type isQrScan reads
        viewModel.qrScanningState.scanType = ScanMethod.QR_SCAN
        // The check is scheduled from onCreate, so each creation of the fragment, including a
        // recreation, schedules another one.
        scheduleStatusPoll()
    }

    private fun scheduleStatusPoll() {
        val initialDelayMillis = 1000L
        Handler(Looper.getMainLooper()).postDelayed({ checkScanStatus() }, initialDelayMillis)
    }

    private fun checkScanStatus() {
        // Returns early when the fragment is no longer attached to a ScanningActivity, which
        // covers the delayed call arriving after the fragment has gone.
        val activity = activity as? ScanningActivity ?: return
        showBanner(getTranslatedText("qr_scanning_validation_loader_message_label_text"), VerticalPosition.TOP)
        // buildScanParams must return a map here or the !! throws; the reference and user id are
        // added to that map before it is submitted.
        val requestParams = viewModel.buildScanParams()!!.apply {
            put("alwaysOnRef", alwaysOnRef)
            put("user_id", userId)
        }
        val resultLiveData = viewModel.submitTransactionReference(requestParams, getTitle3())
        // The result is observed with the fragment as lifecycle owner.
        resultLiveData.observe(this, ::handleTransactionResponse)
    }

    private fun handleTransactionResponse(response: ApiResponse<*>?) {
        // The parameters are built again rather than reused from checkScanStatus. On the failure
        // path they receive the code taken from the error body.
        val requestParams = viewModel.buildScanParams()
        if (response != null && response.isSuccessful) {
            viewModel.trackReceiptResult(true, alwaysOnRef, (response.data as ScanResponse?)?.scannedCode, "")
            showScanSuccess(response.data as ScanResponse?)
            return
        }
        // Failure covers both a null response and an unsuccessful one; either way, a missing
        // scanned code becomes an empty string.
        val receiptCode = response?.errorResponse?.error?.scannedCode.orEmpty()
        requestParams!!["code"] = receiptCode
        viewModel.trackReceiptResult(false, alwaysOnRef, receiptCode, response?.errorResponse?.error?.type)
        handleScanError(requestParams, response, true)
    }

    override fun onScanPrepared() = Unit

    override fun onScanResultReceived() = Unit

    override fun onScanError(error: ApiResponse.ErrorResponse.Error) = Unit

    override fun showScanResultScreen(fragment: Fragment) = Unit

    companion object {
        fun newInstance(userId: String, alwaysOnRef: String): ScanStatusFragment = ScanStatusFragment().apply {
            arguments = Bundle().apply {
                putString("always_on_ref", alwaysOnRef)
                putString("user_id", userId)
            }
        }
    }
}
