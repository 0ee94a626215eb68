/*
 * Binds an already inflated view to the bonus offer layout binding, serving as the factory for
 * viewBinding delegates.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.HomeFeedBonusOfferFragmentBinding

object BonusOfferBindFunction : (View) -> HomeFeedBonusOfferFragmentBinding {
    override fun invoke(view: View) = HomeFeedBonusOfferFragmentBinding.bind(view)
}
