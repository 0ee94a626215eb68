/*
 * Builds the feed fragment's view binding by binding an existing view.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding

object ValueRevolutionBindFunction : (View) -> UsValueRevolutionFeedFragmentBinding {
    override operator fun invoke(view: View) = UsValueRevolutionFeedFragmentBinding.bind(view)
}
