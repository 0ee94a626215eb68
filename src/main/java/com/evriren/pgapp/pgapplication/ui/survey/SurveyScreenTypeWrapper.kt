/*
 * Holds a survey layout type, DEFAULT unless given, and two untyped nullable slots that callers
 * may reassign.
 */
package com.evriren.pgapp.pgapplication.ui.survey

data class SurveyScreenTypeWrapper(var screenType: SurveyLayoutType = SurveyLayoutType.DEFAULT,
                                   var object1: Any? = null,
                                   var object2: Any? = null)
