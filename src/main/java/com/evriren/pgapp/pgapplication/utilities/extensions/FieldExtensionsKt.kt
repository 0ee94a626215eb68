/*
 * toDp divides a pixel count by the system display density and truncates, so 300 px at density
 * 2.75 gives 109; setEnabledStyle swaps a custom field's hint color, chevron and border between
 * enabled and disabled looks.
 */
@file:JvmName("FieldExtensionsKt")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.content.res.Resources
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.pg.clubpampers.android.pl.R

//Made for calculating Dp
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

//Special method for custom edit field
fun CustomEditTextField.setEnabledStyle(enabled: Boolean) {
    setHintTextColor(if (enabled) R.color.dullBlack else R.color.editTextHintTextDisableColor)
    setIcon1Background(if (enabled) R.drawable.expand_chevron else R.drawable.expand_chevron_light)

    if (enabled) {
        setBorderNormal()
    } else {
        setBorderDisabled()
    }
}
