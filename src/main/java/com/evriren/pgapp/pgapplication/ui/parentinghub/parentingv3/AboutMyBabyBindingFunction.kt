/*
 * Function object that turns an inflated view into ParentingV3AboutMyBabyDetailsScreenBinding
 * through the generated bind call, so it can be handed to the viewBinding delegate.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.ParentingV3AboutMyBabyDetailsScreenBinding

internal object AboutMyBabyBindingFunction : (@JvmSuppressWildcards View) -> ParentingV3AboutMyBabyDetailsScreenBinding {
    override fun invoke(view: View): ParentingV3AboutMyBabyDetailsScreenBinding =
        ParentingV3AboutMyBabyDetailsScreenBinding.bind(view)
}
