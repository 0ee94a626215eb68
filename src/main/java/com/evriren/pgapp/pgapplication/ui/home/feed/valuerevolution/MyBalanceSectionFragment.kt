/*
 * Concrete balance section: it maps the views the base class needs onto
 * FragmentMyBalanceSectionBinding and fills in the balance text when the base passes in a welcome
 * card.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evriren.pgapp.api.responses.WelcomeCard
import com.evriren.pgapp.pgapplication.databinding.FragmentMyBalanceSectionBinding
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getNbaLabel
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import android.view.View

class MyBalanceSectionFragment : BaseMyBalanceSectionFragment() {

    /**
     * Every property reads through binding on each access. All of them except rootLayout come from
     * the nested myBalanceCtaLayout.
     */
    override val rootLayout: ConstraintLayout
        get() = binding.rootLayout

    override val offerSectionContainer: View
        get() = binding.myBalanceCtaLayout.earnMechanismOfferSectionContainer

    override val rewardTrackingContainer: FrameLayout
        get() = binding.myBalanceCtaLayout.rewardTrackingSectionContainer

    override val topSpaceView: View
        get() = binding.myBalanceCtaLayout.topSpaceView

    override val redeemNowButton: TranslationButton
        get() = binding.myBalanceCtaLayout.redeemNowCTA

    override val scanNowButton: TranslationButton
        get() = binding.myBalanceCtaLayout.scanNowCTA

    override val moreOptionsButton: AppCompatImageView
        get() = binding.myBalanceCtaLayout.moreOptionsCTA

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_balance_section
    }

    private val binding by viewBinding(FragmentMyBalanceSectionBinding::bind)

    override fun bindWelcomeCard(welcomeCard: WelcomeCard) {
        feedViewModel.apply {
            binding.apply {
                // A missing profile or balance is formatted as 0.0. The margin is set and the
                // earned icon shown only when the balance is not hidden.
                if (!isBalanceHidden()) {
                    myBalanceTextView.setMargins(left = getFragmentDimension(R.dimen.general_space),
                    )
                    myBalanceTextView.text =
                        viewModel.formatBalance(getProfile()?.userBalance ?: 0.0)
                    pointEarnedIcon.show()
                } else {
                    // Formatted balance placed after the currency sign
                    myBalanceTextView.text =
                        "\$[USER_BALANCE]".replace(
                            "[USER_BALANCE]",
                            viewModel.formatBalance(getProfile()?.userBalance ?: 0.0),
                        )
                }
                // The description is set in both branches, but the icon is made visible only in
                // the first.
                pointEarnedIcon.contentDescription =
                    getNbaLabel(viewModel.getRewardProgressViewModel(), context)
            }

            // Runs after the text is set, so the offer section is swapped in only when the view
            // model's rewards flag allows it.
            toggleSectionVisibility()
        }
    }

    companion object {

        /**
         * Takes no arguments, so every instance starts with no bundle state of its own.
         */
        fun newInstance(): MyBalanceSectionFragment {
            return MyBalanceSectionFragment()
        }
    }
}
