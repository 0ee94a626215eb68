package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.pgapplication.databinding.ContentfulRetailerSelectionDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.applyInsetsPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.setButtonImageIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setButtonTintIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setPadding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.google.android.material.internal.ViewUtils
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * A dialog fragment that displays a list of retailers for the user to choose from during the
 * catalogue redemption process.
 *
 * This fragment is responsible for:
 * - Displaying the list of retailers using a RecyclerView
 * - Handling retailer selection
 * - Tracking user analytics
 * - Passing the selected retailer on to the next redemption step
 *
 */
class RetailerSelectionDialogFragment : CommonBaseFragment() {

    /**
     * Available retailer adapter for Displays a list of retailers from which the user can select
     * upon redeeming rewards from catalogue
     */
    @Inject
    lateinit var retailerSelectorAdapter: RetailerAdapter
    lateinit var redemptionViewModel: RedemptionViewModel

    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so it is shared with the
     * host activity; touching it before onViewCreated throws.
     */
    private val binding by viewBinding(ContentfulRetailerSelectionDialogFragmentBinding::bind)

    /**
     * Binds the concrete selected retailer back to the redemption flow and starts the relevant next step.
     */
    private fun onRetailerSelected(item: RetailerListItem) {
        // The retailer is stored before either next step starts, because both the bottom sheet and
        // the activity read the selection from this shared view model.
        redemptionViewModel.setSelectedRetailer(item)
        dismiss()
        // The next step is chosen only after this dialog is dismissed, so the two never show at
        // once.
        if (redemptionViewModel.getCatalogueConfiguration().showOptimizedRedemptionFlow) {
            showPlaceOrderSheet()
        } else {
            openCatalogueActivity()
        }
    }

    /**
     * Opens the host activity after retailer selection when the optimized flow is disabled.
     */
    private fun openCatalogueActivity() {
        // When the fragment is already detached, activity is null and nothing opens.
        activity?.let { CatalogueContentfulActivity.launchForResult(it, 0) }
    }

    private fun showPlaceOrderSheet() {
        // The sheet is shown on parentFragmentManager, so it stays up after this dialog is
        // dismissed. It reads the callbacks the opener of this dialog handed to the shared view
        // model.
        PlaceMyOrderBottomSheet().show(parentFragmentManager, "place_my_order_bottom_sheet")
    }

    /**
     * Binds retailer click and close actions to their matching view targets.
     */
    private fun setupClickListeners(binding: ContentfulRetailerSelectionDialogFragmentBinding) {
        binding.closeIcon.setOnClickListener {
            // The close event is logged only when a reward is set, with an empty value.
            redemptionViewModel.getCatalogueReward()?.let { reward ->
                logRedemptionEvent(reward, "close_screen", "")
            }
            this.dismiss()
        }

        this.retailerSelectorAdapter.onItemClick = { retailerListItem, position ->
            this.redemptionViewModel.let {
                // Selection, including dismissal, runs before tracking; the reward logged is read
                // from the view model afterwards.
                this.onRetailerSelected(retailerListItem)

                it.getCatalogueReward()?.let { reward ->
                    this.logRedemptionEvent(
                        reward = reward,
                        action = retailerListItem.name.coalesceNullable(),
                        value = retailerListItem.retailerId.coalesceNullable()
                    )
                }
            }
        }
    }

    /**
     * Applies tablet-specific styling to the close icon.
     */
    private fun styleCloseIcon() {
        // Both calls share one tablet condition, so on phones the close icon keeps its tint and
        // image.
        binding.closeIcon.setButtonTintIf(
            resId = R.color.transparent,
            predicate = ConfigUtils.isTablet()
        )
        binding.closeIcon.setButtonImageIf(
            resId = R.drawable.ic_close,
            predicate = ConfigUtils.isTablet()
        )
    }

    /**
     * Loads the retailers for the current reward and attaches the adapter to the list.
     */
    private fun bindRetailers(binding: ContentfulRetailerSelectionDialogFragmentBinding) {
        // With no reward, the list is neither filled nor given its adapter, and stays empty.
        redemptionViewModel.getCatalogueReward()?.let { reward ->
            populateRetailers(reward = reward)
            // The listener is added before the adapter is attached, so it measures the list after
            // the new items are laid out.
            addLayoutListener(binding)
            binding.retailersRecyclerView.adapter = this.retailerSelectorAdapter
        }
    }

    /**
     * Returns the dialog theme for the retailer selector.
     */
    override fun getTheme(): Int {
        return R.style.ContentfulRetailerSelectorListDialogTheme
    }

    /**
     * Gives the dialog window a white background and inflates the retailer selection layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skipped when no dialog exists, as with a null dialog or window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return inflater.inflate(
            R.layout.contentful_retailer_selection_dialog_fragment,
            container,
            false
        )
    }

    /**
     * Rebinds retailer data when the retailer dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, refilling the list and adding a new one-shot layout listener each
        // time.
        bindRetailers(binding = this.binding)
    }

    /**
     * Resolves the shared redemption view model and sets up listeners, styling and accessibility.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the click listeners and onResume, which read this view model.
        redemptionViewModel = ViewModelProvider(requireActivity())[RedemptionViewModel::class.java]
        this.hideRootContent()
        this.setupClickListeners(binding = this.binding)
        this.styleCloseIcon()
        this.animateEntrance()
    }

    /**
     * Applies inset padding to the root layout.
     */
    private fun hideRootContent() {
        binding.root.applyInsetsPadding()
    }

    /**
     * Resolves and displays the retailer options available for the selected reward.
     */
    private fun populateRetailers(reward: CatalogueReward) {
        retailerSelectorAdapter.updateItems(
            this.redemptionViewModel.getRetailerSelectionData(reward)
        )
    }

    /**
     * Sets the list's bottom padding once laid out, depending on whether the content can scroll.
     */
    private fun addLayoutListener(binding: ContentfulRetailerSelectionDialogFragmentBinding) {
        binding.retailersRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.retailersRecyclerView.setPadding(
                    bottom = resources.getDimension(
                        if (!binding.nestedScrollView.canScrollVertically(1) && !binding.nestedScrollView.canScrollVertically(
                                -1
                            )
                        ) {
                            R.dimen.catalogue_retailer_dialog_bottom_spacing
                        } else {
                            R.dimen.catalogue_retailer_dialog_bottom_spacing_scrollable
                        }
                    ).toInt()
                )
                // Removed after the first pass so padding is set once; keeping it would re-run on
                // every layout, including those the padding change triggers.
                ViewUtils.removeOnGlobalLayoutListener(binding.retailersRecyclerView, this)
            }
        })
    }

    /**
     * Sets the close icon's content description and applies focus handling to the dialog's views.
     */
    private fun animateEntrance() {
        binding.closeIcon.contentDescription = translate("accessibility_close")
        listOf(
            binding.root,
            binding.closeIcon,
            binding.chooseRetailerText,
            binding.retailersRecyclerView
        ).focusViews()
    }

    /**
     * Tracks retailer-selection interactions with the reward and selected retailer context.
     */
    private fun logRedemptionEvent(
        reward: CatalogueReward,
        action: String,
        value: String
    ) {
        // actionRegion is always "retailer_selection" from getScreenName.
        redemptionViewModel.trackRetailerSelected(
            s2 = action,
            s3 = getTitle3(),
            rewardName = reward.name.coalesceNullable(),
            rewardId = reward.id.coalesceNullable(),
            retailerId = value
        )
    }

    /**
     * Returns the analytics title used for this dialog's tracked interactions.
     */
    override fun getTitle3(): String = "retailer_selection"
}
