/*
 * Draws a full-screen warning that blocks the app: a logo at the top, then a rounded card holding
 * a translated title, an HTML-formatted description and an optional button, with a lock image
 * overlapping the card's top edge. While the screen is in composition, DisableBackPressComposable
 * swallows system back presses. The only exit the screen offers is the button, which passes
 * control to RASPActivity.handleRaspAction. Both the title and description strings are passed on
 * as text keys to the translation and HTML composables, which resolve them.
 */
package com.evriren.pgapp.pgapplication.ui.rasp

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evriren.pgapp.pgapplication.ui.composeutils.CurvedBox
import com.evriren.pgapp.pgapplication.ui.composeutils.HtmlTextViewComposable
import com.evriren.pgapp.pgapplication.ui.composeutils.TranslationAppCompatButton
import com.evriren.pgapp.pgapplication.ui.composeutils.TranslationTextViewComposable
import com.evriren.pgapp.pgapplication.utilities.extensions.heightFromDimenResource
import com.evriren.pgapp.pgapplication.utilities.extensions.paddingFromDimenResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setSize
import com.pg.clubpampers.android.pl.R

/**
 * Registers a back handler that is always enabled and has an empty body. As long as this
 * composable stays in the composition, back presses are consumed and do nothing.
 */
@Composable
fun DisableBackPressComposable() {
    BackHandler(enabled = true) {
        /*NO-OP*/
    }
}

/**
 * When primaryButtonText is null, no button is drawn. Because back is disabled, the screen then
 * has no exit of its own.
 */
@Composable
fun EmulatorWarningScreen(
    errorTitleKey: String,
    errorDescription: String,
    primaryButtonText: String?
) {
    val pampersClubLogoPainter =
        painterResource(id = R.drawable.ic_registration_logo_pampers_club)
    val doodlePainter =
        painterResource(id = R.drawable.lock_doodle)
    // The context is used to read title dimensions as pixels and as the target of the button's
    // cast to RASPActivity.
    val mContext: Context = LocalContext.current
    // Called first so back handling is blocked for the whole time this screen is shown.
    DisableBackPressComposable()
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = colorResource(id = R.color.cyan)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                modifier = Modifier
                    .paddingFromDimenResource(top = R.dimen.medium_large_space)
                    .setSize(
                        widthRes = R.dimen.rasp_warning_pampers_club_logo_width,
                        heightRes = R.dimen.rasp_warning_pampers_club_logo_height
                    ),
                contentDescription = stringResource(id = R.string.rasp_pampers_logo),
                painter = pampersClubLogoPainter
            )

            Spacer(modifier = Modifier.heightFromDimenResource(R.dimen.extra_large_space))

            // This Box stacks its children, so the card is drawn first and the doodle Image
            // declared after it is drawn on top. Both are aligned TopCenter, which is why the
            // doodle's negative y offset makes it sit over the card's upper edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingFromDimenResource(
                        top = R.dimen.rasp_warning_rounded_message_box_padding_top
                    )
                    .wrapContentSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                CurvedBox(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()) {
                    // fillMaxHeight lets the button Box below stretch to the card's height so that
                    // BottomCenter can push the button to the bottom.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight(),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .paddingFromDimenResource(
                                    start = R.dimen.large_space,
                                    end = R.dimen.large_space
                                )
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Pushes the title down from the card's top edge, where the doodle
                            // overlaps the card.
                            Spacer(modifier = Modifier.heightFromDimenResource(R.dimen.double_medium_large_space))
                            // Resources.getDimension returns a density-scaled pixel value, while
                            // the description below gets dimensionResource values as plain dp/sp
                            // numbers. The two text blocks therefore receive their sizes in
                            // different units.
                            TranslationTextViewComposable(
                                textKey = errorTitleKey,
                                fontSize = mContext.resources.getDimension(R.dimen.extra_medium_large_text_size),
                                colorRes = R.color.cyan,
                                lineHeight = mContext.resources.getDimension(R.dimen.rasp_error_title_line_height),
                                fontNameRes = R.string.rasp_warning_screen_title_font
                            )
                            Spacer(modifier = Modifier.heightFromDimenResource(R.dimen.general_space))
                            // For textSize, the number from the dimension resource is reused as
                            // sp. For example, a value of 16 becomes 16.sp, whatever unit the
                            // resource was declared in.
                            HtmlTextViewComposable(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                textKey = errorDescription,
                                colorRes = R.color.dusk_blue,
                                lineSpacing = dimensionResource(id = R.dimen.line_height_6_sp).value,
                                textSize = dimensionResource(id = R.dimen.medium_plus_large_text_size).value.sp,
                                fontRes = R.string.primary_regular_font
                            )
                        }

                        // The button Box is a sibling of the text Column inside the same TopCenter
                        // Box. Its top padding and BottomCenter alignment place the button at the
                        // bottom, below the text, rather than stacked in the Column.
                        primaryButtonText?.let {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .paddingFromDimenResource(top = R.dimen.large_space),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // The click handler casts the context to RASPActivity. If the
                                // screen is hosted by any other context, the tap throws a
                                // ClassCastException instead of running handleRaspAction.
                                TranslationAppCompatButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .paddingFromDimenResource(bottom = R.dimen.large_space),
                                    composeText = primaryButtonText
                                ) {
                                    (mContext as RASPActivity).handleRaspAction()
                                }
                            }
                        }
                    }
                }

                // The lock doodle is shifted up so it overlaps the top edge of the message box.
                Image(
                    modifier = Modifier
                        .setSize(
                            widthRes = R.dimen.rasp_warning_doodle_size,
                            heightRes = R.dimen.rasp_warning_doodle_size
                        )
                        .align(Alignment.TopCenter)
                        .offset(y = -35.dp),
                    contentDescription = stringResource(id = R.string.rasp_lock_icon),
                    painter = doodlePainter
                )
            }
        }
    }
}
