package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import androidx.compose.animation.core.d0
import androidx.compose.foundation.b1
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.n
import androidx.compose.material3.l0
import androidx.compose.runtime.b4
import androidx.compose.runtime.c3
import androidx.compose.runtime.i2
import androidx.compose.runtime.k1
import androidx.compose.runtime.l
import androidx.compose.runtime.l3
import androidx.compose.runtime.m0
import androidx.compose.runtime.n1
import androidx.compose.runtime.o
import androidx.compose.runtime.w2
import androidx.compose.runtime.z
import com.evriren.pgapp.api.responses.FeedbackQuestion
import com.evriren.pgapp.api.responses.RedemptionFeedback
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FeedbackSurveyBottomSheet(
    sheet: RedemptionFeedbackBottomSheet,
    redemptionFeedback: RedemptionFeedback,
    onClose: () -> Unit,
    parentComposer: l,
    changed: Int,
) {
    val composer = parentComposer.g(-1255823298)
    if (o.H()) {
        o.Q(
            -1255823298,
            changed,
            -1,
            "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackSurveyBottomSheet (FeedbackSurveyStepsSheet.kt:42)",
        )
    }

    val modalSheetState = l0.n(true, null, composer, 6, 2)
    // Questions are shown in ascending `order`; `sortedWith` is stable, so questions with equal
    // `order` keep the order they arrived in.
    val questions = redemptionFeedback.survey.feedbackQuestion.sortedWith { q1, q2 -> compareValues(q1.order, q2.order) }

    // Remembered state slots, seeded from the feedback view model
    composer.S(-1950202254)
    var questionIndex = composer.z()
    if (questionIndex == l.a.a()) {
        // When the view model has no stored step, the survey starts at the first question.
        questionIndex = c3.a(sheet.feedbackViewModel.z2().f() ?: 0)
        composer.q(questionIndex)
    }
    val currentQuestionIndex = questionIndex as k1
    composer.M()
    // An index outside the list gives a null question, and a null question shows the thank-you
    // step. With 3 questions, an index of 3 ends the survey.
    val question = questions.getOrNull(readCounter(currentQuestionIndex))
    composer.S(-1950202055)
    var rememberedAnswerType = composer.z()
    if (rememberedAnswerType == l.a.a()) {
        rememberedAnswerType = l3.h(sheet.feedbackViewModel.x2().f(), null, 2, null)
        composer.q(rememberedAnswerType)
    }
    val answerTypeState = rememberedAnswerType as n1
    composer.M()
    composer.S(-1950201957)
    var sheetBackground = composer.z()
    if (sheetBackground == l.a.a()) {
        sheetBackground = l3.h(androidx.compose.ui.graphics.n1.b.f(), null, 2, null)
        composer.q(sheetBackground)
    }
    val sheetBackgroundState = sheetBackground as n1
    composer.M()
    composer.S(-1950201894)
    var rewardUsed = composer.z()
    if (rewardUsed == l.a.a()) {
        // With no stored value the reward counts as used, so a fresh survey follows the used
        // branch until "haven't used yet" is tapped.
        rewardUsed = l3.h(sheet.feedbackViewModel.A2().f() ?: true, null, 2, null)
        composer.q(rewardUsed)
    }
    // This flag is seeded with a non-null default, and this function only ever sets it to true or
    // false. That keeps the non-null assertion in the options branch from failing.
    val isRewardUsedState = rewardUsed as n1
    composer.M()
    composer.S(-1950201789)
    var selectedRating = composer.z()
    if (selectedRating == l.a.a()) {
        // With no stored rating the stars start at 0.
        selectedRating = c3.a(sheet.feedbackViewModel.B2().f() ?: 0)
        composer.q(selectedRating)
    }
    val selectedRatingState = selectedRating as k1
    composer.M()
    composer.S(-1950201641)
    var selectedOption = composer.z()
    if (selectedOption == l.a.a()) {
        // The chosen option and the not-used reason are not seeded from the view model, unlike the
        // step, flag and rating, so they start empty.
        selectedOption = l3.h(null, null, 2, null)
        composer.q(selectedOption)
    }
    val selectedOptionState = selectedOption as n1
    composer.M()
    composer.S(-1950201565)
    var notUsedReason = composer.z()
    if (notUsedReason == l.a.a()) {
        notUsedReason = l3.h(null, null, 2, null)
        composer.q(notUsedReason)
    }
    val notUsedReasonState = notUsedReason as n1
    composer.M()
    composer.S(-1950201502)
    var description = composer.z()
    if (description == l.a.a()) {
        // This starts as an empty string rather than null because `readStringValue` casts to a
        // non-null `String`.
        description = l3.h("", null, 2, null)
        composer.q(description)
    }
    val descriptionState = description as n1
    composer.M()
    val scrollState = b1.a(0, composer, 0, 1)
    var coroutineScope = composer.z()
    if (coroutineScope == l.a.a()) {
        coroutineScope = z(m0.h(EmptyCoroutineContext, composer))
        composer.q(coroutineScope)
    }
    val scope = (coroutineScope as z).a()
    // The block is keyed on the step index and the used flag. Moving to another question or
    // flipping the flag reruns it, and it reads `question` from the composition that triggered it.
    m0.c(readCounter(currentQuestionIndex), readBooleanState(isRewardUsedState), {
        sheet.feedbackViewModel.x7(readCounter(currentQuestionIndex))
        val metaDesc = getFeedbackMessageKey(question, readBooleanState(isRewardUsedState))
        sheet.checkoutViewModel.B3(sheet.feedbackViewModel.T2(), redemptionFeedback.reward.name, redemptionFeedback.reward.orderId.toString(), metaDesc)
        // The sheet state call runs inside a coroutine launched from the scope held above.
        scope.launch {
            modalSheetState.r()
        }
    }, composer, 512)
    val containerColor = readColor(sheetBackgroundState)
    val sheetShape = androidx.compose.foundation.shape.h.e(
        androidx.compose.ui.unit.h.t(24.0f),
        androidx.compose.ui.unit.h.t(24.0f),
        0.0f,
        0.0f,
        12,
        null,
    )
    l0.a(
        {
            // Dismissing the sheet records the dismiss against the current question's key. It then
            // marks the survey taken and closes without waiting for the save.
            sheet.checkoutViewModel.A3(
                sheet.feedbackViewModel.T2(),
                getFeedbackMessageKey(
                    question,
                    readBooleanState(
                        isRewardUsedState,
                    )
                )
            )
            handleSurveyResult(sheet, onClose, questions, currentQuestionIndex, isRewardUsedState, true, true)
        },
        null,
        modalSheetState,
        0.0f,
        sheetShape,
        containerColor,
        0L,
        0.0f,
        0L,
        null,
        null,
        null,
        androidx.compose.runtime.internal.c.e(
            493193537,
            true,
            { _: n, composer2: l, changed2: Int ->
                if ((changed2 and 0x51) == 16 && composer2.h()) {
                    composer2.I()
                } else {
                    if (o.H()) {
                        o.Q(
                            493193537,
                            changed2,
                            -1,
                            "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackSurveyBottomSheet.<anonymous> (FeedbackSurveyStepsSheet.kt:119)",
                        )
                    }
                    val feedbackCardModifier = b1.d(
                        androidx.compose.foundation.layout.v0.h(androidx.compose.ui.h.a, 0.0f, 1, null),
                        scrollState,
                        false,
                        null,
                        false,
                        14,
                        null,
                    )
                    val cardWithPadding = androidx.compose.animation.l.b(
                        i0.m(
                            feedbackCardModifier,
                            0.0f,
                            androidx.compose.ui.unit.h.t(8.0f),
                            0.0f,
                            androidx.compose.ui.unit.h.t(8.0f),
                            5,
                            null,
                        ),
                        androidx.compose.animation.core.j.i(
                            200,
                            0,
                            d0.c(),
                            2,
                            null,
                        ),
                        null,
                        2,
                        null,
                    )
                    val columnAlignment = androidx.compose.ui.b.a.c()
                    // Column layout, emitted inline
                    composer2.y(-483455358)
                    val columnMeasurePolicy = androidx.compose.foundation.layout.m.a(
                        androidx.compose.foundation.layout.d.a.f(),
                        columnAlignment,
                        composer2,
                        48,
                    )
                    composer2.y(-1323940314)
                    val columnKeyHash = androidx.compose.runtime.j.a(composer2, 0)
                    val columnLocalMap = composer2.o()
                    val columnNode = androidx.compose.ui.node.g.S
                    val columnNodeFactory = columnNode.a()
                    val columnMaterializer = androidx.compose.ui.layout.w.a(cardWithPadding)
                    if (composer2.i() !is androidx.compose.runtime.f) {
                        androidx.compose.runtime.j.c()
                    }
                    composer2.E()
                    if (composer2.e()) {
                        composer2.H(columnNodeFactory)
                    } else {
                        composer2.p()
                    }
                    val columnUpdater = b4.a(composer2)
                    b4.b(columnUpdater, columnMeasurePolicy, columnNode.e())
                    b4.b(columnUpdater, columnLocalMap, columnNode.g())
                    val setColumnKeyHash = columnNode.b()
                    if (columnUpdater.e() || columnUpdater.z() != columnKeyHash) {
                        columnUpdater.q(columnKeyHash)
                        columnUpdater.l(columnKeyHash, setColumnKeyHash)
                    }
                    columnMaterializer(w2.a(w2.b(composer2)), composer2, 0)
                    composer2.y(2058660585)
                    androidx.compose.animation.b.b(
                        readAnswerType(answerTypeState),
                        null,
                        { _: androidx.compose.animation.f ->
                            androidx.compose.animation.b.e(
                                androidx.compose.animation.r.i(null, 0.0f, 3, null),
                                androidx.compose.animation.r.k(null, 0.0f, 3, null),
                            )
                        },
                        null,
                        null,
                        null,
                        androidx.compose.runtime.internal.c.e(
                            -1572341272,
                            true,
                            { _: androidx.compose.animation.d, targetAnswerType: FeedbackAnswerType?, composer3: l, changed3: Int ->
                                if (o.H()) {
                                    o.Q(-1572341272, changed3, -1, "com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.FeedbackSurveyBottomSheet.<anonymous>.<anonymous>.<anonymous> (FeedbackSurveyStepsSheet.kt:132)")
                                }
                                System.out.print(targetAnswerType)
                                if (question == null) {
                                    composer3.S(1760154115)
                                    // The thank-you step swaps the container colour held in
                                    // `sheetBackgroundState`, which the sheet reads as its
                                    // container colour.
                                    writeColor(sheetBackgroundState, androidx.compose.ui.graphics.n1.b.d())
                                    ThankYouStep(sheet, onClose, redemptionFeedback.survey.successMessage, composer3, 8)
                                    m0.d(Unit, {
                                        // `delay` counts milliseconds, so the thank-you step
                                        // closes by itself after the view model's interval.
                                        delay(sheet.feedbackViewModel.t1().toLong())
                                        onClose()
                                    }, composer3, 70)
                                    composer3.M()
                                } else {
                                    composer3.S(1760154589)
                                    // The placeholder must match exactly, including case and
                                    // brackets, to be replaced by the reward name. The result is
                                    // sent as the question key in every answer report below.
                                    val feedbackMsgKey = question.headline.replace("[Coupon Name]", redemptionFeedback.reward.name)
                                    val answerType = question.answerType
                                    // Answer types are matched by their `type` value. A type
                                    // matching none of these renders nothing, and the user can
                                    // then only dismiss the sheet.
                                    if (answerType == FeedbackAnswerType.STARS.type) {
                                        composer3.S(1760154813)
                                        RatingStep(
                                            sheet,
                                            redemptionFeedback,
                                            question,
                                            readRating(selectedRatingState),
                                            { rating: Int ->
                                                writeRating(selectedRatingState, rating)
                                                sheet.feedbackViewModel.z7(rating)
                                                // A rating means the reward was used. The flag is
                                                // set before the report and before the next index is
                                                // computed, so both follow the used branch.
                                                writeBooleanState(isRewardUsedState, true)
                                                sheet.feedbackViewModel.y7(
                                                    readBooleanState(
                                                        isRewardUsedState,
                                                    )
                                                )
                                                // The rating is reported as text with an empty
                                                // description.
                                                sheet.checkoutViewModel.y3(
                                                    sheet.feedbackViewModel.T2(),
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
                                                // The rating path moves on straight away, without
                                                // waiting for the profile save that the other submit
                                                // paths wait for.
                                                setCounter(currentQuestionIndex, nextIndex)
                                            },
                                            {
                                                // "Haven't used yet" sets the flag to false before
                                                // routing. The next question is therefore picked
                                                // from the not-used branch, and the options step
                                                // then shows the reason picker.
                                                writeBooleanState(isRewardUsedState, false)
                                                sheet.feedbackViewModel.y7(
                                                    readBooleanState(
                                                        isRewardUsedState,
                                                    )
                                                )
                                                sheet.checkoutViewModel.z3(
                                                    sheet.feedbackViewModel.T2(),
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
                                            false,
                                            composer3,
                                            584,
                                            32,
                                        )
                                        composer3.M()
                                    } else if (answerType == FeedbackAnswerType.OPTIONS.type) {
                                        composer3.S(1760156983)
                                        // The options question is split on the used flag. When the
                                        // flag is false it asks why the reward was not used;
                                        // otherwise it shows the first rating again above the
                                        // choices.
                                        if (!readBooleanState(isRewardUsedState)!!) {
                                            composer3.S(1760157038)
                                            NotUsedReason(
                                                sheet,
                                                question,
                                                readTextState(notUsedReasonState),
                                                { selectedReason: String?, descriptionText: String? ->
                                                    writeTextState(notUsedReasonState, selectedReason)
                                                    // A report is sent only if a reason or a description
                                                    // was given. The save and the move to the next
                                                    // question below happen either way.
                                                    if (!selectedReason.isNullOrEmpty() || !descriptionText.isNullOrEmpty()) {
                                                        sheet.checkoutViewModel.y3(
                                                            sheet.feedbackViewModel.T2(),
                                                            feedbackMsgKey,
                                                            readTextState(notUsedReasonState),
                                                            descriptionText,
                                                            redemptionFeedback.reward.name,
                                                            redemptionFeedback.reward.orderId.toString(),
                                                            getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                                        )
                                                        sheet.checkoutViewModel.z3(
                                                            sheet.feedbackViewModel.T2(),
                                                            FeedbackCta.CTA_SUBMIT.type,
                                                            getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                                        )
                                                    }
                                                    // The sheet stays open here. The step advances only
                                                    // once the profile save succeeds.
                                                    handleSurveyResult(sheet, onClose, questions, currentQuestionIndex, isRewardUsedState, true, false)
                                                },
                                                composer3,
                                                72,
                                            )
                                            composer3.M()
                                        } else {
                                            composer3.S(1760158863)
                                            val answersAlignment = androidx.compose.ui.b.a.c()
                                            // Column layout, emitted inline
                                            composer3.y(-483455358)
                                            val answersModifier = androidx.compose.ui.h.a
                                            val answersMeasurePolicy = androidx.compose.foundation.layout.m.a(
                                                androidx.compose.foundation.layout.d.a.f(),
                                                answersAlignment,
                                                composer3,
                                                48,
                                            )
                                            composer3.y(-1323940314)
                                            val answersKeyHash = androidx.compose.runtime.j.a(composer3, 0)
                                            val answersLocalMap = composer3.o()
                                            val answersNode = androidx.compose.ui.node.g.S
                                            val answersNodeFactory = answersNode.a()
                                            val answersMaterializer = androidx.compose.ui.layout.w.a(answersModifier)
                                            if (composer3.i() !is androidx.compose.runtime.f) {
                                                androidx.compose.runtime.j.c()
                                            }
                                            composer3.E()
                                            if (composer3.e()) {
                                                composer3.H(answersNodeFactory)
                                            } else {
                                                composer3.p()
                                            }
                                            val answersUpdater = b4.a(composer3)
                                            b4.b(answersUpdater, answersMeasurePolicy, answersNode.e())
                                            b4.b(answersUpdater, answersLocalMap, answersNode.g())
                                            val setAnswersKeyHash = answersNode.b()
                                            if (answersUpdater.e() || answersUpdater.z() != answersKeyHash) {
                                                answersUpdater.q(answersKeyHash)
                                                answersUpdater.l(answersKeyHash, setAnswersKeyHash)
                                            }
                                            answersMaterializer(w2.a(w2.b(composer3)), composer3, 0)
                                            composer3.y(2058660585)
                                            // This cannot be out of range, because `question` was
                                            // taken from this same list and is non-null.
                                            val firstQuestion = questions[0]
                                            val currentRating = readRating(selectedRatingState)
                                            composer3.S(-324911730)
                                            // Changing this rating only updates local state. No
                                            // report is sent and the step does not change; its
                                            // second callback does nothing.
                                            var ratingChangeListener = composer3.z()
                                            if (ratingChangeListener == l.a.a()) {
                                                ratingChangeListener = { rating: Int ->
                                                    writeRating(selectedRatingState, rating)
                                                }
                                                composer3.q(ratingChangeListener)
                                            }
                                            composer3.M()
                                            @Suppress("UNCHECKED_CAST")
                                            RatingStep(
                                                sheet,
                                                redemptionFeedback,
                                                firstQuestion,
                                                currentRating,
                                                ratingChangeListener as (Int) -> Unit,
                                                {},
                                                false,
                                                composer3,
                                                1794632,
                                                0,
                                            )
                                            // A question without answers shows an empty choice
                                            // list.
                                            val answers = question.answers ?: emptyList()
                                            val currentOption = readInputState(selectedOptionState)
                                            composer3.S(-324911183)
                                            var optionChangeListener = composer3.z()
                                            if (optionChangeListener == l.a.a()) {
                                                optionChangeListener = { option: String ->
                                                    writeInputState(selectedOptionState, option)
                                                }
                                                composer3.q(optionChangeListener)
                                            }
                                            composer3.M()
                                            @Suppress("UNCHECKED_CAST")
                                            ChoiceStep(
                                                sheet,
                                                question,
                                                answers,
                                                currentOption,
                                                optionChangeListener as (String) -> Unit,
                                                {
                                                    // "Next" does nothing until an option is chosen.
                                                    // Once one is, the answer is reported, then the CTA,
                                                    // and then the step advances without a profile save.
                                                    if (!readInputState(selectedOptionState).isNullOrEmpty()) {
                                                        sheet.checkoutViewModel.y3(
                                                            sheet.feedbackViewModel.T2(),
                                                            feedbackMsgKey,
                                                            readInputState(selectedOptionState),
                                                            "",
                                                            redemptionFeedback.reward.name,
                                                            redemptionFeedback.reward.orderId.toString(),
                                                            getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                                        )
                                                        sheet.checkoutViewModel.z3(
                                                            sheet.feedbackViewModel.T2(),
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
                                                },
                                                composer3,
                                                25160,
                                            )
                                            composer3.Q()
                                            composer3.s()
                                            composer3.Q()
                                            composer3.Q()
                                            composer3.M()
                                        }
                                        composer3.M()
                                    } else if (answerType == FeedbackAnswerType.FREETEXT.type) {
                                        composer3.S(1760162111)
                                        val descriptionLabel = readStringValue(descriptionState)
                                        composer3.S(1760162297)
                                        var descriptionChangeListener = composer3.z()
                                        if (descriptionChangeListener == l.a.a()) {
                                            descriptionChangeListener = { value: String ->
                                                writeStringValue(
                                                    descriptionState,
                                                    value,
                                                )
                                            }
                                            composer3.q(descriptionChangeListener)
                                        }
                                        composer3.M()
                                        // Free-text submit has no emptiness check. An empty
                                        // description is still reported, followed by the save and
                                        // the advance.
                                        val onSubmitListener: () -> Unit = {
                                            sheet.checkoutViewModel.y3(
                                                sheet.feedbackViewModel.T2(),
                                                feedbackMsgKey,
                                                "",
                                                readStringValue(descriptionState),
                                                redemptionFeedback.reward.name,
                                                redemptionFeedback.reward.orderId.toString(),
                                                getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                            )
                                            sheet.checkoutViewModel.z3(
                                                sheet.feedbackViewModel.T2(),
                                                FeedbackCta.CTA_SUBMIT.type,
                                                getFeedbackMessageKey(question, readBooleanState(isRewardUsedState)),
                                            )
                                            handleSurveyResult(sheet, onClose, questions, currentQuestionIndex, isRewardUsedState, true, false)
                                        }
                                        @Suppress("UNCHECKED_CAST")
                                        FeedbackStep(
                                            sheet,
                                            question,
                                            descriptionLabel,
                                            descriptionChangeListener as (String) -> Unit,
                                            onSubmitListener,
                                            composer3,
                                            3144,
                                        )
                                        composer3.M()
                                    } else {
                                        composer3.S(1760163465)
                                        composer3.M()
                                    }
                                    composer3.M()
                                }
                                if (o.H()) {
                                    o.P()
                                }
                            },
                            composer2,
                            54,
                        ),
                        composer2,
                        1573248,
                        58,
                    )
                    composer2.Q()
                    composer2.s()
                    composer2.Q()
                    composer2.Q()
                    if (o.H()) {
                        o.P()
                    }
                }
            },
            composer,
            54
        ),
        composer,
        0,
        384,
        4042
    )
    if (o.H()) {
        o.P()
    }
    val scopeUpdate = composer.j()
    if (scopeUpdate != null) {
        scopeUpdate.a { restartComposer: l, _: Int ->
            FeedbackSurveyBottomSheet(sheet, redemptionFeedback, onClose, restartComposer, i2.a(changed or 1))
        }
    }
}

/**
 * These helpers cast the held value. Storing a value of another type in a state throws
 * `ClassCastException` on the next read.
 */
private fun readBooleanState(s: n1): Boolean? = s.getValue() as Boolean?

private fun writeBooleanState(s: n1, value: Boolean?) {
    s.setValue(value)
}

private fun readRating(c: k1): Int = c.d()

private fun writeRating(c: k1, value: Int) {
    c.f(value)
}

private fun readInputState(s: n1): String? = s.getValue() as String?

private fun writeInputState(s: n1, value: String?) {
    s.setValue(value)
}

private fun readTextState(s: n1): String? = s.getValue() as String?

private fun readCounter(c: k1): Int = c.d()

private fun writeTextState(s: n1, value: String?) {
    s.setValue(value)
}

/**
 * The non-null cast requires the description state never to hold null; `writeStringValue` only
 * accepts `String`.
 */
private fun readStringValue(s: n1): String = s.getValue() as String

private fun writeStringValue(s: n1, value: String) {
    s.setValue(value)
}

private fun setCounter(c: k1, value: Int) {
    c.f(value)
}

/**
 * This may be null when the view model had no answer type stored.
 */
private fun readAnswerType(s: n1): FeedbackAnswerType? = s.getValue() as FeedbackAnswerType?

private fun readColor(s: n1): androidx.compose.ui.graphics.n1 = s.getValue() as androidx.compose.ui.graphics.n1

private fun writeColor(s: n1, value: androidx.compose.ui.graphics.n1) {
    s.setValue(value)
}

// Saves the survey flag on the profile; either closes the sheet or, once saved, moves to the next question.
private fun handleSurveyResult(
    sheet: RedemptionFeedbackBottomSheet,
    onClose: () -> Unit,
    questions: List<FeedbackQuestion>,
    currentQuestionIndex: k1,
    isRewardUsedState: n1,
    surveyTaken: Boolean,
    closeSheet: Boolean,
) {
    // The cast runs before either branch, so this function requires the sheet to be hosted in a
    // `HomeActivity` even when it only closes.
    val activity = sheet.activity as HomeActivity
    val profile = sheet.feedbackViewModel.X0()
    // The flag is set on the profile object before saving. Every call in this file passes true.
    profile.surveyTaken = surveyTaken
    if (closeSheet) {
        // When closing, the save is started and the sheet closes at once. Its result is not
        // observed, so a failed save is not reported here.
        sheet.checkoutViewModel.L3(profile)
        onClose()
    } else {
        // The progress dialog stays up until the save responds, and it is dismissed on success and
        // on failure alike.
        sheet.showDialog()
        sheet.checkoutViewModel.L3(profile).j(sheet.viewLifecycleOwner) { response: ApiResponse<*>? ->
            sheet.dismissDialog()
            // A null response counts as a failure and goes to the activity's failure handler. The
            // next index is computed when the response arrives, from the index and flag held at
            // that moment.
            if (response != null && response.isSuccessful()) {
                val nextIndex = getNextQuestionIndex(questions, readCounter(currentQuestionIndex), readBooleanState(isRewardUsedState))
                setCounter(currentQuestionIndex, nextIndex)
            } else {
                activity.handleFailureResponse(sheet.feedbackViewModel.T2(), response)
            }
        }
    }
}
