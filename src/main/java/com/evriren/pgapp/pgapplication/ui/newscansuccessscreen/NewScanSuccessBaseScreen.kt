/*
 * Holds the base texts, icon resource and icon flag for the scan info and balance labels.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

data class NewScanSuccessBaseScreen(
         var scanInfoLabel: String = "",
         var scanInfoLabelIcon: Int = 0,
         var shouldShowScanInfoLabelIcon: Int = 0,
         var earnedAmountLabel: String = "",
         var yourBalanceInfoLabel: String = "",
)
