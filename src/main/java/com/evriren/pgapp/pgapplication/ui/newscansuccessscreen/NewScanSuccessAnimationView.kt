/*
 * Holds the animation flag and the title and placeholder text for the scan success screen.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

data class NewScanSuccessAnimationView(
         var shouldShowAnimation: Boolean = false,
         var titleLabel: String = "",
         var placeHolderLabel: String = "",
)
