/*
 * Shows a modal sheet with a title, a loading message and a spinner while a catalogue redemption
 * order is placed, and closes it once a result arrives. On first composition it either refreshes
 * Okta credentials before placing the order or goes straight to observing the redeem result. The
 * sheet and its host share the activity-scoped RedemptionViewModel: the host's coupon, error and
 * dismiss callbacks are read from it and cleared when the view is destroyed. A successful typed
 * response with analytics goes to onCouponCallback, and any other result goes to onErrorCallback
 * unless its status is 429.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.common.bottomsheet.BaseBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.composeutils.GradientCircularProgressIndicator
import com.evriren.pgapp.pgapplication.ui.composeutils.text.StyledText
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.pg.clubpampers.android.pl.R
import com.pg.daos.redemption.CatalogueRedeemResponse

/**
 * The opt-in is needed because ModalBottomSheet, SheetState and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OrderConfirmationBottomSheet : BaseBottomSheetFragment() {

    companion object {
        /**
         * Takes no arguments because all order state comes from the activity-scoped view model.
         */
        fun newInstance(): OrderConfirmationBottomSheet = OrderConfirmationBottomSheet()
    }

    /**
     * Scoped to the activity, so this sheet reads the same instance, and the same callbacks, that
     * the host set up.
     */
    private val viewModel: RedemptionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keyed on Unit, so the order flow starts once when this content enters
                // composition and does not start again on recomposition.
                LaunchedEffect(Unit) { proceedWithOrder() }
                // skipPartiallyExpanded opens the sheet fully. Refusing Hidden stops the user from
                // dragging the sheet away while the order runs, so it closes only through
                // dismiss() in this class.
                val sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                    confirmValueChange = { newValue -> newValue != SheetValue.Hidden },
                )
                drawSheet(sheetState)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callbacks live in the view model, which outlives this view. After they are nulled,
        // the ?.invoke calls elsewhere do nothing.
        viewModel.onCouponCallback = null
        viewModel.onErrorCallback = null
        viewModel.onDismissAction = null
    }

    /**
     * The failure path passes an empty string here. placeOrder then checks authToken.isNonEmpty()
     * to decide whether to redeem or to dismiss.
     */
    private fun onTokenRefreshed(token: String) {
        viewModel.updateAuthToken(token)
        placeOrder()
    }

    private fun observeOrderResult() {
        // The redeem starts before the observer is attached. The result is picked up by the
        // redeemResult observer registered below.
        viewModel.startRedeem()
        // Waits for a view lifecycle owner before observing. Each new owner adds an observer on
        // redeemResult that is bound to that view's lifecycle.
        viewLifecycleOwnerLiveData.observe(this) {
            viewModel.redeemResult.observe(viewLifecycleOwner) { response ->
                response?.let {
                    // The flag is reset and the sheet dismissed before any callback runs, so
                    // callbacks always see a closed sheet.
                    viewModel.setRedeemStarted(false)
                    dismiss()
                    // The safe cast yields null when data holds any other type, and that case
                    // falls through to the error path.
                    val redeemResponse = (response.data as? CatalogueRedeemResponse)
                    if (redeemResponse != null && response.isSuccessful) {
                        // A success needs three things: a typed response, isSuccessful and
                        // non-null analytics. A successful response without analytics reaches the
                        // error branch below.
                        redeemResponse.analytics?.let {
                            viewModel.setRedeemAnalytics(it)
                            viewModel.onCouponCallback?.invoke(response)
                            // Leaves the redeemResult observer lambda, so the error callback is
                            // not also invoked for a success.
                            return@observe
                        }
                    }
                    // 429: too many requests, no error callback
                    if (response.apiStatusCode != 429) {
                        viewModel.onErrorCallback?.invoke(response)
                    }
                }
            }
        }
    }

    private fun proceedWithOrder() {
        // On the Okta path the order is placed only after the token refresh, through placeOrder.
        // The other path observes the result directly, with no token check.
        if (viewModel.isOktaLoggedIn()) {
            refreshOktaToken()
        } else {
            observeOrderResult()
        }
    }

    private fun placeOrder() {
        // Without a token no redeem is attempted. The sheet closes and the host's dismiss action
        // runs instead.
        if (viewModel.authToken.isNonEmpty()) {
            observeOrderResult()
        } else {
            dismiss()
            viewModel.onDismissAction?.invoke()
        }
    }

    private fun refreshOktaToken() {
        // Both outcomes are posted to the main looper because the follow-up work observes LiveData
        // and dismisses the fragment, and both must happen on the main thread.
        val oktaCallback = object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(credentials: Credentials) {
                Handler(Looper.getMainLooper()).post {
                    viewModel.refreshOktaSession()
                    Logger.info(
                        "OKTA",
                        "Successfully generated new OKTA Token",
                    )
                    // refreshToken is nullable, so it is saved only when it is present and not
                    // empty.
                    if (credentials.refreshToken?.isNotEmpty() == true) {
                        viewModel.saveOktaRefreshToken(credentials.refreshToken)
                    }
                    onTokenRefreshed(credentials.accessToken)
                }
            }

            override fun onFailure(error: CredentialsManagerException) {
                Handler(Looper.getMainLooper()).post {
                    viewModel.refreshOktaSession()
                    // A failed refresh still continues into placeOrder, with an empty token, so
                    // the sheet closes through the usual dismiss path.
                    onTokenRefreshed("")
                    Logger.info("OKTA", error.message)
                    Logger.logAndReport("OKTA", "OKTA Token Refresh Failed: ${error.message}")
                }
            }
        }
        viewModel.fetchOktaCredentials(oktaCallback)
    }

    @Composable
    fun drawSheet(sheetState: SheetState) {
        // The custom drag handle replaces the default one. Any dismiss request from the sheet
        // closes the whole fragment.
        ModalBottomSheet(
            onDismissRequest = { dismiss() },
            sheetState = sheetState,
            dragHandle = { drawSheetHandle() },
        ) {
            drawSheetContent()
        }
    }

    @Composable
    fun drawSheetHandle() {
        // clearAndSetSemantics with an empty block hides the decorative handle from accessibility
        // services.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.white),
                )
                .clearAndSetSemantics {},
            contentAlignment = Alignment.Center,
        ) {
            // A 2dp corner radius on a 4dp-high bar gives fully rounded ends.
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.general_space),
                        bottom = dimensionResource(R.dimen.large_space),
                    )
                    .width(49.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = colorResource(R.color.bottom_up_sheet_handle_color)),
            )
        }
    }

    @Composable
    private fun getLoaderColor(): Int {
        // The spinner's leading colour depends on the market configuration.
        return if (viewModel.configuration.isPortugalOrSpain()) {
            R.color.cobalt_blue
        } else {
            R.color.cyan
        }
    }

    @Composable
    fun drawSheetContent() {
        BoxWithConstraints {
            // Wider than tall: let the content fill the available height as well
            val isLandscape = maxWidth > maxHeight
            // mergeDescendants makes screen readers treat the title and loading text as a single
            // node.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (isLandscape) Modifier.fillMaxHeight() else Modifier)
                    .background(color = colorResource(R.color.white))
                    .padding(
                        start = dimensionResource(R.dimen.large_space),
                        end = dimensionResource(R.dimen.large_space),
                    )
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.large_space)))
                StyledText(
                    text = "catalogue_rewards_place_order_bottom_sheet_confirmation_title",
                    textStyle = TextStyleUtils.getMarketFont(
                        viewModel.configuration,
                        TextStyleUtils.getOrderConfirmationTitleTextStyle(),
                    ),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.general_medium_space)))
                StyledText(
                    text = "catalogue_rewards_place_order_bottom_sheet_confirmation_loader_text",
                    textStyle = TextStyleUtils.getMarketFont(
                        viewModel.configuration,
                        TextStyleUtils.getOrderConfirmationLoaderTextStyle(),
                    ),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.double_medium_space)))
                // The gradient fades from the market colour to transparent, giving the spinner a
                // tapered stroke.
                GradientCircularProgressIndicator(
                    radius = 25.dp,
                    gradientColors = listOf(
                        colorResource(getLoaderColor()),
                        colorResource(R.color.transparent),
                    ),
                    strokeWidth = 6.dp,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.double_medium_space)))
            }
        }
    }
}
