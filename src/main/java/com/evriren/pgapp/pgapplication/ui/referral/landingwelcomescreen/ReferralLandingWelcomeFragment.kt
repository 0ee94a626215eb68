/*
 * Shows the refer-a-friend landing screen inside the home flow. onCreate gets RafViewModel from
 * the injected factory. onViewCreated shows a loader overlay and observes screenStateLiveData. On
 * a SUCCESS result, the fragment either opens an error dialog, when the DTO asks for the
 * invalid-code popup, or binds texts, images, the tracker grid, click handlers and accessibility
 * descriptions before revealing the container and tracking the view. A FAILURE result dismisses
 * the loader and passes the response to handleApiError. Share, copy and link taps each report to
 * the view model together with the DTO's screen state.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ReferAFriendWelcomeScreenFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.ScreenCallbacks
import com.evriren.pgapp.pgapplication.ui.common.components.LoaderOverlay
import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.ui.referral.RAFLandingWelcomeScreenDTO
import com.evriren.pgapp.pgapplication.ui.referral.RAFWelcomeLandingTrackerDTO
import com.evriren.pgapp.pgapplication.ui.referral.RafViewModel
import com.evriren.pgapp.pgapplication.ui.referral.RafViewModel.RafViewModelFactory
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.copyToClipboard
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.throttleClicks
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class ReferralLandingWelcomeFragment : HomeControllerFragment(), ScreenCallbacks {

    /**
     * Binds to the layout inflated in onCreateView. Every use is in onViewCreated or in callbacks
     * registered from it, so the view exists whenever it is read.
     */
    private val binding by viewBinding(ReferAFriendWelcomeScreenFragmentBinding::bind)

    /**
     * Stays null if no activity was attached in onViewCreated. Every call uses ?., so a missing
     * overlay just skips showing and dismissing.
     */
    private var loadingIndicator: LoaderOverlay? = null

    @Inject
    lateinit var rafViewModelFactory: RafViewModelFactory
    /**
     * Assigned in onCreate only when an activity is attached. The title, tracking and click code
     * all read it, so it must be set before the view is created.
     */
    private lateinit var rafViewModel: RafViewModel

    /**
     * Replaced with a new adapter on every successful render in setupTrackerList.
     */
    private lateinit var trackerAdapter: ReferralLandingAdapter

    companion object {
        @JvmStatic
        fun newInstance() = ReferralLandingWelcomeFragment().apply { setHomeInstance(true) }
    }

    /**
     * This title is reused for load tracking, error handling and the error dialog.
     */
    override fun getTitle3(): String? = rafViewModel.getScreenName(this)

    override fun observeRewardState() {
        // nothing to do here
    }

    override fun getHeaderScreenName(): String = getTranslatedText("raf_landing_screen_title")

    override fun shouldShowTierProgress(): Boolean = false

    override fun getHeaderTitleText(): String = ""

    override fun onBackClick(view: View) {
        // With more than one fragment in the host, this pops back through goBack; otherwise the
        // base class handles it. The cast assumes the host is a BaseActivity.
        if ((activity as BaseActivity).fragmentCount > 1) {
            goBack()
        } else {
            super.onBackClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // getViewModel uses the injected factory, so injection must have filled
            // rafViewModelFactory before super.onCreate returns here.
            rafViewModel = getViewModel(RafViewModel::class.java, rafViewModelFactory)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.refer_a_friend_welcome_screen_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay must exist before observeReferralState calls showLoadingState, or the loader
        // would not appear.
        initLoadingIndicator()
        observeReferralState()
        setupAccessibility()
    }

    private fun initLoadingIndicator() {
        activity?.let { loadingIndicator = LoaderOverlay(it) }
    }

    override fun showLoadingState() {
        // Besides showing the overlay, this records the screen load under the current title. It is
        // called at the start of observeReferralState.
        loadingIndicator?.show("", VerticalPosition.NONE)
        rafViewModel.trackScreenLoad(getTitle3())
    }

    private fun hideLoading() {
        // Called on both the failure path and the success path. It closes the host screen and then
        // dismisses the overlay.
        closeHostScreen()
        loadingIndicator?.dismiss()
    }

    private fun observeReferralState() {
        showLoadingState()
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // recreated view shows the loader again and registers a new observer.
        rafViewModel.screenStateLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ApiResultStateWithData.State.SUCCESS -> {
                    // Assumes a SUCCESS result always carries the DTO built by the use case. The
                    // loader is hidden inside renderReferralContent, not here.
                    renderReferralContent(result.data as RAFLandingWelcomeScreenDTO)
                }

                ApiResultStateWithData.State.FAILURE -> {
                    hideLoading()
                    // as? passes null to handleApiError when the failure data is not an
                    // ApiResponse.
                    handleApiError(getTitle3(), result.data as? ApiResponse<*>)
                }

                else -> { // irrelevant
                }
            }
        }
    }

    private fun renderReferralContent(dto: RAFLandingWelcomeScreenDTO) {
        // When showInvalidReferralCodePopup is true, apply returns the non-null DTO, so the run
        // block is skipped and only the error dialog appears. When it is false, takeIf gives null,
        // and the content is bound, the container shown, the loader hidden and the view tracked.
        dto.takeIf { it.showInvalidReferralCodePopup }
            ?.apply { showLoadFailure() }
            ?: run {
                with(binding) {
                    bindActions(dto)
                    bindLandingContent(dto)
                    container.show()
                }
                hideLoading()
                rafViewModel.trackScreenViewed(dto.screenState)
            }
    }

    private fun bindActions(dto: RAFLandingWelcomeScreenDTO) {
        tintCards()
        setupShareButtonMargins()
        // The share tap passes the DTO's invite text to the system share sheet, then records the
        // share with the referral code and screen state.
        bindTapAction(binding.inviteViaTextButton) {
            shareReferral(dto.inviteMessageText)
            rafViewModel.trackShareInvite(dto.referralCode, dto.screenState)
        }
        // Copying is tracked with true as a third argument, where the share tap above uses the
        // default.
        binding.copyMessageButton.throttleClicks {
            // The clipboard step is skipped when no context is attached, but the tracking call
            // below still runs.
            context?.let {
                it.copyToClipboard(
                    "referral_code",
                    dto.referralCode,
                    getString(R.string.raf_landing_screen_code_copy_message_alert_title),
                    0
                )
            }
            rafViewModel.trackShareInvite(dto.referralCode, dto.screenState, true)
        }
        binding.linkButton.throttleClicks {
            rafViewModel.trackWorkPrincipleClick(dto.screenState)
            openWebView(rafViewModel.termsLink2)
        }
        // Runs on every successful render, so the root view requests focus and takes the back-key
        // listener again each time.
        enableBackKeyListener(binding.root)
    }

    private fun bindLandingContent(dto: RAFLandingWelcomeScreenDTO) {
        with(binding) {
            ViewUtils.setHtmlText(rafInviteFriendDescription, dto.description)
            // This text is always set. Whether it shows depends on
            // allFriendsScannedDescriptionVisibility, which is assigned below.
            ViewUtils.setHtmlText(
                allFriendsScannedDescription,
                getTranslatedText("raf_landing_screen_friends_registered_more_description")
            )
            rafLandingScreenTopTitle.text = dto.title
            earnedSoFarTitle.text = dto.earnedSoFarLabel
            friendsRegistered.text = dto.friendsRegisteredLabel
            friendsScanned.text = dto.friendsScannedLabel
            rafGuideImage.loadImage(dto.rafProcessGuideImageURL)
            rafGuideImage.visibility = dto.rafProcessGuideImageVisibility
            referralCodeLabel.text = dto.referralCode
            referralCodeCardView.visibility = dto.showReferralCodeSectionVisibility
            allFriendsScannedDescription.visibility = dto.allFriendsScannedDescriptionVisibility
            inviteViaTextButton.setText(dto.inviteFriendCTAText)
            setupTrackerList(dto.trackerData)
            setImageDescriptionFromUrl(dto.rafProcessGuideImageURL, rafGuideImage)
        }
        // These descriptions read back the texts just assigned in the with block, so they must run
        // after it.
        setProgressCardDescription(binding)
        setReferralCardDescription(binding)
        setCopyButtonDescription(binding)
        setShareButtonDescription(binding)
        focusContentViews(binding)
    }

    private fun focusContentViews(binding: ReferAFriendWelcomeScreenFragmentBinding) {
        // Hands these views to focusViews in top-to-bottom screen order, from the back image to
        // the link button.
        arrayListOf<View>(
                binding.backImage,
                binding.scrollView,
                binding.rafLandingScreenTopTitle,
                binding.rafInviteFriendDescription,
                binding.rafTrackerStateCardView,
                binding.rafGuideImage,
                binding.referralCodeCardView,
                binding.copyMessageButton,
                binding.inviteViaTextButton,
                binding.linkButton
            ).focusViews(
            5000L,
            6000L
        )
    }

    // Handles the hardware back key while the root view has focus.
    private fun enableBackKeyListener(view: View) {
        // Making the root focusable in touch mode lets it take focus, so key events reach the
        // listener set below.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { keyView, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackClick(keyView)
                true
            } else {
                false
            }
        }
    }

    private fun showLoadFailure() {
        // Reached when the DTO asks for the invalid-code popup. The dialog is shown only if the
        // host is a HomeActivity; otherwise only the loader is hidden.
        hideLoading()
        (activity as? HomeActivity)?.showErrorDialog(
            getTitle3(),
            getTranslatedText("common_request_failed_description"),
            "",
            "",
            -1
        )
    }

    private fun shareReferral(message: String) {
        // A plain-text ACTION_SEND intent carries the message. Wrapping it in createChooser with a
        // null title brings up the system chooser.
        val shareIntent = Intent().apply {
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_SEND
        }
        // When the fragment is detached, activity is null and nothing opens, although the caller
        // still records the share.
        activity?.startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun tintCards() {
        binding.rafTrackerStateCardView.setOutlineShadowColor(R.color.cyan)
        binding.referralCodeCardView.setOutlineShadowColor(R.color.cyan)
    }

    private fun setCopyButtonDescription(binding: ReferAFriendWelcomeScreenFragmentBinding) {
        binding.copyMessageButton.contentDescription =
            getTranslatedText("axe_raf_landing_screen_code_copy_action")
    }

    private fun setShareButtonDescription(binding: ReferAFriendWelcomeScreenFragmentBinding) {
        binding.inviteViaTextButton.contentDescription =
            getTranslatedText("raf_landing_screen_native_share_button")
    }

    private fun setProgressCardDescription(binding: ReferAFriendWelcomeScreenFragmentBinding) {
        // Joins the three progress texts with commas so the card is read as one item: "A", "B" and
        // "C" become "A,B,C".
        val description = listOf(
            binding.earnedSoFarTitle.text, binding.friendsRegistered.text,
            binding.friendsScanned.text
        ).joinToString(",")
        binding.rafTrackerStateCardView.contentDescription = description
    }

    private fun setReferralCardDescription(binding: ReferAFriendWelcomeScreenFragmentBinding) {
        // yourReferralCodeTitle keeps its layout text; only the code label comes from the DTO.
        val description = listOf(
            binding.yourReferralCodeTitle.text,
            binding.referralCodeLabel.text
        ).joinToString(",")
        binding.referralCodeCardView.contentDescription = description
    }

    private fun setupAccessibility() {
        // Runs once per view from onViewCreated, before any data arrives, so the roles are in
        // place before content is bound.
        ViewCompat.setAccessibilityDelegate(
            binding.rafTrackerStateCardView,
            CustomRoleAccessibilityDelegate(getTranslatedText("axe_role_progress_tracker"), true)
        )

        ViewCompat.setAccessibilityDelegate(
            binding.rafGuideImage,
            CustomRoleAccessibilityDelegate(getTranslatedText("axe_role_image"), true)
        )
        // The copy control is announced with the class name of Button.
        ViewCompat.setAccessibilityDelegate(
            binding.copyMessageButton,
            ClassNameAccessibilityDelegate(Button::class.java.name)
        )
        ViewCompat.setAccessibilityDelegate(
            binding.linkButton,
            CustomRoleAccessibilityDelegate(getTranslatedText("axe_role_button"))
        )
    }

    private fun setupTrackerList(list: List<RAFWelcomeLandingTrackerDTO>) {
        // Each render builds a new adapter over the DTO's tracker list, replacing the previous
        // one.
        trackerAdapter = ReferralLandingAdapter(list)
        binding.friendsTrackerList.apply {
            // The grid has five columns. Nested scrolling is off, so the grid does not scroll on
            // its own inside the screen's scroll view.
            layoutManager = GridLayoutManager(this.context, 5)
            isNestedScrollingEnabled = false
            adapter = trackerAdapter
        }
    }

    private fun setupShareButtonMargins() {
        // Only the third margin argument gets large_space; the other three are zero.
        binding.inviteViaTextButton.setMargins(
            0f,
            0f,
            getFragmentDimension(R.dimen.large_space),
            0f
        )
    }
}
