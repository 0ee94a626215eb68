/*
 * A PickerField whose options are survey answers supplied through setAnswers. Each selection goes
 * to the base picker and is also posted as its index on a SingleLiveEvent that callers observe.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;

import java.util.List;

public class SurveyAnswerPicker extends PickerField {

    /**
     * Carries the selected index, not the answer text.
     */
    private final SingleLiveEvent answerSelectedEvent = new SingleLiveEvent();
    private List answers;

    public SurveyAnswerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLiveEvent getOnAnswerSelectedSingleEvent() {
        return answerSelectedEvent;
    }

    @Override
    String[] getData() {
        // With no answers set the picker gets an empty array; otherwise the list is copied into a
        // new array each time data is read.
        return answers == null ? new String[0] : (String[]) answers.toArray((new String[answers.size()]));
    }

    @Override
    String getPickerName() {
        return translate("survey_question_dropdown_field_placeholder");
    }

    @Override
    protected void notifySelection(int selectedIndex) {
        super.notifySelection(selectedIndex);
        answerSelectedEvent.postValue(selectedIndex);
    }

    /**
     * The list is kept by reference and read only when getData runs, so the picker does not
     * refresh from this call alone.
     */
    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public void clearSelection() {
        // Clears the selection by running the base picker's setup again.
        initPicker();
    }
}
