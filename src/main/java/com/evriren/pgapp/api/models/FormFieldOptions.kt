/*
 * One selectable form-field option: title, option, value, optional and hide flags.
 */
package com.evriren.pgapp.api.models

data class FormFieldOptions(
    var title: String? = null,
    var option: String? = null,
    var isOptional: Boolean = false,
    var value: String? = null,
    var shouldHide: Boolean = false
)
