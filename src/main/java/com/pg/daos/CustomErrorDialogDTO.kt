/*
 * Error dialog settings, given by an icon resource and text keys; only the click listener can be
 * reassigned.
 */
package com.pg.daos

import android.view.View

data class CustomErrorDialogDTO(
    val iconResource: Int = 0,
    val titleKey: String = "",
    val descriptionKey: String = "",
    val primaryButtonKey: String = "",
    var primaryButtonClickListener: View.OnClickListener? = null,
    val isCancelable: Boolean = false,
    val tag: String = "customErrorDialogFragment"
)
