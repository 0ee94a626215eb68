/*
 * Identifies a clicked survey option by page and position; the value can be changed later.
 */
package com.evriren.pgapp.pgapplication.ui.survey

data class SurveyOptionClickedModel(val page: Int, val position: Int, var value: String)
