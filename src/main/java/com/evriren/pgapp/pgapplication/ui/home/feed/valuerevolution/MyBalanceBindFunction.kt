package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.MyBalanceSectionTierFragmentBinding

/**
 * Binds the already inflated root view; the viewBinding delegate uses this.
 */
object MyBalanceBindFunction : (View) -> MyBalanceSectionTierFragmentBinding {
    override fun invoke(view: View) = MyBalanceSectionTierFragmentBinding.bind(view)
}
