/*
 * Injectable key-value store that also holds scan success stats, starting as a fresh default
 * instance and replaceable by assignment.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessStats
import javax.inject.Inject

class ScanningStateViewModel @Inject constructor() : KeyValueStore() {
    var state = ScanSuccessStats()
}
