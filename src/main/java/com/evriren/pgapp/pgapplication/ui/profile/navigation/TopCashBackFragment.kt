/*
 * Shows the top cashback section of the profile navigation screen. Once its view exists, it binds
 * a promo card and several navigation rows through helpers inherited from BaseProfileNavFragment,
 * then attaches click handlers that open the matching sections. On every resume it asks
 * viewModel16 to refresh. The products row tells viewModel16 about the navigation before
 * deep-linking to the Pampers products group.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.ProfileNavTopCashBackFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class TopCashBackFragment : BaseProfileNavFragment() {
    private val binding by viewBinding(ProfileNavTopCashBackFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.profile_nav_top_cash_back_fragment, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens opened here, not only on first
        // display.
        viewModel16.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCards()
        bindClickListeners()
    }

    companion object

    /**
     * The promo card helper gets the card's container, title, body, new badge and refer-a-friend
     * row together.
     */
    private fun bindCards() {
        binding.apply {
            bindPromoCard(
                this.profileCashBackExploreCardContainer,
                this.profileNavCashBackExploreCardTitle,
                this.profileNavCashBackExploreCardBody,
                this.profileNavPromoCardNewBadge,
                this.referAFriendItem,
            )
            bindExplorePampersItem(this.profileNavCashBackExplorePampers)
            bindCharityDonationsItem(this.profileNavCashBackCharityDonationsItem)
            bindProductAndPointsItem(this.profileNavCashBackOffersItem)
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            this.profileCashBackExploreCardContainer.setOnClickListener {
                openSelectedSection()
            }

            this.referAFriendItem.setOnClickListener {
                openReferAFriend()
            }

            this.myBabyItem.setOnClickListener {
                openMyBaby()
            }

            this.myRewardsItem.setOnClickListener {
                openMyRewards()
            }

            // The charity row hands its own view to the inherited handler.
            this.profileNavCashBackCharityDonationsItem.setOnClickListener {
                this@TopCashBackFragment.onCharityDonationsClicked(
                    this.profileNavCashBackCharityDonationsItem,
                )
            }
            this.profileNavCashBackOffersItem.setOnClickListener {
                // The view model is notified before navigation starts.
                this@TopCashBackFragment.viewModel16.onNavigationRequested()
                openPampersProductsGroup()
            }
            this.profileNavCashBackExplorePampers.setOnClickListener {
                openExplorePampers()
            }
        }
    }

    /**
     * Navigates to the products group deep-link destination through the inherited navigateTo.
     */
    private fun openPampersProductsGroup() {
        this.navigateTo(DeepLinkDestination.PAMPERS_PRODUCTS_GROUP_LINK)
    }
}
