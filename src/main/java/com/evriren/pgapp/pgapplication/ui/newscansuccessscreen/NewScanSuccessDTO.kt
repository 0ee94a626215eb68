/*
 * Collects all state for the scan success screen: base views, animation, calculation rows, option
 * flags and an optional NBA card. Several flags are Int values rather than Boolean. Every field
 * has a default, so an empty instance can be built.
 */
package com.evriren.pgapp.pgapplication.ui.newscansuccessscreen

data class NewScanSuccessDTO(
         var baseViews: NewScanSuccessBaseScreen = NewScanSuccessBaseScreen(),
         var animationViews: NewScanSuccessAnimationView = NewScanSuccessAnimationView(),
         var shouldShowCoin: Int = 0,
         var mathsList: ArrayList<ScanResultItem> = arrayListOf(),
         var shouldShowMathsView: Int = 0,
         var showLetsSeeRewardOption: Int = 0,
         var showScanAnotherOption: Int = 0,
         var noPointsEarned: Boolean = false,
         var canShowBottomCTAs: Boolean = false,
         var canShowNBACard: Boolean = false,
         var nbaCard: NBACard? = null,
)
