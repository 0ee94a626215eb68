/*
 * Binds an already inflated view to the topic tiles layout and serves as the viewBinding factory
 * for ParentingTopicTilesFragment.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3HomeTopicTilesBinding

internal object TopicTilesBindingFunction : (View) -> FragmentParentingV3HomeTopicTilesBinding {
    override fun invoke(view: View) = FragmentParentingV3HomeTopicTilesBinding.bind(view)
}
