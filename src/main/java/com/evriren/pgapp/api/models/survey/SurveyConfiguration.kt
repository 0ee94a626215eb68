package com.evriren.pgapp.api.models.survey

/**
 * The survey screens as remote config "surveyPages" lists them.
 */
class SurveyConfiguration {
    var surveyPages: List<SurveyPage> = emptyList()
}
