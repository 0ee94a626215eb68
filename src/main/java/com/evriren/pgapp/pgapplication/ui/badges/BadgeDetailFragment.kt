/*
 * Binds one badge into the layout and wires the cross button. The badge comes from the
 * activity-scoped BadgeViewModel, with the stored badges flow data as fallback. Closing calls
 * trackDetailsClosed on that view model, then reads the flag that newInstance put in the arguments
 * to choose between ending the activity and popping the back stack.
 */
package com.evriren.pgapp.pgapplication.ui.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.BadgeDetailBottomSheetLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscale
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * A badge's detail as a full screen: the badge picked in the list, or, when the screen is opened
 * for a badge just won, the last unlocked badge of the stored badges. Closing it goes back to the
 * list, or ends the activity when it was opened for a won badge.
 */
class BadgeDetailFragment : BaseFragment() {

    @Inject
    lateinit var badgeListener: BadgesFlowDataStore

    @Inject
    lateinit var viewModelFactory: BadgeViewModel.BadgeViewModelFactory

    private lateinit var binding: BadgeDetailBottomSheetLayoutBinding

    override fun getTitle3(): String = "badge_details_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BadgeDetailBottomSheetLayoutBinding.bind(
            inflater.inflate(R.layout.badge_detail_bottom_sheet_layout, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment gets the same BadgeViewModel instance as other
        // fragments of that activity built with this factory, and it sees their selectedBadge.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[BadgeViewModel::class.java]
        // With badges [A unlocked, B locked, C unlocked] and no selection, the fallback picks C.
        // If there is no selection, no stored data or no unlocked badge, badge is null and the
        // views keep their layout defaults.
        val badge = viewModel.selectedBadge
            ?: badgeListener.getBadgesFlowData()?.badges?.lastOrNull { it.unlocked }
        badge?.let {
            binding.image.loadImage(it.imageActive)
            // Locked badges still load imageActive and are then grayed.
            if (!it.unlocked) binding.image.setGrayscale()
            binding.heading.text = activity.getTranslatedText(it.title.orEmpty())
            binding.bodyDescription.text = activity.getTranslatedText(it.description.orEmpty())
            // The button is only ever shown here, so a badge without ctaText keeps the layout's
            // visibility.
            if (!it.ctaText.isNullOrEmpty()) {
                binding.cta.text = it.ctaText
                binding.cta.show()
            }
        }
        binding.crossButton.setOnClickListener { close(viewModel) }
    }

    private fun close(viewModel: BadgeViewModel) {
        viewModel.trackDetailsClosed()
        // requireArguments throws when the fragment has no arguments, so the fragment must be
        // created through newInstance.
        if (requireArguments().getBoolean(KEY_BADGE_WON)) finishActivity() else popBackStack()
    }

    companion object {
        private const val KEY_BADGE_WON = "is_badge_won_back_pressed"

        fun newInstance(isBadgeWonBackPressed: Boolean) = BadgeDetailFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_BADGE_WON, isBadgeWonBackPressed) }
        }
    }
}
