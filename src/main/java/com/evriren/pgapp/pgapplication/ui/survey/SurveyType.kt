/*
 * Maps survey type strings to enum constants.
 */
package com.evriren.pgapp.pgapplication.ui.survey

enum class SurveyType(val value: String) {
    TEXT_SINGLE_OPTION("singleOption"),
    TEXT_MULTI_OPTIONS("multipleOptions"),
    IMAGE_SINGLE_OPTION("singleOptionWithImage"),
    IMAGE_MULTI_OPTIONS("multipleOptionsWithImage"),
    STARS("stars");

    companion object {
        @JvmStatic
        fun fromValue(surveyType: String): SurveyType {
            for (type in values()) {
                if (type.value == surveyType) {
                    return type
                }
            }

            throw IllegalArgumentException("Invalid type for survey")
        }
    }
}
