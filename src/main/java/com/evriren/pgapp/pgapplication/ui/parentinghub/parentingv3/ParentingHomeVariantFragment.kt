/*
 * Shows the hub's home as child fragments in six fixed containers of one layout. After the base
 * setup and observeViewModel, it observes the home-feed order and reads its data as a map from
 * slot number to fragment. Each Int slot and Fragment pair is handed to replaceChildFragment with
 * that slot's container, and any other entry is skipped. startHome is called last.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evriren.pgapp.pgapplication.databinding.ParentingHubBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.pg.clubpampers.android.pl.R

/**
 * The hub's home for the ordered home-feed variants: the sections come in the order the
 * configured variant gives (HomeFeedOrderProvider) and fill the six containers of parenting_hub.
 */
class ParentingHomeVariantFragment : ParentingExploreFragment() {
    companion object {
        fun newInstance() = ParentingHomeVariantFragment()

        /**
         * Index 0 is a filler so that a slot number indexes this array directly: slot 3 gives
         * containers[3], the third container, while slot 0 and any slot above 6 fail the range
         * check.
         */
        private val containers = intArrayOf(
            0, R.id.homeFeedFirstContainer, R.id.homeFeedSecondContainer, R.id.homeFeedThirdContainer,
            R.id.homeFeedFourthContainer, R.id.homeFeedFifthContainer, R.id.homeFeedSixthContainer
        )
    }

    override val viewBinding: ParentingHubBinding?
        get() = view?.let { ParentingHubBinding.bind(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.parenting_hub, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        viewModel.homeFeedOrder().observe(viewLifecycleOwner) { state ->
            (state.data as? Map<*, *>)?.forEach { (position, fragment) ->
                if (position is Int && fragment is Fragment && position in 1 until containers.size) {
                    replaceChildFragment(containers[position], fragment)
                }
            }
        }
        viewModel.startHome()
    }
}
