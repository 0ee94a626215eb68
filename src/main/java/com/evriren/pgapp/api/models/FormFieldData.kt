/*
 * Holds one form field's visibility, analytics flag, option list and current selection, all
 * mutable.
 */
package com.evriren.pgapp.api.models

data class FormFieldData(
    var isHidden: Boolean = false,
    var isAnalyticsEnabled: Boolean = true,
    var commonOptionsTitleKey: String? = null,
    var options: List<FormFieldOptions>? = null,
    var selectedFormFieldOption: FormFieldOptions? = null
)
