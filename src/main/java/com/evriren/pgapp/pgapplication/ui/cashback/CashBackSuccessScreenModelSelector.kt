/*
 * Picks the force-unlink or the regular success translation model for the success screen, based on
 * forceUnlinked.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import javax.inject.Inject

class CashBackSuccessScreenModelSelector @Inject constructor(
    private val factory: CashBackSuccessScreenTranslationModelFactory,
) {
    fun createModel(forceUnlinked: Boolean) = when (forceUnlinked) {
        true -> factory.createForceUnlinkModel()
        false -> factory.createSuccessModel()
    }
}
