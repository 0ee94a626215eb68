/*
 * Layout variants a survey item can take, grouped as feed surveys, multi-page surveys, thank-you
 * messages and polls, plus error and default.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

public enum SurveyLayoutType {
    DEFAULT,
    FEED_SURVEY_QA,
    FEED_SURVEY_STARS,

    MULTI_SURVEY_TEXT,
    MULTI_SURVEY_IMAGE,
    MULTI_SURVEY_RATING,
    MULTI_SURVEY_DROP_DOWN,
    MULTI_SURVEY_DROP_DOWN_SEARCH,
    MULTI_SURVEY_THANK_YOU,

    THANK_YOU_MESSAGE,
    THANK_YOU_MESSAGE_CTA,

    THANK_YOU_POLL,
    THANK_YOU_POLL_CTA,

    ERROR_MESSAGE
}
