/*
 * Builds the Compose steps of a redemption feedback bottom sheet: a star rating, a retailer
 * choice, free-text feedback, a reason for not using the reward, and a thank-you card. Each step
 * is an extension on RedemptionFeedbackBottomSheet, so it can call that class's getTranslatedText,
 * getString and requireContext. RatingStep, RetailerStep and FeedbackStep hold no answer state of
 * their own. They draw from the values passed in and report every change through callbacks, so the
 * caller must pass updated values back before the screen changes. NotUsedReason instead keeps its
 * choice and text in remembered local state and hands them out only on submit. Accessibility
 * labels come from translated strings whose placeholders such as "[INDEX]", "[TOTAL]" and
 * "[VALUE]" are filled in at composition.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.evriren.pgapp.api.responses.Answer
import com.evriren.pgapp.api.responses.FeedbackQuestion
import com.evriren.pgapp.api.responses.RedemptionFeedback
import com.evriren.pgapp.pgapplication.ui.composeutils.TranslationAppCompatButton
import com.evriren.pgapp.pgapplication.ui.composeutils.TranslationOutlinedText
import com.evriren.pgapp.pgapplication.ui.composeutils.text.StyledText
import com.evriren.pgapp.pgapplication.ui.composeutils.text.fontScaled
import com.evriren.pgapp.pgapplication.utilities.extensions.getTTS
import com.evriren.pgapp.pgapplication.utilities.getColorCompat
import com.pg.clubpampers.android.pl.R

/**
 * Shows the question with the reward's name, five star buttons and a "not used" link. Star n is
 * filled when n <= rating, so rating 3 fills stars 1 to 3 and leaves 4 and 5 empty, and rating 0
 * shows all five empty. When enabled is false, star taps do nothing and the link is not drawn, but
 * the current rating is still shown.
 */
@Composable
fun RedemptionFeedbackBottomSheet.RatingStep(
    redemptionFeedback: RedemptionFeedback,
    feedbackQuestion: FeedbackQuestion,
    rating: Int,
    onRatingSelected: (Int) -> Unit,
    onNotUsedClicked: () -> Unit,
    enabled: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // "[Coupon Name]" is replaced with the reward name in both strings; the shown text is also
        // passed through getTTS, while the content description uses the replaced headline as is.
        StyledText(
            text = feedbackQuestion.headline
                .replace("[Coupon Name]", redemptionFeedback.reward.name).getTTS(),
            contentDescription = feedbackQuestion.headline
                .replace("[Coupon Name]", redemptionFeedback.reward.name),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            textStyle = FeedbackLoopTextStyles.getQuestionTextStyle()
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (1..5).forEach { index ->
                IconButton(
                    modifier = Modifier
                        .size(48.dp)
                        .clearAndSetSemantics {
                            // Each button drops its children's semantics and announces one
                            // translated label, with "[INDEX]" set to its 1-based star number, for
                            // example "4" for the fourth star.
                            contentDescription =
                                getTranslatedText("axe_feedback_loop_star_rating").replace(
                                    "[INDEX]",
                                    index.toString()
                                )
                        },
                    onClick = {
                        if (enabled) {
                            // Only reports the tapped star number; the stars refill only when the
                            // caller passes the new value back in as rating.
                            onRatingSelected(index)
                        }
                    }
                ) {
                    // The same index <= rating test picks both the drawable and the tint, so a
                    // star's shape and colour always match.
                    Icon(
                        painter = painterResource(id = if (index <= rating) R.drawable.star_filled else R.drawable.star_unfilled),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clearAndSetSemantics { },
                        tint = if (index <= rating) Color(
                            getColorCompat(
                                requireContext(),
                                R.color.rating_star_filled_color
                            )
                        )
                        else Color(
                            getColorCompat(
                                requireContext(),
                                R.color.rating_star_unfilled_color
                            )
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The link text and its spoken label both come from survey.ctaText, and a tap calls
        // onNotUsedClicked.
        if (enabled) {
            StyledText(
                text = redemptionFeedback.survey.ctaText,
                contentDescription = redemptionFeedback.survey.ctaText,
                modifier = Modifier
                    .padding(top = 17.dp, bottom = 12.dp)
                    .clickable { onNotUsedClicked() },
                textStyle = FeedbackLoopTextStyles.buttonHaveNotUsed()
            )
        }
    }
}

/**
 * Lists the answer options as radio rows, with the selection held by the caller through
 * selectedValue and onSelect. The Next button checks that something is selected before calling
 * onNextClicked.
 */
@Composable
fun RedemptionFeedbackBottomSheet.RetailerStep(
    feedbackQuestion: FeedbackQuestion,
    options: List<Answer>,
    selectedValue: String?,
    onSelect: (String) -> Unit,
    onNextClicked: () -> Unit
) {
    // Local flag for the selection error; remember keeps it across recompositions, and only this
    // composable sets or clears it.
    var showSelectionError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFD9D9D9).copy(alpha = 0.25f))
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        StyledText(
            text = feedbackQuestion.headline.getTTS(),
            contentDescription = feedbackQuestion.headline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            textStyle = FeedbackLoopTextStyles.retailerListTitle()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Sorting by order sets both the display order and the 1-based index spoken for each row;
        // options with orders 5, 1 and 3 appear as 1, 3, 5 and are read as items 1, 2 and 3.
        options.sortedBy { it.order }.forEachIndexed { index, option ->
            Spacer(modifier = Modifier.height(8.dp))

            // The whole row is the tap target, so a tap on the radio icon or the label selects the
            // option and hides any error shown.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onSelect(option.answer)
                        showSelectionError = false
                    }
                    .padding(horizontal = 32.dp)
                    .semantics(mergeDescendants = true) {
                        // Picks the selected or unselected label by whether selectedValue equals
                        // the option's answerEventValue, then fills "[VALUE]" with the answer
                        // text, "[INDEX]" with index + 1 and "[TOTAL]" with the option count. For
                        // example, the second of four options reads with 2 and 4. The children's
                        // semantics are cleared, so the row is read as this one label.
                        contentDescription = getTranslatedText(
                            if (selectedValue == option.answerEventValue) {
                                "axe_feedback_loop_selected_retailer"
                            } else {
                                "axe_feedback_loop_unselected_retailer"
                            }
                        )
                            .replace("[VALUE]", option.answer)
                            .replace("[INDEX]", (index + 1).toString())
                            .replace("[TOTAL]", options.size.toString())
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio drawable uses the same answerEventValue comparison as the label, so
                // what is shown and what is spoken agree.
                Icon(
                    painter = painterResource(id = if (selectedValue == option.answerEventValue) R.drawable.radio_filled else R.drawable.radio_unfilled),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(10.dp, 10.dp)
                        .clearAndSetSemantics { },
                    tint = Color.Unspecified
                )

                StyledText(
                    text = option.answer,
                    modifier = Modifier
                        .padding(start = 10.dp, end = 16.dp)
                        .clearAndSetSemantics { },
                    textStyle = FeedbackLoopTextStyles.optionText()
                )
            }
        }

        // The error appears only after Next is pressed with no selection, and tapping any row
        // hides it again.
        if (showSelectionError) {
            StyledText(
                textKey = "feedback_loop_selection_error",
                contentDescription = getTranslatedText("feedback_loop_selection_error"),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.CenterHorizontally),
                textStyle = FeedbackLoopTextStyles.errorText().copy(color = Color.Red)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // A null or empty selectedValue shows the error and does not advance; otherwise the error
        // is cleared before onNextClicked runs.
        Button(
            onClick = {
                if (!selectedValue.isNullOrEmpty()) {
                    showSelectionError = false
                    onNextClicked()
                } else {
                    showSelectionError = true
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(25.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(getColorCompat(requireContext(), R.color.coral)))
        ) {
            // Uses the question's ctaText when present, otherwise the app's default "next" string.
            StyledText(
                text = feedbackQuestion.ctaText ?: getString(R.string.feedback_loop_next_cta),
                contentDescription = feedbackQuestion.ctaText ?: getString(R.string.feedback_loop_next_cta),
                textStyle = FeedbackLoopTextStyles.buttonTitle()
            )
        }
    }
}

/**
 * Shows the question, a bounded free-text box, a character counter and a send button. The text
 * comes from the caller as feedback, and each edit goes out through onFeedbackChange. The limit is
 * freeTextMaxChar, or 250 when that is null.
 */
@Composable
fun RedemptionFeedbackBottomSheet.FeedbackStep(
    feedbackQuestion: FeedbackQuestion,
    feedback: String,
    onFeedbackChange: (String) -> Unit,
    onSubmitClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = feedbackQuestion.headline.getTTS(),
            contentDescription = feedbackQuestion.headline.getTTS(),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            textStyle = FeedbackLoopTextStyles.getQuestionTextStyle()
        )

        // onValueChange cuts the input to the limit with take before reporting it. Pasting 300
        // characters under the default limit sends only the first 250, and shorter input passes
        // unchanged.
        TranslationOutlinedText(
            modifier = Modifier
                .fillMaxWidth()
                .focusable(enabled = true)
                .height(120.dp)
                .padding(horizontal = 16.dp)
                .border(
                    1.dp,
                    colorResource(R.color.outlinedDividerLight),
                    RoundedCornerShape(8.dp)
                ),
            value = feedback,
            onValueChange = { onFeedbackChange(it.take((feedbackQuestion.freeTextMaxChar ?: 250L).toInt())) },
            fallback = feedbackQuestion.freeTextMessage ?: "",
            maxLength = feedbackQuestion.freeTextMaxChar?.toInt() ?: 250
        )

        // The visible counter reads "length/limit", for example "42/250", followed by the
        // translated label with "[VALUE]" removed. The merged row is read as the same label with
        // "[VALUE]" set to feedback.length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 8.dp)
                .semantics(mergeDescendants = true) {
                    contentDescription =
                        getTranslatedText("axe_feedback_loop_remaining_characters").replace(
                            "[VALUE]",
                            feedback.length.toString()
                        )
                }
        ) {
            StyledText(
                text = "${feedback.length}/${feedbackQuestion.freeTextMaxChar ?: 250L}",
                textStyle = FeedbackLoopTextStyles.charactersLimit()
            )
            StyledText(
                text = getTranslatedText("axe_feedback_loop_remaining_characters").replace(
                    "[VALUE]",
                    ""
                ),
                textStyle = FeedbackLoopTextStyles.charactersLimit()
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The tap goes straight to onSubmitClicked, so this composable does not block empty
        // feedback.
        TranslationAppCompatButton(
            text = feedbackQuestion.ctaText ?: getString(R.string.feedback_loop_send_feedback_cta),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .fontScaled(0.55f),
            onClick = { onSubmitClicked() }
        )
    }
}

/**
 * Shows the not-used reasons as radio rows, with an extra text box for the "other retailer"
 * reason. The choice and text live in remembered local state and reach the caller only through
 * onSubmit. A null answers list is treated as empty, so no rows are drawn.
 */
@Composable
fun RedemptionFeedbackBottomSheet.NotUsedReason(
    question: FeedbackQuestion,
    selectedReason: String?,
    onSubmit: (String, String) -> Unit
) {
    // Starts with no selection, so every radio is unfilled until a tap. With no remember keys,
    // both values survive recomposition but reset when this step leaves the composition.
    var selectedOption: Answer? by remember {
        mutableStateOf<Answer?>(null)
    }
    var otherTextValue by remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            text = question.headline.getTTS(),
            textStyle = FeedbackLoopTextStyles.getQuestionTextStyle()
        )

        Spacer(modifier = Modifier.height(8.dp))

        (question.answers ?: emptyList()).sortedBy { it.order }.forEachIndexed { index, option ->
            Spacer(modifier = Modifier.height(8.dp))

            // A row counts as selected by matching Answer id. Its label fills "[VALUE]", "[INDEX]"
            // (index + 1) and "[TOTAL]" (the answers count) as in RetailerStep.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        contentDescription =
                            getTranslatedText(
                                if (selectedOption?.id == option.id) {
                                    "axe_feedback_loop_selected_reason"
                                } else {
                                    "axe_feedback_loop_unselected_reason"
                                }
                            ).replace(
                                "[VALUE]", option.answer
                            ).replace(
                                "[INDEX]", (index + 1).toString()
                            ).replace(
                                "[TOTAL]", question.answers?.size.toString()
                            )
                    }
                    .clickable {
                        // Selection is stored locally only; no callback runs until submit.
                        selectedOption = option
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = if (selectedOption?.id == option.id) R.drawable.radio_filled else R.drawable.radio_unfilled),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp, 10.dp)
                        .clearAndSetSemantics { },
                    tint = Color.Unspecified
                )

                StyledText(
                    text = option.answer,
                    modifier = Modifier
                        .padding(start = 10.dp, end = 16.dp)
                        .clearAndSetSemantics { },
                    textStyle = FeedbackLoopTextStyles.optionText()
                )
            }
        }

        // A free-text field is shown only for the "other retailer" reason
        if (selectedOption?.answerEventValue?.equals(
                getString(
                    R.string.feedback_loop_other_retailer
                ), true
            ) == true
        ) {
            // The comparison above ignores case, so answerEventValue only needs to match the
            // feedback_loop_other_retailer string up to letter case.
            TranslationOutlinedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .padding(horizontal = 48.dp)
                    .border(
                        1.dp,
                        colorResource(R.color.outlinedDividerLight),
                        RoundedCornerShape(8.dp)
                    ),
                value = otherTextValue,
                onValueChange = {
                    if (it.length <= (question.freeTextMaxChar ?: 200L)) {
                        // Unlike FeedbackStep, input over the limit (freeTextMaxChar, or 200 when
                        // null) is refused whole rather than cut: a paste taking the text from 190
                        // to 210 characters leaves the text as it was.
                        otherTextValue = it
                    }
                },
                fallback = question.freeTextMessage ?: "",
                maxLength = (question.freeTextMaxChar ?: 200L).toInt()
            )
            // Counter for the other-reason text, built as in FeedbackStep from otherTextValue and
            // the 200 default.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 64.dp, top = 8.dp)
                    .semantics(mergeDescendants = true) {
                        contentDescription =
                            getTranslatedText("axe_feedback_loop_remaining_characters").replace(
                                "[VALUE]",
                                otherTextValue.length.toString()
                            )
                    }
            ) {
                StyledText(
                    text = "${otherTextValue.length}/${question.freeTextMaxChar ?: 200L}",
                    textStyle = FeedbackLoopTextStyles.charactersLimit()
                )
                StyledText(
                    text = getTranslatedText("axe_feedback_loop_remaining_characters").replace(
                        "[VALUE]",
                        ""
                    ),
                    textStyle = FeedbackLoopTextStyles.charactersLimit()
                )
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Sends the selected option's answerEventValue, or "" when none is selected, plus
        // otherTextValue. The free text is sent even after switching away from the "other
        // retailer" option, because the field is hidden but its remembered value is kept.
        TranslationAppCompatButton(
            text = question.ctaText ?: getString(R.string.feedback_loop_send_feedback_cta),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSubmit(selectedOption?.answerEventValue.orEmpty(), otherTextValue) }
        )
    }
}

/**
 * Shows the closing message beside a white circular check badge; tapping the card calls onClose.
 */
@Composable
fun RedemptionFeedbackBottomSheet.ThankYouStep(onClose: () -> Unit, message: String) {
    // The same 12 dp value sets both the corner radius and the inner vertical padding.
    val cornerRadius = 12.dp

    // clickable comes after the inner padding, so taps register only on the padded content area,
    // not on the card's rounded edge or the outer 8 dp margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(
                color = colorResource(id = R.color.bottomSheetColor),
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(horizontal = 16.dp, vertical = cornerRadius)
            .clickable { onClose() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The message takes 60% of the row width, which leaves the rest for the check badge under
        // SpaceBetween.
        StyledText(
            text = message,
            contentDescription = message,
            modifier = Modifier.fillMaxWidth(0.6f),
            textStyle = FeedbackLoopTextStyles.thankYouText()
        )

        Box(
            modifier = Modifier
                .size(28.dp)
                .background(
                    color = Color.White,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Unlike the other icons in these steps, this one has a spoken description, so screen
            // readers announce the check as well as the message.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = getString(R.string.feedback_loop_thank_you_check),
                modifier = Modifier.size(18.dp),
                tint = Color(0xFF156B7A)
            )
        }
    }
}
