/*
 * Hosts a TranslationButton in Compose, styled through a theme wrapper, with taps reaching onClick
 * through a clickable modifier and through throttled view clicks. All setup happens in the
 * factory, which runs once per view, so later parameter changes do not reach an existing button.
 */
package com.evriren.pgapp.pgapplication.ui.composeutils

import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@Composable
fun TranslationAppCompatButton(
    composeText: String = "",
    text: String = "",
    @DrawableRes backgroundRes: Int = R.drawable.prominent_normal_button_background,
    modifier: Modifier,
    @StyleRes styleRes: Int = R.style.ProminentNormalButtonStyle,
    @StringRes fontRes: Int = R.string.primary_bold_font,
    onClick: () -> Unit
) {
    val clickableModifier = modifier.clickable { onClick() }

    AndroidView(
        factory = {
            TranslationButton(ContextThemeWrapper(it, styleRes)).apply {

                // A non-empty composeText takes precedence; otherwise text is set directly.
                if (composeText.isNotEmpty())
                    setComposeText(composeText)
                else
                    setText(text)

                setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                background = ContextCompat.getDrawable(it, backgroundRes)
                // The font is looked up by the name stored in fontRes; the click stream below then
                // passes the first click and drops others within 500 ms, so taps at 0, 200 and 600
                // ms reach onClick at 0 and 600.
                setCustomFont(resources.getString(fontRes))

                // Throttled view clicks are forwarded to onClick on the main thread
                RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackConsumer { onClick() })
            }
        },
        modifier = clickableModifier
    )

}
