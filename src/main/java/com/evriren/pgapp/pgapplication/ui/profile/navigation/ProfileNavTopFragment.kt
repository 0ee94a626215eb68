/*
 * Builds the top section of the profile navigation screen: it inflates the layout, wires click and
 * long-click handlers, and subscribes to LiveData flags from viewModel16 that decide which rows
 * are shown. All observers use viewLifecycleOwner, so they are removed when the view is destroyed.
 * They are registered once per view in onViewCreated. viewModel16 is asked to refresh on every
 * resume. When the base class delivers a profile through onProfileReceived, the user name, reward
 * points, accessibility descriptions and member-benefit row are filled in from it.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.ProfileNavTopFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ProfileNavTopFragment : BaseProfileNavFragment() {

    private val binding: ProfileNavTopFragmentBinding by viewBinding(ProfileNavTopFragmentBinding::bind)

    private fun hideCashBackItem(binding: ProfileNavTopFragmentBinding) {
        binding.profileBigNavCashBackItem.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.profile_nav_top_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegated binding once, so the same instance is passed to every setup step
        // below.
        val binding = binding
        setUpClickListeners(binding)
        setUpLongClickListener(binding)
        // The section observers need viewLifecycleOwner, so they can only be registered here, once
        // the view exists.
        binding.bindAllSections()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, not only on the first start, so the profile data is requested
        // again each time the fragment comes back to the foreground.
        viewModel16.refresh()
    }

    override fun onProfileReceived(profile: Profile) {
        super.onProfileReceived(profile)
        val binding = binding
        bindUserName(binding.profileUserNameTextView)
        binding.profileSettingsButton.show()
        binding.bindRewardPoints()
        binding.bindRewardsContentDescription()
        // Visibility is set both ways on every profile delivery, so the row can reappear or
        // disappear as the tier result changes.
        val memberBenefitVisible = viewModel16.isTierAvailable(profile)
        if (memberBenefitVisible) {
            binding.profileNavMemberBenefitItem.show()
        } else {
            binding.profileNavMemberBenefitItem.hide()
        }
    }

    fun getScreenName(): String? = null

    private fun setUpClickListeners(binding: ProfileNavTopFragmentBinding) {
        binding.profileSettingsButton.setOnClickListener { openProfileSettings() }
        setOnClickListeners(binding.profileBigNavMyRewardsItem, binding.profileNavMyRewardsItem) { openMyRewards() }
        binding.profileNavMyRewardsItem.setOnClickListener { openMyRewards() }
        binding.historyItem.setOnClickListener { openPointsHistoryEntry() }
        binding.profileBigNavCashBackItem.setOnClickListener { observeSelectedSection() }
        binding.myBabyItem.setOnClickListener { openMyBaby() }
        binding.profileNavMemberBenefitItem.setOnClickListener { navigateTo(
            DeepLinkDestination.MEMBER_BENEFIT
        ) }
        binding.profileNavPromoCardContainer.setOnClickListener { openSelectedSection() }
    }

    // Gives every view in views the same click action.
    private fun setOnClickListeners(vararg views: View, onClick: () -> Unit) {
        for (view in views) {
            view.setOnClickListener { onClick() }
        }
    }

    private fun setUpLongClickListener(binding: ProfileNavTopFragmentBinding) {
        // Returning true consumes the long press, so no normal click is delivered after it.
        binding.profileUserNameTextView.setOnLongClickListener {
            refreshFirebaseToken()
            true
        }
    }

    private fun ProfileNavTopFragmentBinding.bindAllSections() {
        bindCashBackSection()
        bindMyRewardsSection()
        bindHistoryDivider()
        bindHistoryChevronSection()
        bindPromoCard(
            profileNavPromoCardContainer,
            profileNavPromoCardTitle,
            profileNavPromoCardBody,
            profileNavPromoCardNewBadge,
            null
        )
        bindMenuItem(
            binding.inviteFriendsMenu.root,
            menuItem = binding.inviteFriendsMenu.referAFriendItem,
            textView = binding.inviteFriendsMenu.inviteFriendsTag
        )
    }

    /**
     * The text size is picked from the formatted string's length. For example, 4 characters keep
     * the layout size, 5 use the _5 dimension and 6 or more use the _6 one. getDimension returns
     * pixels, which is why COMPLEX_UNIT_PX is passed.
     */
    private fun ProfileNavTopFragmentBinding.bindRewardPoints() {
        val points = viewModel16.formatPoints(profile.rewardPoint)
        pointsText.text = points
        when {
            points.length == 5 ->
                pointsText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ProfileNavTopFragment.resources.getDimension(R.dimen.profile_nav_small_points_text_size_5)
                )
            points.length > 5 ->
                pointsText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ProfileNavTopFragment.resources.getDimension(R.dimen.profile_nav_small_points_text_size_6)
                )
        }
    }

    private fun ProfileNavTopFragmentBinding.bindRewardsContentDescription() {
        // The history row's description is built only when the observed text is non-empty. It
        // reads as "<points> <bonus label>, <history text>,<role>".
        viewModel16.pointsHistoryText().observe(viewLifecycleOwner) { xPointsText ->
            if (!StringUtils.isNullOrEmpty(xPointsText)) {
                historyItem.contentDescription =
                    viewModel16.formatPoints(profile.rewardPoint) + " " + getTranslatedText(
                        "axe_menu_invite_friend_referral_bonus_points"
                    ) + ", " + historyText.translate(xPointsText) + "," + getTranslatedText(
                        "axe_role_button"
                    )
            }
        }

        // This description is taken from the label's text at the moment of binding and is not
        // observed afterwards.
        profileBigNavMyRewardsItem.contentDescription = "${myRewardsText.text},${getTranslatedText(
            "axe_role_button"
        )}"
    }

    private fun ProfileNavTopFragmentBinding.bindCashBackSection() {
        // Writing `true == it` makes a null value count as disabled, so the cash-back item is
        // hidden.
        viewModel16.isCashBackEnabled().observe(viewLifecycleOwner) {
            if (true == it) {
                bindCashBack(this)
            } else {
                hideCashBackItem(this)
            }
        }
    }

    /**
     * Shows the cash-back row and keeps its description in sync with the observed title. The new
     * badge is hidden when the cash back is not new; otherwise it keeps its layout state.
     */
    private fun bindCashBack(binding: ProfileNavTopFragmentBinding) {
        binding.profileBigNavCashBackItem.show()
        viewModel16.cashBackTitleText().observe(viewLifecycleOwner) { cashTitleText ->
            binding.profileBigNavCashBackItem.contentDescription =
                binding.cashBackTitle.translate(cashTitleText) + "," + getTranslatedText(
                    "axe_role_button"
                )
        }
        observeCashBack(binding.profileBigNavCashBackAmountTextView)

        if (!viewModel16.isCashBackNew()) {
            binding.profileBigNavCashBackNewBadge.hide()
        }
    }

    private fun ProfileNavTopFragmentBinding.bindMyRewardsSection() {
        // Only false changes the layout: the big rewards row and its divider are hidden and the
        // compact row is shown. True leaves the layout as inflated.
        viewModel16.isBigRewardsItemEnabled().observe(viewLifecycleOwner) {
            if (!it) {
                profileBigNavMyRewardsItem.hide()
                profileBigNavRewardsDivider.hide()
                profileNavMyRewardsItem.show()
            }
        }
    }

    private fun ProfileNavTopFragmentBinding.bindHistoryDivider() {
        viewModel16.isHistoryDividerHidden().observe(viewLifecycleOwner) {
            // Null or false leave the divider as it is in the layout.
            if (true == it) {
                profileBigNavHistoryDivider.hide()
            }
        }
    }

    private fun ProfileNavTopFragmentBinding.bindHistoryChevronSection() {
        viewModel16.isPointsHistoryEnabled().observe(viewLifecycleOwner) {
            // When points history is disabled, only the chevron is hidden; the history row itself
            // stays visible and clickable.
            if (!it) {
                profileBigNavHistoryChevron.hide()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ProfileNavTopFragment()
    }
}
