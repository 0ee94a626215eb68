/*
 * Supplies the realtime scan polling interval from the remote config's realtimeTimeoutSec,
 * re-parsing the config on every read of intervalSeconds.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.abbyy

import com.evriren.pgapp.pgapplication.ui.home.PeriodicPollingBase
import javax.inject.Inject

class RealtimeScanTimeoutProvider @Inject constructor(
        private val abbyySDKConfigurationProvider: AbbyySdkConfigProvider
) : PeriodicPollingBase() {

    override val intervalSeconds: Long
        get() = abbyySDKConfigurationProvider.abbyySdkConfiguration.realtimeTimeoutSec

}
