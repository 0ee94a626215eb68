/*
 * Base for QR scanning screens that names the screen through the view model and, on resume, may
 * schedule the rate-us dialog before tracking the view.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning

abstract class BaseQrScanningFragment : QRScanningBaseFragment() {

    fun resetScanner() {
        stopCapture()
        popBackStack()
    }

    override fun getTitle3(): String {
        return viewModel.getScreenName(this)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isForceEventEmit) {
            scheduleRateUsDialog()
        }
        viewModel.trackScreenViewed(this)
    }
}
