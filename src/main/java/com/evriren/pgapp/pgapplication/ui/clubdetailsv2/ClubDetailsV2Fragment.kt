package com.evriren.pgapp.pgapplication.ui.clubdetailsv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ClubDetailV2LayoutBinding
import com.evriren.pgapp.pgapplication.ui.clubdetails.BaseClubDetailsFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Fragment for displaying detailed information about the club program.
 *
 * Features:
 * - How-to-earn information
 * - Rewards catalogue preview
 * - Tracking for section visibility
 */
class ClubDetailsV2Fragment : BaseClubDetailsFragment() {

  private val binding by viewBinding(ClubDetailV2LayoutBinding::bind)

  /**
   * These flags live on the fragment rather than the view, so each section is reported at most
   * once per fragment instance.
   */
  private var hasTrackedHowToEarn = false
  private var hasTrackedRewards = false
  private var hasScrolled = false

  companion object {
    @JvmStatic
    fun newInstance() = ClubDetailsV2Fragment()
  }

  // region Lifecycle Methods

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.club_detail_v2_layout, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpInsets()

    observeOffers()
    bindClicks()
    updateContentDescriptions()
  }

  override fun onResume() {
    super.onResume()
    valueAdvertisingViewModel.trackScreen(getTitle3())
  }
  // endregion

  // region Setup Methods
  /**
   * Sets up insets for the fragment's layout to accommodate system windows like the status bar.
   * This method adjusts the padding of the layout to ensure that the content is not obscured
   * by system UI elements.
   */
  private fun setUpInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)

      // Insets are consumed here, so child views don't receive them and pad a second time.
      WindowInsetsCompat.CONSUMED
    }
  }

  private fun setUpContent() {
    val viewModel = valueAdvertisingViewModel
    childFragmentManager.commit {
      // This tag must match the lookup in collectSectionViews, or the info views are left out of
      // tracking.
      replace(R.id.clubDetails, ClubDetailsV2InfoFragment.create(), "INFO_FRAGMENT")
    }
    // When rewards are disabled the catalogue is never added, so its lookup returns null and its
    // views are skipped.
    if (sharedViewModel.isRewardSystemActive()) {
      childFragmentManager.commit {
        replace(R.id.explorePampersClub, ClubDetailsV2RewardsCatalogueFragment.newInstance(), "CATALOGUE_FRAGMENT")
      }
    }

    binding.placeHolderLayout.hide()
    binding.scrollView.show()

    // Starting from the top means hasScrolled only turns true after the user moves the content.
    binding.scrollView.smoothScrollTo(0, 0)
    binding.scanStickyCTALayout.show()

    // Track visible sections once the user has scrolled
    binding.scrollView.viewTreeObserver.addOnScrollChangedListener { onScrollChanged(binding) }

    // Track section views once layout has settled
    binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The listener removes itself, so the delayed check runs once after the first layout.
        binding.scrollView.postDelayed({ if (view != null) trackSectionViews() }, 100)
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
    updateContentDescriptions()
    // The child commits above are asynchronous. The delay gives them time to run before the
    // fragments are looked up by tag.
    binding.scrollView.postDelayed({ if (view != null) startTracking(collectSectionViews()) }, 300)
  }

  private fun onScrollChanged(binding: ClubDetailV2LayoutBinding) {
    if (!hasScrolled) {
      // The first scroll away from the top only arms tracking. Later scroll events check section
      // visibility.
      hasScrolled = binding.scrollView.scrollY > 0
    } else {
      trackSectionViews()
    }
  }

  private fun startTracking(list: List<View>) {
    list.focusViews(5000L, 5000L)
  }

  // endregion

  // region Content Methods
  /**
   * Collects all section views that are eligible for tracking.
   */
  private fun collectSectionViews(): List<View> {
    val fragments = mutableListOf<View>()
    // Order matters: header views first, then info, catalogue and finally the sticky scan button.
    fragments.addAll(getHeaderViews())
    // Retrieve child fragments instances
    val infoFragment =
      childFragmentManager.findFragmentByTag("INFO_FRAGMENT") as? ClubDetailsV2InfoFragment
    val rewardsFragment =
      childFragmentManager.findFragmentByTag("CATALOGUE_FRAGMENT") as? ClubDetailsV2RewardsCatalogueFragment

    // Add views from info fragment if available
    infoFragment?.accessibleViews?.let { fragments.addAll(it) }

    rewardsFragment?.trackableViews?.let { fragments.addAll(it) }
    fragments.add(binding.scanStickyCTA)
    return fragments
  }

  /**
   * Returns views that should be included in tracking, specifically the root and the header layout.
   */
  private fun getHeaderViews(): List<View> = listOf(binding.root, binding.headerLayout)

  fun dismissDialog() = dismiss()
  // endregion

  // region Data and Interaction Methods

  /**
   * Observes offers from the value advertising view model and handles the state accordingly.
   */
  private fun observeOffers() {
    showProgressDialog()
    sharedViewModel.deepLinkHandler.lastVisitedScreen = getTitle3()
    val viewModel = valueAdvertisingViewModel
    viewModel.loadAdvertisements(ValueAdvertiseType.ONBOARDING_W_OFFERS).observe(viewLifecycleOwner) { response ->
      val apiResponse = response as ApiResponse<*>?
      if (apiResponse?.isSuccessful == true && apiResponse.data != null) {
        // Data loaded successfully
        if (viewModel.hasClubDetailsOffers()) {
          setUpContent()
          dismissProgress()
        } else {
          // A successful response with no offers is still shown as an error, with no response
          // passed along.
          handleResponse(getTitle3(), null)
        }
      } else {
        // API call failed, show error
        handleResponse(getTitle3(), apiResponse)
      }
    }
  }

  /**
   * Handles the response from the API, showing appropriate UI based on success or error.
   */
  private fun handleResponse(screenName: String, apiResponse: ApiResponse<*>?) {
    dismissProgress()
    // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
    sharedViewModel.getErrorDialogDismissed().observe(viewLifecycleOwner) { dismissDialog() }
    showApiError(screenName, apiResponse)
  }
  // endregion

  // region Utility Methods

  /**
   * Updates content descriptions for accessibility purposes.
   */
  private fun updateContentDescriptions() {
    binding.clubDetailsHeading.contentDescription = "${binding.clubDetailsHeading.text}, ${translate("axe_pclub_details_v2_heading")}"
    binding.scanStickyCTA.contentDescription = translate("club_details_v2_screen_scanning_cta_title")
  }

  /**
   * Binds click listeners for UI components.
   */
  private fun bindClicks() {
    // throttleFirst drops repeat taps within 500 ms, so a double tap dismisses only once.
    RxView.clicks(binding.closeIcon).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
      .subscribe { dismissDialog() }

    RxView.clicks(binding.scanStickyCTA).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // The click is tracked before the dialog is dismissed.
        valueAdvertisingViewModel.trackDetailsAction("scan_now")
        dismissDialog()
        dismissKeyboard()
      }
  }

  /**
   * Track section views based on visibility.
   */
  private fun trackSectionViews() {
    val scrollView = binding.scrollView
    // Track clubDetails view
    if (!hasTrackedHowToEarn && ViewUtils.isViewVisiblePercent(scrollView, binding.clubDetails, 50)) {
      hasTrackedHowToEarn = true
      valueAdvertisingViewModel.trackImpression("how_to_earn")
      // The balance booster info is tracked together with the how-to-earn section
      valueAdvertisingViewModel.trackImpression("balance_booster_info")
    }

    // Track explorePampersClub view
    if (!hasTrackedRewards && ViewUtils.isViewVisiblePercent(scrollView, binding.explorePampersClub, 50)) {
      hasTrackedRewards = true
      valueAdvertisingViewModel.trackImpression("rewards_catalog")
    }
  }

  // endregion

  override fun getTheme() = R.style.ValueRevolutionBottomTopDialogTheme

  override fun getTitle3() = "club_app_details"

}
