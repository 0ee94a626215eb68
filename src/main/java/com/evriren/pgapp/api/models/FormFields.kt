/*
 * Groups the form's eight fields, each defaulting to its own fresh FormFieldData.
 */
package com.evriren.pgapp.api.models

/**
 * Default arguments build a new FormFieldData per property, but copy() is shallow, so copies share
 * these mutable field objects.
 */
data class FormFields (
    var fieldBabyHeight: FormFieldData = FormFieldData(),
    var fieldBabyWeight: FormFieldData = FormFieldData(),
    var fieldCurrentDiaperSize: FormFieldData = FormFieldData(),
    var fieldCurrentPampersDiapers: FormFieldData = FormFieldData(),
    var fieldHowBabyMeasured: FormFieldData = FormFieldData(),
    var fieldWhenBabyMeasured: FormFieldData = FormFieldData(),
    var fieldBabyGender: FormFieldData = FormFieldData(),
    var fieldDateOfBirth: FormFieldData = FormFieldData(),
)
