/*
 * Holds the listing screen's texts and the visibility of its parts. The Int fields take View
 * visibility constants such as View.GONE.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting

data class DependentListingTextAndVisibilityModel(
    var title: String,
    var subTitle: String,
    var infoAboutSizeDesc: String,
    var buttonTitle: String,
    var clickableTextViewTitle: String,
    var clickAbleTextViewVisibility: Int,
    var buttonVisibility: Int,
    var subTitleVisibility: Int,
    var babyListingVisibility: Int,
)
