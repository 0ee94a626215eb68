/*
 * Holds one advantage row's drawable icon and its optional title text.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierupgrade

import androidx.annotation.DrawableRes

data class UpgradeTierAdvantageModel(
    @DrawableRes val icon: Int,
    val title: String?
)
