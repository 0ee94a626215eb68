/*
 * Shows the scanning preselector: one card per option from the view model, a header with a close
 * button, and a help link. onViewCreated sets up the header, which clears the focus list, then
 * builds the option cards, binds clicks, gives the help link its accessibility role and applies
 * focus. The focus list therefore ends up as header, each card's views, then the help link.
 * Selecting a card routes to QR scanning, manual entry or a restarted scan, depending on the tag
 * and on whether QR scanning is available.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.evriren.pgapp.api.models.abbyy.PreSelectorOption
import com.evriren.pgapp.pgapplication.databinding.FragmentScanningPreselectorBinding
import com.evriren.pgapp.pgapplication.ui.common.components.PreselectionItemView
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ScanningPreselectorFragment : ScanningBaseFragment() {
  private val mainBinding by viewBinding(FragmentScanningPreselectorBinding::bind)
  /**
   * Holds views in accessibility focus order. It is rebuilt each time the view is created because
   * setupHeader clears it first.
   */
  private val focusableViews = arrayListOf<View>()
  /**
   * Kept as a field so the listener can unregister itself after the first layout pass.
   */
  private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

  companion object {
    @JvmStatic
    fun newInstance(): ScanningPreselectorFragment = ScanningPreselectorFragment()
  }

  private fun addOptionFocusables(view: PreselectionItemView) {
    with(view.binding) {
      focusableViews.add(this.mainHeadingTextView)
      focusableViews.add(this.preselectionItemHeading)
      focusableViews.add(this.preselectionItemImageView)
    }
  }

  private fun setupHeader() {
    with(mainBinding.headerWithCloseButton) {
      focusableViews.clear()
      focusableViews.add(this.backArrowImageView)
      focusableViews.add(this.titleTextView)
      this.closeImageView.contentDescription = getTranslatedText("axe_cross_button")
      focusableViews.add(this.closeImageView)
    }
  }

  private fun populateOptions() {
    mainBinding.headerWithCloseButton.setTitleFontAndColor(
      R.string.scanning_doodle_header_font,
      getFragmentDimension(R.dimen.small_extra_large_text_size),
      R.color.dusk_blue)
    // The !! throws if the view model returns null. An empty list adds no cards, but the layout
    // listener is still registered.
    val preSelectorOptions: List<PreSelectorOption> = scanViewModel.getOcrLanguages()!!
    if (preSelectorOptions.isNotEmpty()) {
      for (option in preSelectorOptions) {
        val view = PreselectionItemView.create(requireContext())
        val heading = getTranslatedText(option.heading)
        view.setHeading(heading, option.icon)
        val title = getTranslatedText(option.title)
        view.setTitle(title)
        view.loadImage(option.imageURL)
        view.bindClickListeners(option.tag) { tag -> onOptionTagSelected(tag) }
        mainBinding.preSelectorItemsContainer.addView(view.binding.root)
        addOptionFocusables(view)
      }
    }
    // Child heights are only known after layout, so the size check waits for the first global
    // layout pass.
    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustSheetHeights() }
    val observer = mainBinding.scrollView.viewTreeObserver
    observer.addOnGlobalLayoutListener(globalLayoutListener)
  }

  /**
   * The listener removes itself first so the check runs once. If the container is taller than its
   * cards combined, for example an 800 px container holding three 200 px cards, the root and
   * scroll view switch to WRAP_CONTENT.
   */
  private fun adjustSheetHeights() {
    mainBinding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    val totalHeight = totalChildHeight()
    if (mainBinding.preSelectorItemsContainer.height > totalHeight) {
      val rootTarget = mainBinding.rootContainer.layoutParams
      rootTarget.height = ViewGroup.LayoutParams.WRAP_CONTENT
      mainBinding.rootContainer.layoutParams = rootTarget
      val scrollTarget = mainBinding.scrollView.layoutParams
      scrollTarget.height = ViewGroup.LayoutParams.WRAP_CONTENT
      mainBinding.scrollView.layoutParams = scrollTarget
    }
  }

  private fun totalChildHeight(): Int {
    var height = 0
    for (itemVal in 0 until mainBinding.preSelectorItemsContainer.childCount) {
      height += mainBinding.preSelectorItemsContainer.getChildAt(itemVal).height
    }
    return height
  }

  /**
   * The tags match the ScanningStickerType constant names; any other tag only tracks the screen
   * and resets image flags. With QR scanning available, each option opens the scanning flow or
   * manual entry, and the reward-code and wipes choices disable the scanning flow first. Otherwise
   * each restarts or switches the scan and then records the selected type in the view model.
   */
  private fun onOptionTagSelected(tag: Any?) {
    scanViewModel.trackPreselectorScreen()
    scanViewModel.resetImageFlags()
    when (tag) {
      "STICKER_WITH_QR_CODE" -> {
        if (scanViewModel.isQrScanAvailable()) {
          scanViewModel.trackQrCodeCameraCta()
          openScanningFlow(true, false)
        } else {
          restartDiapersScan()
          scanViewModel.selectQrSticker()
        }
      }
      "STICKER_WITH_REWARD_CODE" -> {
        if (scanViewModel.isQrScanAvailable()) {
          scanViewModel.setScanningFlowEnabled(false)
          openScanningFlow(true, false)
        } else {
          restartScanWithoutReset()
          scanViewModel.selectRewardCodeSticker()
        }
      }
      "WIPES_PACK" -> {
        if (scanViewModel.isQrScanAvailable()) {
          scanViewModel.setScanningFlowEnabled(false)
          openManualEntry(true)
        } else {
          switchToWipesManual()
          scanViewModel.selectWipesPack()
        }
      }
    }
  }

  private fun bindClickListeners() {
    val scanViewModel = this.scanViewModel
    // Closing finishes the activity, then tracks the close event.
    mainBinding.headerWithCloseButton.closeImageView.setOnClickListener {
      finishActivity()
      scanViewModel.trackReadyToScanClosed()
    }
    // With QR scanning available, help opens the no-wipes code help screen. Otherwise it restarts
    // the preselector with the help tabs shown.
    mainBinding.tapForHelpTextView.setOnClickListener {
      scanViewModel.trackWhereIsCodeClicked()
      if (this.scanViewModel.isQrScanAvailable()) pushFragment(NoWipesCodeHelpFragment.newInstance())
      else closeScreen()
    }
  }

  private fun closeScreen() {
    startPreselector()
    scanViewModel.showHelpTabs()
  }

  /**
   * Lets screen readers announce the help text with a link role.
   */
  private fun applyAccessibilityRole() {
    ViewCompat.setAccessibilityDelegate(
      mainBinding.tapForHelpTextView,
      CustomRoleAccessibilityDelegate(getTranslatedText("axe_role_link")))
  }

  override fun getTitle3(): String = scanViewModel.getPreselectorScreenName()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? =
    inflater.inflate(R.layout.fragment_scanning_preselector, container, false)

  override fun onResume() {
    super.onResume()
    scanViewModel.trackScanIntroOnce()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupHeader()
    populateOptions()
    bindClickListeners()
    applyAccessibilityRole()
    // Added last so the help link comes after the option cards in focus order.
    focusableViews.add(mainBinding.tapForHelpTextView)
    focusableViews.focusViews()
  }
}
