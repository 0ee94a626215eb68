/*
 * Translated success screen texts, plus whether the screen shows force-unlink.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

data class CashBackSuccessScreenTranslationModel(
    val pageTitle: String,
    val pageDescription: String,
    val pagePrimaryBtnTitle: String,
    val forceUnlinked: Boolean = false,
)
