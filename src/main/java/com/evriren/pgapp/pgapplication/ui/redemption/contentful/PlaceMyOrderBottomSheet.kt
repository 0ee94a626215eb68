package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.evriren.pgapp.pgapplication.ui.common.bottomsheet.BaseBottomSheetFragment
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.evriren.pgapp.pgapplication.ui.composeutils.font.getFont
import com.evriren.pgapp.pgapplication.ui.composeutils.text.StyledAnnotatedText
import com.evriren.pgapp.pgapplication.ui.composeutils.text.StyledText
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.formatPrice
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.getNavigationBarHeight
import com.evriren.pgapp.pgapplication.utilities.extensions.orDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholder
import com.pg.clubpampers.android.pl.R

class PlaceMyOrderBottomSheet : BaseBottomSheetFragment() {

    companion object {}

    // The opener hands the API callbacks to this shared view model before showing the sheet.
    private val redemptionViewModel: RedemptionViewModel by activityViewModels()

    //region Lifecycle 'onCreateView'
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PlaceMyOrderScreen()
            }
        }
    }
    //endregion

    //region Lifecycle 'onResume'
    override fun onResume() {
        super.onResume()
        trackScreenView()
    }
    //endregion

    //region Compose UI rendering
    /**
     * This is the main wrapper for the entire bottom sheet.
     * - Uses ModalBottomSheet whose state never moves to hidden.
     * - Shows the custom drag handle and the bottom filler box when needed.
    **/
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PlaceMyOrderScreen() {
        // Swipe-to-hide is refused because confirmValueChange rejects SheetValue.Hidden, and
        // skipPartiallyExpanded opens the sheet fully expanded. The close icon and the order CTA
        // call dismiss() directly, so they still close it.
        ModalBottomSheet(
            onDismissRequest = { dismiss() },
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden }
            ),
            dragHandle = {
                CustomModalBottomSheetHandle()
            },
        ) {
            // The filler box is composed after the content so it always sits below the CTA at the
            // bottom of the sheet.
            PlaceMyOrderUI()
            BuildBottomNavBoxIfNeeded()
        }
    }

    /**
     * This manages the layout using a BoxWithConstraints.
     */
    @Composable
    fun PlaceMyOrderUI() {
        BoxWithConstraints {
            // Orientation is judged from the incoming constraints, not the device setting, so a
            // wide window counts as landscape. In that case the column fills the height and gets a
            // 16dp top padding.
            val isLandscape = maxWidth > this.maxHeight

            // Filling the height and setting top padding for tablet landscape
            val modifier = Modifier.fillMaxWidth()
                .then(
                    if (isLandscape) {
                        Modifier.fillMaxHeight()
                    } else {
                        Modifier
                    }
                )
                .background(colorResource(id = R.color.white))
                .padding(
                    start = 16.dp,
                    top = if (isLandscape) 16.dp else 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )

            Column(
                modifier = modifier
            ) {

                // Cross tap icon
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_button),
                        contentDescription = closeButtonLabel(),
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .clickable {
                                trackCtaClick("screen_closed")
                                dismiss()
                            }
                    )
                }

                // A LazyColumn keeps the summary, note and CTA scrollable when the sheet is taller
                // than the available height.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        top = 8.dp,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    item {
                        val titleModifier = Modifier

                        // Title
                        StyledText(
                            text = readyToRedeemText(),
                            textStyle = getTextStyle(TextStyleUtils.getRewardNameTextStyle()),
                            modifier = titleModifier,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        ShowPointsSection()

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // The CTA first tracks the click while the selected reward is still set, then
                    // dismisses, then opens the confirmation sheet.
                    item {
                        val modifier = Modifier.fillMaxWidth()
                            .padding(vertical = 16.dp)
                        // Spend Note (Nice to have) UI
                        Box(
                            modifier = modifier
                                .background(
                                    color = colorResource(
                                        id = getNoteBgColor()
                                    ),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .border(1.dp,color = colorResource(
                                    id = getNoteBorderColor()
                                ), shape = RoundedCornerShape(8.dp))
                                .padding(16.dp)
                        ) {
                            StyledAnnotatedText(
                                annotatedString = buildPlaceMyOrderNote(),
                                textStyle = getTextStyle(TextStyleUtils.getNoteTextStyle())
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // Bottom UI
                        Button(
                            onClick = {
                                trackCtaClick("submit_redemption_order")
                                dismiss()
                                proceedToOrderConfirmation()
                            },
                            modifier = Modifier.fillMaxWidth()
                                .height(48.dp)
                                .semantics(mergeDescendants = true) {}
                                .testTag("catalogue_rewards_place_order_bottom_sheet_place_my_order_cta"),
                            colors = ButtonDefaults.buttonColors(colorResource(R.color.coral)),
                            content = {
                                StyledText(
                                    textKey = "catalogue_rewards_place_order_bottom_sheet_place_my_order_cta",
                                    textStyle = getCtaTextStyle(),
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    // Show reward specific ui
    @Composable
    private fun ShowRewardUI() {
        // Show Current Balance : Get points balance from VM
        BalanceRow(
            label = "catalogue_rewards_place_order_bottom_sheet_current_balance",
            amount = currentBalanceText()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Show Reward Cost : Get reward points from VM
        BalanceRow(
            label = "catalogue_rewards_place_order_bottom_sheet_reward_cost",
            amount = getRewardCostText()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Show Divider
        Divider(
            modifier = Modifier
                .padding(vertical = 8.dp),
            color = colorResource(id = getDividerColor())
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Show Remaining Balance
        BalanceRow(
            label = "catalogue_rewards_place_order_bottom_sheet_remaining_balance",
            amount = getRemainingBalanceText()
        )
    }

    @Composable
    private fun ShowFreeRewardUI() {
        // Show Current Balance : Get points balance from VM
        BalanceRow(
            label = "catalogue_rewards_place_order_bottom_sheet_current_balance",
            amount = currentBalanceText()
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Show Divider
        Divider(
            modifier = Modifier
                .padding(vertical = 8.dp),
            color = colorResource(id = getDividerColor())
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Show Free Reward Text
        StyledAnnotatedText(
            annotatedString = buildFreeRewardText(),
            textStyle = getTextStyle(TextStyleUtils.getFreeRewardTextStyle())
        )
    }

    @Composable
    private fun ShowPointsSection() {
        // The comparison is exact: only a reward costing exactly 0.0 points gets the free layout,
        // which has no cost or remaining-balance rows. Any other value, including fractions, shows
        // the full breakdown.
        if (redemptionViewModel.getRewardPrice() == 0.0)
            ShowFreeRewardUI()
        else
            ShowRewardUI()
    }

    @Composable
    private fun ShowCoinUI() {
        // The coin icon is only shown when amounts are not displayed with a currency
        if (!redemptionViewModel.shouldShowCurrency()) {
            Spacer(modifier = Modifier.width(4.dp))
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .padding(bottom = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // The 24dp box loses 4dp to bottom padding, leaving 20dp of height, so the 20dp
                // icon fills it and sits slightly raised against the amount text.
                val rewardIconSize = 20.dp
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_stars_24),
                    contentDescription = getTranslatedText("axe_catalogue_rewards_place_order_bottom_sheet_points"),
                    modifier = Modifier
                        .size(rewardIconSize),
                    tint = Color.Unspecified
                )
            }
        }
    }

    /**
     * BalanceRow is a reusable composable for showing a label and an amount in a row.
     *   - `label`: translation key of the text for the left side
     *   - `amount`: text for the right side (like "500 Points")
     */
    @Composable
    fun BalanceRow(
        label: String,
        amount: String
    ) {
        // mergeDescendants makes the label and amount be read as one accessibility node, e.g.
        // "Current balance, 500".
        val rowModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .semantics(mergeDescendants = true) {}

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            StyledText(
                textKey = label,
                textStyle = getTextStyle(TextStyleUtils.getBalanceRowLabelTextStyle()),
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                StyledText(
                    text = amount,
                    textStyle = getTextStyle(TextStyleUtils.getBalanceRowAmountTextStyle()),
                )
                //Show Coin UI
                ShowCoinUI()
            }
        }
    }

    /**
     * This function draws a filler box at the bottom only for phones running Android 9 (API level 28).
    */
    @Composable
    private fun BuildBottomNavBoxIfNeeded() {
        // Height starts at 0, so on the first frame the filler takes no space. After layout it is
        // set from the display helper and the state change recomposes the box at the new height.
        // Later layouts that return the same number don't recompose again.
        var height by remember { mutableStateOf(0) }
        // The filler exists only on API 28 (Android 9). On every other level nothing is composed
        // here.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .onGloballyPositioned {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                            // The helper's integer is applied as dp units in the height modifier
                            // below.
                            height =
                                requireContext().getNavigationBarHeight()
                        }
                    }
                    .height(height.dp).background(
                        color = Color.White
                    )
            )
        }
    }

    /**
     * Just a basic styled handle at the top to indicate the modal.
    */
    @Composable
    fun CustomModalBottomSheetHandle() {
        // clearAndSetSemantics with an empty block hides the handle from screen readers, since it
        // only signals a draggable sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .clearAndSetSemantics {
                },
            contentAlignment = Alignment.Center,
        ) {
            // Width 49dp and height 4dp with a 2dp corner radius (half the height) give a pill
            // shape.
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.general_space),
                        bottom = dimensionResource(R.dimen.large_space)
                    )
                    .width(49.dp)
                    .height(4.dp)
                    .clip(shape = RoundedCornerShape(2.dp))
                    .background(color = colorResource(id = R.color.bottom_up_sheet_handle_color))
            )
        }
    }
    //endregion

    //region Text and Label Getters
    /**
     * Returns the accessibility label for the close button.
    */
    private fun closeButtonLabel(): String {
        return getTranslatedText("axe_catalogue_rewards_place_order_bottom_sheet_confirmation_close_btn")
    }

    /**
     * Gets the current points balance string, including the currency if needed.
     */
    private fun currentBalanceText(): String {
        //region Get Current Points
        val withCurrency = redemptionViewModel.shouldShowCurrency()
        // formatPoints receives the same withCurrency flag that decides the symbol prefix, so the
        // number format and the prefix always agree.
        val remainingPoints = formatPrice(
            redemptionViewModel.userBalance,
            withCurrency
        )
        return if (withCurrency)
            "${redemptionViewModel.currencySymbol} $remainingPoints"
        else
            remainingPoints.toString()
        //endregion
    }

    /**
     * Gets the reward cost as "- {points}" or "- {coins} {points}".
     */
    private fun getRewardCostText(): String {
        //region Get Reward Points needed
        val withCurrency = redemptionViewModel.shouldShowCurrency()
        val rewardPoints = formatPrice(
            redemptionViewModel.getRewardPrice(),
            withCurrency
        )
        // The cost is shown as a deduction, e.g. "- 500" in points mode or "- " + symbol + amount
        // in currency mode.
        return if (withCurrency)
            "- ${redemptionViewModel.currencySymbol} $rewardPoints"
        else
            "- $rewardPoints"
        //endregion
    }

    /**
     * Gets the remaining balance after the reward is used.
     */
    private fun getRemainingBalanceText(): String {
        //region Calculate remaining points
        val withCurrency = redemptionViewModel.shouldShowCurrency()
        val remainingPoints = formatPrice(
            redemptionViewModel.getRemainingBalance(),
            withCurrency
        )
        return if (withCurrency)
            " ${redemptionViewModel.currencySymbol} $remainingPoints"
        else
            "$remainingPoints"
        //endregion
    }

    /**
     * Gets the 'Ready to Redeem' text with the current reward name.
     */
    private fun readyToRedeemText(): String {
        //region Get 'Ready to Redeem' text with reward name
        return getTranslatedText("catalogue_rewards_place_order_bottom_sheet_ready_to_redeem")
            .replacePlaceholder(
                "[REWARD_NAME]",
                redemptionViewModel.getCatalogueReward()?.displayName ?: ""
            ).orEmpty()
        //endregion
    }

    /**
     * Builds a styled text for the "Spend Note" section.
     * - Finds the [MY_REWARDS] placeholder in the translated text.
     * - Replaces it with the translated bold text and makes that part bold.
     * - Returns a styled AnnotatedString.
    **/
    private fun buildPlaceMyOrderNote(): AnnotatedString {
        //region Parse Place your order note combining keys and spends with bold me rewards only.
        val rewardsPlaceHolder = "[MY_REWARDS]"
        val bold_my_rewards_tag = getTranslatedText("catalogue_rewards_place_order_bottom_sheet_bold_placeholder")
        val my_reward_line = getTranslatedText("catalogue_rewards_place_order_bottom_sheet_place_my_order_note")
        // The placeholder is replaced by the translated bold text first, and that text is then
        // searched for in the result to find the span to embolden.
        val final = my_reward_line.replacePlaceholder(rewardsPlaceHolder, bold_my_rewards_tag)
        // Only the first occurrence is styled. If the same words appear earlier in the line, that
        // earlier copy becomes bold instead. Example: "See [MY_REWARDS] now" with bold text "My
        // Rewards" becomes "See My Rewards now", giving start 4 and end 14.
        var startIdx = final?.indexOf(bold_my_rewards_tag) ?: 0
        var endIdx = startIdx + bold_my_rewards_tag.length
        return buildAnnotatedString {
            append(final)
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                ), start = startIdx, end = endIdx
            )
        }
        //endregion
    }

    /**
     * Builds the styled text for the free reward description.
     * - Finds the `[FREE]` placeholder in the translated string.
     * - Replaces it with the translated bold text and applies a bold style to it.
     * - Returns the final result as a styled AnnotatedString.
    **/
    private fun buildFreeRewardText(): AnnotatedString {
        //region Parse free reward description with the bold placeholder.
        val rewardsPlaceHolder = "[FREE]"
        val bold_my_rewards_tag = getTranslatedText("catalogue_rewards_place_order_bottom_sheet_free_reward_bold_placeholder")
        val my_reward_line = getTranslatedText("catalogue_rewards_place_order_bottom_sheet_free_reward_description")
        val final = my_reward_line.replacePlaceholder(rewardsPlaceHolder, bold_my_rewards_tag)
        // Same approach as the order note: the first occurrence of the bold text after [FREE] is
        // replaced is styled, spanning exactly its length.
        val startIdx = final?.indexOf(bold_my_rewards_tag) ?: 0
        val endIdx = startIdx + bold_my_rewards_tag.length
        return buildAnnotatedString {
            append(final)
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                ), start = startIdx, end = endIdx
            )
        }
        //endregion
    }
    //endregion

    //region Colors and Styling
    /**
     * Chooses the style to use for the CTA button text.
     */
    @Composable
    private fun getCtaTextStyle(): TextStyle {
        val ctaText: TextStyle = TextStyle(
            fontFamily = getFont("fonts/HarmoniaSansPro-Regular.otf"),
            fontWeight = FontWeight.Bold,
            fontSize = dimensionResource(id = R.dimen.larger_text_size).value.sp,
            lineHeight = dimensionResource(id = R.dimen.line_height_19_sp).value.sp,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.white),
        )
        // Lato-themed markets or brands swap only the font family. Weight, size, line height,
        // alignment and color stay the same.
        redemptionViewModel.configuration.run {
            if (this.isPortugalOrSpain())
                return ctaText.copy(
                    fontFamily = getFont("fonts/Lato-Regular.ttf"),
                )
            return ctaText
        }
    }

    /**
     * Handles the background color for notes.
    */
    @Composable
    private fun getNoteBgColor(): Int {
        // The same Lato market-or-brand check drives the note background, note border and divider
        // colors. Change them together so the palette stays consistent.
        redemptionViewModel.configuration.run {
            if (this.isPortugalOrSpain())
                return R.color.light_periwinkle_bg
            return R.color.tealBackground
        }
    }

    /*
    * Handles the border color for spend notes.
    */
    @Composable
    private fun getNoteBorderColor(): Int {
        redemptionViewModel.configuration.run {
            if (this.isPortugalOrSpain())
                return R.color.light_periwinkle
            return R.color.tealLight
        }
    }

    /**
     * Handles the divider color for separating sections.
    */
    @Composable
    private fun getDividerColor(): Int {
        redemptionViewModel.configuration.run {
            if (this.isPortugalOrSpain())
                return R.color.light_periwinkle
            return R.color.dividerLight
        }
    }

    @Composable
    private fun getTextStyle(textStyle: TextStyle): TextStyle {
        // Every text style passes through the brand resolver, so the base styles in
        // TextStyleUtils are only starting points.
        return TextStyleUtils.getMarketFont(redemptionViewModel.configuration, textStyle)
    }

    //endregion

    //region Helper Methods!
    /**
     * Shows the order confirmation bottom sheet unless it is already shown. It reports through
     * the API callbacks the opener of this sheet handed to the ViewModel.
    **/
    private fun proceedToOrderConfirmation() {

        // The lookup tag must match the tag used in show() below, or the duplicate guard never
        // finds the existing sheet.
        val existingConfirmation =
            parentFragmentManager
                .findFragmentByTag("order_confirmation_bottom_sheet")
        // Returning here prevents a second confirmation sheet, e.g. after a repeated tap on the
        // CTA.
        if (existingConfirmation != null && existingConfirmation is OrderConfirmationBottomSheet) {
            return
        }

        val orderConfirmationBottomSheet = OrderConfirmationBottomSheet.newInstance()

        orderConfirmationBottomSheet.show(parentFragmentManager, "order_confirmation_bottom_sheet")
    }

    /**
     * Tracks the event when this entire screen or bottom sheet is shown.
    */
    fun trackScreenView() {
        // This runs on every onResume, so returning to the sheet from the background logs another
        // screen view.
        redemptionViewModel.trackScreenViewed("rewards_details_page")
    }

    /**
     * Tracks when the user clicks a button or takes any action in this screen.
    */
    fun trackCtaClick(cta: String) {
        // When no reward is selected, no click event is sent at all. Missing type, name or id
        // values fall back to orDefault.
        redemptionViewModel.getCatalogueReward()?.let { reward ->
            redemptionViewModel.trackRewardDetailsEvent(
                cta,
                "rewards_details_page",
                "order_summary",
                reward.type.orDefault(),
                reward.name.orDefault(),
                reward.id.orDefault()
            )
        }
    }

    //endregion
}
