/*
 * Shows one transaction's points breakdown in a dialog: the total, a base-points line and one row
 * per promotion bonus. The transaction is kept in the fragment arguments, so setTransactionHistory
 * must be called before the dialog is shown. onViewCreated gets the activity-scoped
 * TransactionHistoryViewModel and then fills each view. onResume later passes the same transaction
 * to showPromotions. Whether the SKU is non-track (called "diaper" here) decides which rows get an
 * asterisk and whether the not-trackable message is shown.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.TransactionHistory
import com.evriren.pgapp.pgapplication.databinding.TransactionHistoryDetailPointDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail.TransactionDetailModel
import com.evriren.pgapp.pgapplication.utilities.extensions.setBackgroundResourceIf
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class TransactionHistoryDetailPointDialog : CommonBaseFragment() {

    // Kept in the arguments, so a dialog that Android re-creates still has it.
    private val transactionHistory: TransactionHistory?
        get() = arguments?.getSerializable("transaction_history") as? TransactionHistory

    /**
     * Replaces the whole arguments bundle, so call it before the dialog is added; the getter above
     * reads the value back from there.
     */
    fun setTransactionHistory(transactionHistory: TransactionHistory) {
        arguments = Bundle().apply { putSerializable("transaction_history", transactionHistory) }
    }

    @Inject
    lateinit var transactionViewModelFactory: TransactionHistoryViewModel.Factory
    /**
     * Assigned in onViewCreated with the activity as ViewModelStore owner, so the activity's other
     * fragments get the same instance. Reading it before then throws.
     */
    lateinit var transactionViewModel: TransactionHistoryViewModel

    private val binding by viewBinding(TransactionHistoryDetailPointDialogFragmentBinding::bind)

    /**
     * Life cycle methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customAlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.transaction_history_detail_point_dialog_fragment,
        container,
        false
    ).also {
        // Lets the user cancel the dialog, for example with the back action.
        isCancelable = true
    }

    override fun onResume() {
        // Relies on transactionViewModel having been set in onViewCreated, which runs before
        // onResume.
        transactionViewModel.showPromotions(transactionHistory)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the populate calls below, which read the view model through isDiaperSku
        // or isParsingEnabled.
        activity?.also { context ->
            transactionViewModel = ViewModelProvider(
                context,
                transactionViewModelFactory
            )[TransactionHistoryViewModel::class.java]
        }

        applyContainerBackgrounds()
        showTotalPoints(transactionHistory?.points)
        populatePointsText()
        populateList()
        updateIconVisibility()
        setupDismissButton()
    }

    /**
     * Setup controls
     */

    private fun showTotalPoints(points: Double?) {
        binding.totalPointsTextView?.text = if (points != null) {
            // toInt truncates toward zero, so 12.9 shows as 12. A missing value shows an empty
            // string.
            points.toInt().toString()
        } else {
            ""
        }
    }

    private fun populatePointsText() {
        binding.diaperTitleTextView?.apply {
            // Diaper SKUs get a fixed title with an asterisk. Other SKUs put the truncated base
            // points into the [COUNT] placeholder, e.g. 40.0 becomes 40, or an empty string when
            // the value is missing.
            text = if (isDiaperSku()) {
                getTranslatedText("points_history_transaction_details_diaper") + "*"
            } else {
                val text = getTranslatedText("points_history_transaction_details_daiper_count")
                text.replace("[COUNT]", "${transactionHistory?.basePoints
                    ?.toInt() ?: ""}")
            }
        }
        // Example: "40 points". With no base points the text starts with a space.
        binding.diaperPointsTextView?.text = "${
            transactionHistory?.basePoints?.toInt() ?: ""
        } ${getTranslatedText("points_history_transaction_details_points")}"
    }

    private fun applyContainerBackgrounds() {
        binding.apply {
            // The rounded backgrounds are requested only under a custom or alternate theme.
            // Otherwise the condition passed is false.
            transactionHistoryDetailContainer.setBackgroundResourceIf(
                R.drawable.transaction_rounded_container,
                sharedViewModel.hasCustomTheme() || sharedViewModel.hasAlternateTheme()
            )
            transactionHistoryDetailBottomContainer.setBackgroundResourceIf(
                R.drawable.transaction_rounded_container_bottom,
                sharedViewModel.hasCustomTheme() || sharedViewModel.hasAlternateTheme()
            )
        }

        // A transparent window background keeps the default dialog background from showing behind
        // the rounded containers.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
    }

    private fun populateList() {
        // This flag picks the parsed or the raw promotion code for both the asterisk check and the
        // translation key.
        val previewEnabled = transactionViewModel.isParsingEnabled()
        // If there is no promotion list, the list view is left untouched.
        val promotions = transactionHistory?.transactionPromotionsList ?: return
        binding.transactionDetailListView?.setPoints(promotions.map {
            // Each promotion becomes one row. The title gets an asterisk only for a diaper SKU
            // whose code the view model treats as a promo code. The value is the truncated bonus
            // points plus the translated points word.
            TransactionDetailModel(
                title = if(isDiaperSku() && transactionViewModel.isPromoCode(if(previewEnabled) it.promotionCodeParsed else it.promotionCode))
                    getTranslatedText(if(previewEnabled) it.promotionCodeParsed else it.promotionCode) + "*"
                else
                    getTranslatedText(if(previewEnabled) it.promotionCodeParsed else it.promotionCode),
                value = "${it.bonusPointsEarned?.toInt() ?: ""} ${getTranslatedText("points_history_transaction_details_points")}"
            )
        })
    }

    /**
     * Drives the asterisks in both titles and the visibility of the not-trackable message.
     */
    private fun isDiaperSku() = transactionViewModel.isNonTrackSku(transactionHistory?.sku)

    private fun updateIconVisibility() {
        binding.codeNotTrackableMessage.isVisible = isDiaperSku()
    }

    private fun setupDismissButton() {
        // closeImageView is nullable in the binding; when it is absent, no close listener is set.
        binding.closeImageView?.setOnClickListener { dismiss() }
    }

    companion object
}
