package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow

import com.evriren.pgapp.pgapplication.ui.home.PeriodicPollingBase
import com.evriren.pgapp.pgapplication.ui.qrscanning.configs.QRScanFlowConfigurationProvider
import javax.inject.Inject

class ScanTimeoutProvider @Inject constructor(
    private val qrScanFlowConfigurationProvider: QRScanFlowConfigurationProvider
) : PeriodicPollingBase() {

    /**
     * The configuration is reloaded on every read, so a remote change applies from the next read.
     */
    override val intervalSeconds: Long
        get() = qrScanFlowConfigurationProvider.loadConfiguration().realtimeTimeoutSec
}
