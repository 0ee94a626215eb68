/*
 * Shared scan submission and result routing for scanning fragments. submitScan builds a request
 * map of device params plus code, time, method and flags, sends it through the view model and
 * observes the reply. A success without a type opens the screen chosen by showScanSuccess, a
 * "queued" reply opens the in-progress dialog, and everything else goes through handleScanError.
 * Subclasses supply the four abstract hooks that bracket the request and display screens or
 * errors.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.models.ErrorResponse
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.donation.CharityDonationSuccessFragment
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierprogression.TierProgressionFragment
import com.evriren.pgapp.pgapplication.utilities.ScreenFactory
import java.util.Date
import javax.inject.Inject

abstract class BaseScanFragment : QRScanningBaseFragment() {

    /**
     * Must be injected before showScanSuccess or buildBirthPackFragment runs; the !! uses throw if
     * it is still null.
     */
    @JvmField
    @Inject
    protected var fragmentFactory: ScreenFactory? = null

    /**
     * True only when size scanning is on and the response carries a newly scanned size for a
     * product; any null along the chain gives false.
     */
    private fun shouldPromptSizeSelection(model: ScanResponse?): Boolean {
        return viewModel.isScanSizeEnabled
                && model != null && model.analytics != null
                && model.analytics.isNewSizeScanned
                && model.analytics.product != null
                && model.analytics.product.size != null
    }

    private fun buildBirthPackFragment(response: ScanResponse): Fragment {
        // Turns notifications on as a side effect when the parenting hub is enabled, before the
        // view model is primed for the receipt screen.
        if (sharedViewModel.isParentingHubEnabled) {
            sharedViewModel.setNotificationsEnabled(true)
        }
        viewModel.setSpecialItem(response.analytics.specialItem)
        viewModel.isValidRmpScan = response.analytics.isUnlockedMultipleRewards
        viewModel.setSuccessEventId(response.analytics.getPromotionCode())
        return fragmentFactory!!.createReceiptNewFlow()
    }

    private fun reportApiError(apiResponse: ApiResponse<*>?) {
        if (apiResponse != null) {
            // The !! throws if the response has no HTTP code.
            viewModel.setErrorResponse(ErrorResponse(apiResponse.errorResponseString, apiResponse.endpoint, apiResponse.httpCode!!))
        }
    }

    protected open fun submitScan() {
        onScanPrepared()
        viewModel.setRealTimeScanUsed(isQrScan)
        // The cast assumes the device-params map is mutable; the puts below add to it in place.
        val headers = analyticsHelper.getDeviceParams() as MutableMap<String?, String?>
        var timeString: String
        // The same call supplies the code again to the queued dialog below.
        headers.put("code", restartScanWithoutReset())
        timeString = analyticsHelper.formatDate(Date())
        headers.put("time", timeString)
        headers.put("method", if (isQrScan) "scan" else "manual")
        headers.put("product", "diapers")
        headers.put("version", viewModel.scanVersion)
        headers.put("is_user_cash_only", if (userManager.isCashVariant()) "true" else "false")
        // The scan type field and the daily scan counter both apply only when always-on scanning
        // is enabled.
        if (viewModel.isAlwaysOnScanEnabled()) {
            headers.put("scan_type", viewModel.getScanType())
        }
        if (viewModel.isAlwaysOnScanEnabled()) {
            preferences.incrementScanCountPerDay()
        }
        val scanResult = viewModel.submitManualScan(headers)
        // Observes with this fragment as lifecycle owner, so results are delivered only while it
        // is alive.
        scanResult.observe(this, object : Observer<ApiResponse<*>?> {
            override fun onChanged(apiResponse: ApiResponse<*>?) {
                onScanResultReceived()
                if (apiResponse != null && apiResponse.isSuccessful()) {
                    // A successful response with a null type counts as an immediate success. With
                    // null data, showScanSuccess still runs, and only its view-model checks can
                    // pick a screen.
                    if ((apiResponse.data as ScanResponse?)?.getType() == null) {
                        showScanSuccess((apiResponse.data as ScanResponse?))
                        sharedViewModel.clearRevolutionCache()
                        return
                    }
                }
                // Any successful type other than "queued", and every failure, falls to
                // handleScanError without a dialog.
                if (apiResponse != null && (apiResponse.isSuccessful() && apiResponse.data != null)
                        && (apiResponse.data as ScanResponse).getType() == "queued") {
                    val method = if (isQrScan) "qr" else "manual"
                    sharedViewModel.clearRevolutionCache()
                    showTransactionInProgressDialog(restartScanWithoutReset(), method)
                } else {
                    handleScanError(headers, apiResponse, false)
                }
            }
        })
    }

    protected open fun handleScanError(params: Map<String?, String?>, apiResponse: ApiResponse<*>?, displayErrorDialog: Boolean) {
        // For a QR scan with no dialog requested, the loading state is switched on before the
        // error is handled.
        if (!displayErrorDialog && isQrScan) {
            viewModel.setLoading(true)
        }
        reportApiError(apiResponse)
        if (apiResponse != null && apiResponse.errorResponse != null && !apiResponse.errorResponse.getErrors().isEmpty()) {
            // A single top-level error takes precedence over the first entry of the error list,
            // which is known to be non-empty here.
            val error = if (apiResponse.errorResponse.getError() != null) {
                apiResponse.errorResponse.getError()
            } else {
                apiResponse.errorResponse.getErrors()[0]
            }
            // Unknown errors get detailed tracking with the HTTP status and raw body, then the
            // generic handler. Known errors are tracked with the scanned code first.
            if (viewModel.isUnknownError(error)) {
                viewModel.trackScanFailureWithDetails(getTitle3(), error.getType(), "diapers", params, apiResponse.httpCode!!, apiResponse.errorResponseString)
                handleApiError(getTitle3(), apiResponse)
                return
            }
            viewModel.trackScanFailureWithCode(getTitle3(), params["code"], isQrScan, "diapers", error.getType())
            // Suspension goes to the generic handler; every other known error goes to the subclass
            // through onScanError.
            if ("suspended" == error.getType()) {
                handleApiError(getTitle3(), apiResponse)
                return
            }
            onScanError(error!!)
            return
        }
        // Reached when there is no response, no error response or an empty error list.
        handleApiError(getTitle3(), apiResponse)
    }

    protected open fun showScanSuccess(scanResponse: ScanResponse?) {
        sharedViewModel.resetFeedFlag()
        viewModel.setLoading(false)
        // && binds tighter than ||, so this reads as (non-null and birth pack) or (non-null and
        // multiple rewards).
        if (scanResponse != null && scanResponse.isBirthPack || scanResponse != null && scanResponse.isUnlockedMultipleRewards) {
            showScanResultScreen(buildBirthPackFragment(scanResponse))
        } else if (scanResponse != null && scanResponse.getTier() != null && scanResponse.getTier().getTierUpgrade()) {
            showScanResultScreen(TierProgressionFragment.create())
        } else if (viewModel.isWithinMilestoneRange(scanResponse)) {
            // Within milestone range but with local points disabled, no screen is shown.
            if (viewModel.isLocalPointsEnabled) {
                viewModel.setPointsAdded(sharedViewModel.isCashbackEnabled)
                showScanResultScreen(fragmentFactory!!.createReceiptScanSuccess())
            }
        } else if (shouldPromptSizeSelection(scanResponse)) {
            showScanResultScreen(fragmentFactory!!.createScanScreen())
        } else if (viewModel.isDonationAvailable()) {
            showScanResultScreen(CharityDonationSuccessFragment.createInstance())
        } else if (scanResponse != null && viewModel.isNotFromDeepLink) {
            showScanResultScreen(QRScanningThankYouFragment.newInstance())
        }
    }

    /**
     * Called before the request map is built; onScanResultReceived runs first on every observed
     * result.
     */
    abstract fun onScanPrepared()
    abstract fun onScanResultReceived()
    abstract fun showScanResultScreen(fragment: Fragment)
    abstract fun onScanError(error: ApiResponse.ErrorResponse.Error)

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }
}
