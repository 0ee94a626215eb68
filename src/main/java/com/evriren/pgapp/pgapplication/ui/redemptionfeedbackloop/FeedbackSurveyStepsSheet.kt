/*
 * Shows a redemption-feedback survey in a modal bottom sheet and steps through its questions in
 * ascending `order`. Each question's answer type picks a rating, not-used reason, retailer or
 * free-text step. A remembered index selects the current question. Step callbacks log analytics
 * through the checkout view model, then either advance the index directly with
 * getNextQuestionIndex or go through handleSurveyResult, which saves the profile first. The index
 * and the reward-used flag are written back to the feedback view model, which seeds them on first
 * composition. Once the index passes the last question, a thank-you step shows and the sheet
 * closes after a delay.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evriren.pgapp.api.responses.FeedbackQuestion
import com.evriren.pgapp.api.responses.RedemptionFeedback
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * `sheet` supplies the view models, the progress dialog, the lifecycle owner and the step
 * composables. `redemptionFeedback` supplies the questions plus the reward name and order id used
 * in every log call. `onClose` runs on dismissal, after the thank-you delay, and from
 * handleSurveyResult when it closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
@Composable
fun FeedbackSurveyBottomSheet(
    sheet: RedemptionFeedbackBottomSheet,
    redemptionFeedback: RedemptionFeedback,
    onClose: () -> Unit,
) {
    // Skipping the partially expanded state means the sheet is either hidden or fully expanded,
    // matching the explicit expand() in the effect below.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Sorting by `order` makes list position independent of server order. For example, questions
    // with orders 3, 1, 2 become [1, 2, 3], so index 0 is the order-1 question.
    val questions = redemptionFeedback.survey.feedbackQuestion.sortedWith { q1, q2 -> compareValues(q1.order, q2.order) }

    // Remembered state slots, seeded from the feedback view model
    val currentQuestionIndex = remember {
        // The view model value is cast to Int? and falls back to 0, so a fresh survey starts at
        // the first sorted question.
        mutableStateOf(sheet.feedbackViewModel.feedbackOption.value as Int? ?: 0)
    }
    // getOrNull turns an index past the end into null, which selects the thank-you step. With
    // three questions, index 3 gives null. Because the index is state, changing it recomposes and
    // re-reads the question here.
    val question = questions.getOrNull(readCounter(currentQuestionIndex))
    val answerTypeState = remember {
        mutableStateOf(sheet.feedbackViewModel.feedbackViewType.value as FeedbackAnswerType?)
    }
    val sheetBackgroundState = remember { mutableStateOf(Color.White) }
    val isRewardUsedState = remember {
        // A missing view model value defaults to true ("used"). The OPTIONS branch relies on this
        // flag being non-null.
        mutableStateOf<Boolean?>(sheet.feedbackViewModel.feedbackVisible.value as Boolean? ?: true)
    }
    val selectedRatingState = remember {
        mutableStateOf(sheet.feedbackViewModel.feedbackRating.value as Int? ?: 0)
    }
    // Holds the retailer option picked in the OPTIONS step for a used reward. It gates the Next
    // action.
    val selectedOptionState = remember { mutableStateOf<String?>(null) }
    // Holds the reason picked in the not-used step. It is logged as the answer value.
    val notUsedReasonState = remember { mutableStateOf<String?>(null) }
    // This starts as an empty string rather than null because `readStringValue` returns a
    // non-null `String`.
    val descriptionState = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Keyed on the index and the used flag, so the effect reruns whenever either changes. Each run
    // stores the current index in the view model and logs a view event for the new step.
    LaunchedEffect(readCounter(currentQuestionIndex), readBooleanState(isRewardUsedState)) {
        sheet.feedbackViewModel.setFeedbackOption(readCounter(currentQuestionIndex))
        val metaDesc = getFeedbackMessageKey(question, readBooleanState(isRewardUsedState))
        sheet.checkoutViewModel.logWebViewEvent(sheet.feedbackViewModel.screenName, redemptionFeedback.reward.name, redemptionFeedback.reward.orderId.toString(), metaDesc)
        // Launched in the composition scope rather than the effect's own scope, so a restart of
        // this effect does not cancel an expand that is in progress.
        scope.launch {
            modalSheetState.expand()
        }
    }
    // A swipe or outside tap logs the scroll-to-close event, then marks the survey taken and
    // closes at once without waiting for the profile save.
    ModalBottomSheet(
        onDismissRequest = {
            sheet.checkoutViewModel.trackScrollDownToClose(
                sheet.feedbackViewModel.screenName,
                getFeedbackMessageKey(
                    question,
                    readBooleanState(
                        isRewardUsedState,
                    )
                )
            )
            handleSurveyResult(sheet, onClose, questions, currentQuestionIndex, isRewardUsedState, true, true)
        },
        sheetState = modalSheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = readColor(sheetBackgroundState),
    ) {
        // The vertical scroll lets tall steps, such as rating plus retailer, fit. The size
        // animation smooths height changes between steps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(top = 8.dp, bottom = 8.dp)
                .animateContentSize(animationSpec = tween(200, easing = LinearEasing)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fade is driven by the remembered answer-type state. The content itself is chosen
            // from `question`, not from `targetAnswerType`.
            AnimatedContent(
                targetState = readAnswerType(answerTypeState),
                transitionSpec = { fadeIn() with fadeOut() },
            ) { targetAnswerType ->
                print(targetAnswerType)
                // Reached when the index has moved past every question. The sheet background
                // becomes transparent so the thank-you step supplies its own look.
                if (question == null) {
                    writeColor(sheetBackgroundState, Color.Transparent)
                    sheet.ThankYouStep(onClose, redemptionFeedback.survey.successMessage)
                    // Keyed on Unit, so this runs once while the thank-you step stays composed. It
                    // waits feedbackRatingValue milliseconds before closing.
                    LaunchedEffect(Unit) {
                        delay(sheet.feedbackViewModel.feedbackRatingValue.toLong())
                        onClose()
                    }
                } else {
                    // The headline doubles as the logged message key. For example, "Rate [Coupon
                    // Name]" with reward name "Reward A" becomes "Rate Reward A".
                    val feedbackMsgKey = question.headline.replace("[Coupon Name]", redemptionFeedback.reward.name)
                    val answerType = question.answerType
                    // Branches compare the question's answer type string with each enum's `type`.
                    // A question of any other type renders nothing.
                    if (answerType == FeedbackAnswerType.STARS.type) {
                        sheet.RatingStep(
                            redemptionFeedback,
                            question,
                            readRating(selectedRatingState),
                            { rating: Int ->
                                writeRating(selectedRatingState, rating)
                                // The rating is stored in the view model as well as locally, so it
                                // is available where the view model's feedbackRating is read.
                                sheet.feedbackViewModel.setFeedbackRating(rating)
                                // Picking a rating implies the reward was used. This flag changes
                                // the next index that getNextQuestionIndex returns and the message
                                // key sent with each log.
                                writeBooleanState(isRewardUsedState, true)
                                sheet.feedbackViewModel.setFeedbackVisible(
                                    readBooleanState(
                                        isRewardUsedState,
                                    )
                                )
                                sheet.checkoutViewModel.logEventDetailed(
                                    sheet.feedbackViewModel.screenName,
                                    feedbackMsgKey,
                                    readRating(selectedRatingState).toString(),
                                    "",
                                    redemptionFeedback.reward.name,
                                    redemptionFeedback.reward.orderId.toString(),
                                    getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                )
                                val nextIndex = getNextQuestionIndex(
                                    questions,
                                    readCounter(currentQuestionIndex),
                                    readBooleanState(isRewardUsedState),
                                )
                                // Moving the index recomposes onto the next question and restarts
                                // the effect above, which logs the new step.
                                setCounter(currentQuestionIndex, nextIndex)
                            },
                            {
                                // The "haven't used yet" action marks the reward as unused before
                                // computing the next index, so the not-used path is followed.
                                writeBooleanState(isRewardUsedState, false)
                                sheet.feedbackViewModel.setFeedbackVisible(
                                    readBooleanState(
                                        isRewardUsedState,
                                    )
                                )
                                sheet.checkoutViewModel.logFeedbackCta(
                                    sheet.feedbackViewModel.screenName,
                                    FeedbackCta.CTA_HAVENT_USED_YET.type,
                                    getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                )
                                val nextIndex = getNextQuestionIndex(
                                    questions,
                                    readCounter(currentQuestionIndex),
                                    readBooleanState(isRewardUsedState),
                                )
                                setCounter(currentQuestionIndex, nextIndex)
                            },
                        )
                    } else if (answerType == FeedbackAnswerType.OPTIONS.type) {
                        // A false flag means the user said the reward was not used yet, so a
                        // reason picker is shown. Otherwise a rating and retailer pair is shown.
                        if (!readBooleanState(isRewardUsedState)!!) {
                            sheet.NotUsedReason(
                                question,
                                readTextState(notUsedReasonState),
                            ) { selectedReason, descriptionText ->
                                writeTextState(notUsedReasonState, selectedReason)
                                // Logging happens only when a reason or a description was given.
                                // handleSurveyResult runs either way, so an empty submit still
                                // moves on.
                                if (!selectedReason.isNullOrEmpty() || !descriptionText.isNullOrEmpty()) {
                                    sheet.checkoutViewModel.logEventDetailed(
                                        sheet.feedbackViewModel.screenName,
                                        feedbackMsgKey,
                                        readTextState(notUsedReasonState),
                                        descriptionText,
                                        redemptionFeedback.reward.name,
                                        redemptionFeedback.reward.orderId.toString(),
                                        getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                    )
                                    sheet.checkoutViewModel.logFeedbackCta(
                                        sheet.feedbackViewModel.screenName,
                                        FeedbackCta.CTA_SUBMIT.type,
                                        getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                    )
                                }
                                // With closeSheet false, the index advances only after the profile
                                // save succeeds.
                                handleSurveyResult(sheet, onClose, questions, currentQuestionIndex, isRewardUsedState, true, false)
                            }
                        } else {
                            // For a used reward, the first question's rating is shown again above
                            // the retailer choice.
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // These callbacks only update local rating state. The view model,
                                // the used flag and the index are not changed here, and the "not
                                // used" action does nothing.
                                val firstQuestion = questions[0]
                                sheet.RatingStep(
                                    redemptionFeedback,
                                    firstQuestion,
                                    readRating(selectedRatingState),
                                    { rating: Int -> writeRating(selectedRatingState, rating) },
                                    {},
                                    false,
                                )
                                // A question with null answers shows the retailer step with no
                                // options.
                                val answers = question.answers ?: emptyList()
                                sheet.RetailerStep(
                                    question,
                                    answers,
                                    readInputState(selectedOptionState),
                                    { option: String -> writeInputState(selectedOptionState, option) },
                                ) {
                                    // Next does nothing until an option is selected. Then it logs
                                    // the option and advances directly, without a profile save.
                                    if (!readInputState(selectedOptionState).isNullOrEmpty()) {
                                        sheet.checkoutViewModel.logEventDetailed(
                                            sheet.feedbackViewModel.screenName,
                                            feedbackMsgKey,
                                            readInputState(selectedOptionState),
                                            "",
                                            redemptionFeedback.reward.name,
                                            redemptionFeedback.reward.orderId.toString(),
                                            getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                        )
                                        sheet.checkoutViewModel.logFeedbackCta(
                                            sheet.feedbackViewModel.screenName,
                                            FeedbackCta.CTA_NEXT.type,
                                            getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                        )
                                        val nextIndex = getNextQuestionIndex(
                                            questions,
                                            readCounter(currentQuestionIndex),
                                            readBooleanState(isRewardUsedState),
                                        )
                                        setCounter(currentQuestionIndex, nextIndex)
                                    }
                                }
                            }
                        }
                    } else if (answerType == FeedbackAnswerType.FREETEXT.type) {
                        // Free text is held in descriptionState, so it survives recomposition
                        // while the user types.
                        sheet.FeedbackStep(
                            question,
                            readStringValue(descriptionState),
                            { value: String -> writeStringValue(descriptionState, value) },
                        ) {
                            // The answer value is logged as an empty string and the typed text as
                            // the description. This is the reverse of the retailer log.
                            sheet.checkoutViewModel.logEventDetailed(
                                sheet.feedbackViewModel.screenName,
                                feedbackMsgKey,
                                "",
                                readStringValue(descriptionState),
                                redemptionFeedback.reward.name,
                                redemptionFeedback.reward.orderId.toString(),
                                getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                            )
                            sheet.checkoutViewModel.logFeedbackCta(
                                sheet.feedbackViewModel.screenName,
                                FeedbackCta.CTA_SUBMIT.type,
                                getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                            )
                            // As with the not-used step, submitting saves the profile and advances
                            // only on success.
                            handleSurveyResult(sheet, onClose, questions, currentQuestionIndex, isRewardUsedState, true, false)
                        }
                    }
                }
            }
        }
    }
}

/**
 * These helpers just read or write a MutableState's value. A read during composition subscribes
 * the caller to recomposition when that value changes.
 */
private fun readBooleanState(s: MutableState<Boolean?>): Boolean? = s.value

private fun writeBooleanState(s: MutableState<Boolean?>, value: Boolean?) {
    s.value = value
}

private fun readRating(c: MutableState<Int>): Int = c.value

private fun writeRating(c: MutableState<Int>, value: Int) {
    c.value = value
}

private fun readInputState(s: MutableState<String?>): String? = s.value

private fun writeInputState(s: MutableState<String?>, value: String?) {
    s.value = value
}

private fun readTextState(s: MutableState<String?>): String? = s.value

private fun readCounter(c: MutableState<Int>): Int = c.value

private fun writeTextState(s: MutableState<String?>, value: String?) {
    s.value = value
}

/**
 * The description state never holds null; `writeStringValue` only accepts `String`.
 */
private fun readStringValue(s: MutableState<String>): String = s.value

private fun writeStringValue(s: MutableState<String>, value: String) {
    s.value = value
}

/**
 * Any write here recomposes the sheet onto the question at the new index. An index past the end
 * selects the thank-you step.
 */
private fun setCounter(c: MutableState<Int>, value: Int) {
    c.value = value
}

private fun readAnswerType(s: MutableState<FeedbackAnswerType?>): FeedbackAnswerType? = s.value

private fun readColor(s: MutableState<Color>): Color = s.value

private fun writeColor(s: MutableState<Color>, value: Color) {
    s.value = value
}

// Saves the survey flag on the profile; either closes the sheet or, once saved, moves to the next question.
private fun handleSurveyResult(
    sheet: RedemptionFeedbackBottomSheet,
    onClose: () -> Unit,
    questions: List<FeedbackQuestion>,
    currentQuestionIndex: MutableState<Int>,
    isRewardUsedState: MutableState<Boolean?>,
    surveyTaken: Boolean,
    closeSheet: Boolean,
) {
    // The cast requires the hosting activity to be a HomeActivity. It is needed only to report
    // save failures.
    val activity = sheet.activity as HomeActivity
    val profile = sheet.feedbackViewModel.profile
    // The flag is set on the profile before either branch, so both branches save it.
    profile.surveyTaken = surveyTaken
    if (closeSheet) {
        // The save result is not observed here, so the sheet closes even if the save later fails.
        sheet.checkoutViewModel.saveProfile(profile, false)
        onClose()
    } else {
        // The dialog stays up until the first save result arrives. Observing with the view
        // lifecycle owner stops delivery once the sheet's view is destroyed.
        sheet.showDialog()
        sheet.checkoutViewModel.saveProfile(profile, false).observe(sheet.viewLifecycleOwner) { result ->
            val response = result as ApiResponse<*>?
            sheet.dismissDialog()
            // A null result is treated like a failed response.
            if (response != null && response.isSuccessful()) {
                // The index and the used flag are read when the result arrives, not when the save
                // started.
                val nextIndex = getNextQuestionIndex(questions, readCounter(currentQuestionIndex), readBooleanState(isRewardUsedState))
                setCounter(currentQuestionIndex, nextIndex)
            } else {
                // On failure the index stays put, so the user remains on the same step.
                activity.handleFailureResponse(sheet.feedbackViewModel.screenName, response)
            }
        }
    }
}
