/*
 * Shows a modal bottom sheet celebrating a result, filled from an eligibility response passed as
 * JSON in the host activity's intent. onCreateView parses that JSON once. It then logs the
 * selected dependent's next survey count through the shared AccountViewModel and keeps the
 * response's mbsCelebration part in mbsData. Only after that does it set the Compose content, so
 * the composables read a field that is already filled. The UI stacks a Lottie confetti layer over
 * an image, a title, a description and a button; pressing the button dismisses the sheet and asks
 * the bridge host to refresh.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evriren.pgapp.api.responses.diapersizetracker.DiaperSurveyEligibilityResponse
import com.evriren.pgapp.api.responses.diapersizetracker.MbsData
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.evriren.pgapp.pgapplication.ui.common.bottomsheet.BaseBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.getNavigationBarHeight
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.TextStyleUtils
import com.evriren.pgapp.pgapplication.ui.composeutils.text.StyledText
import com.google.gson.Gson
import com.pg.clubpampers.android.pl.R

class CelebrationBottomSheet :
    BaseBottomSheetFragment() {

    /**
     * Scoped to the host activity, so this sheet shares one AccountViewModel instance with the
     * activity and any other fragment that requests it there.
     */
    private val globalViewModel by activityViewModels<AccountViewModel>()

    /**
     * Resolves the market-specific font for the given base style from the view model's app config;
     * the title and description use it.
     */
    @Composable
    private fun getTextStyle(
        textStyle: TextStyle,
    ): TextStyle {
        val appConfig = globalViewModel.appConfig
        val rotationTextStyle = TextStyleUtils.getMarketFont(
            appConfig,
            textStyle,
        )
        return rotationTextStyle
    }

    // Reports the next survey count of the selected dependent, or -1 when it is unknown.
    private fun updateSurveyCount(response: DiaperSurveyEligibilityResponse?) {
        // Kotlin's nullable toString turns a missing host, dependent or id into the text "null",
        // so the lookup below falls through to -1 unless some dependentId is that same text.
        val userId =
            BridgeRegistry.getInstance().mbsHost?.getSelectedDependent()?.id.toString()

        // Example: a matching dependent with surveyCount 3 gives 4, while no response, no match or
        // a null surveyCount gives -1.
        val threshold =
            response?.dependents?.find { it.dependentId == userId }?.let { matched ->
                matched.surveyCount?.toInt()?.plus(1)
            } ?: -1
        // This runs during parsing in onCreateView, before any UI is composed.
        globalViewModel.logScreenError(userId, threshold)
    }

    private fun refreshSurvey() {
        globalViewModel.trackAppStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment's whole view is this one ComposeView. The response is read and parsed
        // before setContent, so mbsData is in place for the first composition.
        val composeView = ComposeView(requireContext())
        // A missing activity, intent or extra gives null here, which parseEligibility turns into
        // null mbsData.
        val eligibilityJson =
            activity
                ?.intent
                ?.getStringExtra(EXTRA_ELIGIBILITY_RESPONSE)
        mbsData = parseEligibility(eligibilityJson)
        composeView.setContent {
            CelebrationBottomSheetUI()
        }
        return composeView
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CelebrationBottomSheetUI() {
        // skipPartiallyExpanded opens the sheet fully. Refusing any change to Hidden keeps the
        // sheet state from moving there, so dragging it down does not hide it.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden },
        )
        ModalBottomSheet(
            onDismissRequest = { dismiss() },
            sheetState = sheetState,
            dragHandle = { CustomModalBottomSheetHandle() },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(1f)
                    .offset(y = 0.dp),
            ) {
                // The celebration content with its confetti overlay comes first; the Android 9
                // spacer, when present, sits below it at the bottom of the sheet.
                CelebrationWithConfetti()
                BuildBottomNavBoxIfNeeded()
            }
        }
    }

    // On Android 9 the sheet is drawn under the navigation bar, so space of its height is reserved.
    @Composable
    private fun BuildBottomNavBoxIfNeeded() {
        // Starts at 0, so the box has no height on first layout. Once the box is positioned, the
        // measured navigation bar height is written here, and that state change recomposes the box
        // at the new height.
        var bottomNavBarHeight by remember { mutableStateOf(0) }
        // On every other API level nothing is emitted, so the sheet gets no extra bottom space.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                            bottomNavBarHeight = requireContext().getNavigationBarHeight()
                        }
                    }
                    .height(bottomNavBarHeight.dp)
                    .background(Color.Black),
            )
        }
    }

    @Composable
    fun CelebrationWithConfetti() {
        // The Box draws its children in order: the screen content sets the size, and the confetti,
        // drawn second, lies on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center,
        ) {
            CelebrationScreen()
            ConfettiAnimation(
                modifier = Modifier
                    .matchParentSize()
                    .fillMaxWidth(),
                url = mbsData?.animationUrl.toString(),
            )
        }
    }

    @Composable
    fun CustomModalBottomSheetHandle() {
        // clearAndSetSemantics with an empty block hides the whole handle from accessibility
        // services.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.mbsCelebrationDragHandleColor))
                .clearAndSetSemantics {},
            contentAlignment = Alignment.Center,
        ) {
            // Padding comes before the size in the chain, so the visible pill stays 49 by 4 dp
            // with the spacing outside it. The 2 dp corner radius is half the height, which gives
            // fully round ends, and clipping before background keeps the colour inside that shape.
            Box(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.general_space),
                        bottom = dimensionResource(R.dimen.large_space),
                    )
                    .width(49.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(colorResource(R.color.bottom_up_sheet_handle_color)),
            )
        }
    }

    @Composable
    fun CelebrationScreen() {
        val imagePlaceholder = mbsData?.imageUrl
        val scrollState = rememberScrollState()
        // Scrolls when the content is taller than the sheet, and navigationBarsPadding keeps the
        // button clear of the navigation bar inset.
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white))
                .verticalScroll(scrollState)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The cloud background and the remote image share one Box. The image is centred over
            // the cloud, capped at 200 dp high and scaled with Fit, so it is never cropped.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white)),
            ) {
                Image(
                    painter = painterResource(R.drawable.curved_cloud_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                AsyncImage(
                    model = imagePlaceholder,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 200.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(Modifier.height(16.dp))
            StyledText(
                text = mbsData?.title.toString(),
                textStyle = getTextStyle(CelebrationScreenTextStyles.getCelebrationTitleTextStyle()),
            )
            Spacer(Modifier.height(12.dp))
            StyledText(
                text = mbsData?.description.toString(),
                textStyle = getTextStyle(CelebrationScreenTextStyles.getCelebrationDescriptionTextStyle()),
            )
            Spacer(Modifier.height(32.dp))
            // On press the sheet is dismissed first, then refreshSurvey runs on the view model.
            // After that, the bridge host, if one is registered, has its cached session cleared
            // and is asked to refresh with a profile send and a reload. The host is looked up
            // again at each step, including inside the callback, so the callback sets
            // measurementOpen false on whichever host is registered when it runs.
            Button(
                onClick = {
                    dismiss()
                    refreshSurvey()
                    BridgeRegistry.getInstance().mbsHost?.let { clearCachedSession(it) }
                    BridgeRegistry.getInstance().mbsHost?.let { host ->
                        refreshAndApply(
                            host,
                            shouldSendProfile = true,
                            callback = {
                                BridgeRegistry.getInstance().mbsHost?.measurementOpen = false
                            },
                            shouldReload = true,
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .height(48.dp)
                    .semantics(mergeDescendants = true) {}
                    .testTag("mbs_celebration_cta"),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.coral)),
            ) {
                StyledText(
                    text = getTranslatedText("mbs_celebration_cta"),
                    textStyle = CelebrationScreenTextStyles.getCtaTextStyle(),
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    @Composable
    fun ConfettiAnimation(
        modifier: Modifier,
        url: String,
    ) {
        // The composition loads from the URL asynchronously and is null until it arrives;
        // LottieAnimation draws nothing meanwhile.
        val celebrationImage =
            rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
        // With default arguments the animation plays once from start to end. Progress is passed as
        // a lambda, so each frame is read at draw time rather than during composition.
        val progress =
            animateLottieCompositionAsState(composition = celebrationImage.value)
        LottieAnimation(
            composition = celebrationImage.value,
            progress = { progress.value },
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * Null or empty input returns null without calling Gson or updateSurveyCount, so no count is
     * logged in that case.
     */
    private fun parseEligibility(json: String?): MbsData? =
        if (!(json?.isNotEmpty() == true)) {
            null
        } else {
            // A non-empty string is parsed as a full DiaperSurveyEligibilityResponse. The survey
            // count is reported from the whole response, and only its mbsCelebration part is
            // returned.
            Gson()
                .fromJson(
                    json,
                    DiaperSurveyEligibilityResponse::class.java,
                )
                .also { updateSurveyCount(it) }
                .mbsCelebration
        }

    /**
     * This is a plain field, not Compose state. It is set once in onCreateView before setContent
     * and read directly by the composables, so a later change would not recompose them.
     */
    private var mbsData: MbsData? = null

    companion object {
        /**
         * Intent extra key under which the host activity passes the eligibility JSON that
         * onCreateView reads.
         */
        const val EXTRA_ELIGIBILITY_RESPONSE: String = "lastEligibilityResponse"
    }
}
