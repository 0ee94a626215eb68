/*
 * Holds a label and the start and end offsets of a range within it; SurveyContentFragment makes
 * that range bold.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

class SurveyTextSpan {
    private String text;
    private int start;
    private int end;

    SurveyTextSpan(String content, int start, int end) {
        this.text = content;
        this.end = end;
        this.start = start;
    }

    String getText() {
        return text;
    }

    int getEnd() {
        return end;
    }

    int getStart() {
        return start;
    }
}
