/*
 * Supplies a styled outlined text input whose placeholder comes from TranslatedText by key and
 * fallback, and whose edits are cut to a maximum length before reaching the caller. The two style
 * helpers give its default colors and text style from app color, dimension and font resources, so
 * callers may override either one alone.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evriren.pgapp.pgapplication.ui.composeutils.font.getFont
import com.evriren.pgapp.pgapplication.ui.composeutils.text.TranslatedText
import com.pg.clubpampers.android.pl.R

/**
 * The field keeps no state of its own: it shows value as given and changes only when the caller
 * stores what onValueChange delivers.
 */
@Composable
fun TranslationOutlinedText(
    key: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    fallback: String = "",
    maxLength: Int = 250,
    maxLines: Int = 5,
    singleLine: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    textStyle: TextStyle = outLinedTextFieldStyle(),
    colors: TextFieldColors = outLinedContainerStyle()
) {
    val context = LocalContext.current
    val placeholderText = TranslatedText.translateString(context, key, fallback)

    // Each edit is cut with take, so with maxLength 250 a 300-character paste reaches the caller
    // as its first 250 characters; a negative maxLength makes take throw, and a value passed in
    // that is already longer is not shortened.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange.invoke(it.take(maxLength)) },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = {
            Text(text = placeholderText)
        },
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = colors
    )

}

/**
 * The container stays white whether focused or not, and the focused, unfocused, disabled and error
 * borders are all transparent, so the rounded outline does not show.
 */
@Composable
fun outLinedContainerStyle(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    cursorColor = colorResource(id = R.color.colorPrimary),
    focusedBorderColor = Color.Transparent,
    unfocusedBorderColor = Color.Transparent,
    disabledBorderColor = Color.Transparent,
    errorBorderColor = Color.Transparent,
    focusedPlaceholderColor = colorResource(id = R.color.blue_grey_two),
    unfocusedPlaceholderColor = colorResource(id = R.color.blue_grey_two),
)

@Composable
fun outLinedTextFieldStyle(): TextStyle {
    val fontFamily = getFont(
        "fonts/HarmoniaSansPro-Regular.otf"
    )

    // Dimension resources are read as dp and their number reused as sp, so a 16dp size becomes
    // 16.sp.
    return TextStyle(
        color = colorResource(id = R.color.dusk_blue),
        fontSize = dimensionResource(R.dimen.medium_plus_large_text_size).value.sp,
        fontFamily = fontFamily,
        lineHeight = dimensionResource(R.dimen.line_height_24_sp).value.sp,
        textAlign = TextAlign.Start
    )
}
