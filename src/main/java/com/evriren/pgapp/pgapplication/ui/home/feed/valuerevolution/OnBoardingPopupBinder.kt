/*
 * Wraps the OnBoardingPopupCarouselLayoutBinding bind reference as a singleton function object so
 * the popup's viewBinding delegate can build its binding from a View.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.OnBoardingPopupCarouselLayoutBinding

object OnBoardingPopupBinder : (View) -> OnBoardingPopupCarouselLayoutBinding by OnBoardingPopupCarouselLayoutBinding::bind
