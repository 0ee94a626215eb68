/*
 * Adapts the generated FragmentFeedActiveOfferRedesignedBinding bind reference into a singleton
 * function object that the viewBinding delegate can take.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedActiveOfferRedesignedBinding

object ActiveOfferBinder : (View) -> FragmentFeedActiveOfferRedesignedBinding by FragmentFeedActiveOfferRedesignedBinding::bind
