/*
 * An abstract field that opens a single-choice dialog over pickerData and shows the chosen item's
 * text. selectedIndex holds the choice, with -1 meaning none. Picking an item sets the text, hint
 * and content description, then clears validation and posts the index to onItemSelected.
 * selectionSubject fires on each field click, before any choice is made. getData and getPickerName
 * run from the constructor, before subclass fields are initialised.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.pg.clubpampers.android.pl.R;

public abstract class PickerField extends CustomTextViewField {
    /**
     * Filled from getData at construction; setPickerData replaces it without resetting
     * selectedIndex.
     */
    Object[] pickerData;
    int selectedIndex;
    private final SingleLiveEvent onItemSelected = new SingleLiveEvent();
    private io.reactivex.subjects.PublishSubject<android.view.View> selectionSubject = io.reactivex.subjects.PublishSubject.create();

    protected PickerField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPicker();
    }

    protected PickerField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPicker();
    }

    private void onFieldClick(View view) {
        showPickerDialog();
        // Emits as soon as the dialog opens, not when an item is chosen.
        selectionSubject.onNext(view);
    }

    private void onItemChosen(DialogInterface dialogInterface, int position) {
        setCurrentSelection(position);
        // Closes the dialog once the choice has been applied.
        dialogInterface.cancel();
    }

    /**
     * The hint is the picker's own name from getPickerName.
     */
    private void refreshPickerLabel() {
        String hintText = getPickerName();
        setHintText(hintText);
        setContentDescription(hintText + ". " + mTextViewContent.getText());
    }

    @Override
    void showValidStyle() {
        super.showValidStyle();
        // The chevron is reset only while the text still equals the hint, meaning nothing is
        // selected.
        if (hintText != null && hintText.equalsIgnoreCase(mTextViewContent.getText().toString())) {
            mIcon1.setImageResource(R.drawable.expand_chevron);
        }
    }

    public int getCurrentSelection() {
        return selectedIndex;
    }

    abstract Object[] getData();

    public SingleLiveEvent getOnItemSelected() {
        return onItemSelected;
    }

    abstract String getPickerName();

    public Object getSelectedItem() {
        // Otherwise selectedIndex must be a valid index into the current pickerData.
        if (selectedIndex == -1) return null;

        return pickerData[selectedIndex];
    }

    @Override
    void showErrorStyle() {
        super.showErrorStyle();
        mIcon1.setImageResource(R.drawable.expand_chevron);
    }

    protected void initPicker() {
        pickerContext = getContext();
        selectedIndex = -1;
        pickerData = getData();
        setHintText(getPickerName());
        mIcon1.setImageResource(R.drawable.expand_chevron);
        mTextViewContent.setVisibility(View.VISIBLE);
        mTextViewNote.setVisibility(View.GONE);
        mIcon1.setVisibility(View.VISIBLE);
        setOnClickListener(view -> onFieldClick(view));
    }

    protected void notifySelection(int index) {
        // Validation is cleared before the index is posted.
        updateValidationState(false, null);
        onItemSelected.postValue(index);
    }

    protected Context pickerContext;

    public void setCurrentSelection(int position) {
        selectItem(position, true);
    }

    public void setPickerData(Object[] pickerData) {
        this.pickerData = pickerData;
    }

    @Override
    public void setTextContent(String content) {
        int index = 0;
        // The first case-insensitive match on toString wins. With data {"A","B"}, content "b"
        // gives index 1, and "b" is shown as given.
        for (; index < pickerData.length; index++) {
            if (content.equalsIgnoreCase(pickerData[index].toString())) {
                break;
            }
        }
        // Content that is not one of the picker items is ignored
        if (index >= pickerData.length) {
            index = -1;
        }
        // Unmatched content, or any content when pickerData is empty, leaves both the index and
        // the text unchanged.
        if (index != -1) {
            selectedIndex = index;
            super.setTextContent(content);
        }
    }

    public io.reactivex.subjects.PublishSubject<android.view.View> getSelectionSubject() {
        return selectionSubject;
    }

    public com.jakewharton.rxbinding2.InitialValueObservable getTextContentChanges() {
        // Emits the current text at subscription, then each change.
        return com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mTextViewContent);
    }

    public void selectItem(int position, boolean notify) {
        // setTextContent then looks the index up again by text, so with items "X","X", selecting 1
        // leaves selectedIndex at 0 while notify still posts 1.
        selectedIndex = position;
        setTextContent(pickerData[selectedIndex].toString());
        refreshPickerLabel();
        if (notify) {
            notifySelection(position);
        }
    }

    public void showPickerDialog() {
        // A new adapter and dialog are built on each open; a selectedIndex of -1 shows no item
        // checked.
        ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<Object>(pickerContext, android.R.layout.simple_spinner_dropdown_item, pickerData);

        final AlertDialog.Builder builder = new AlertDialog.Builder(pickerContext);
        builder.setSingleChoiceItems(arrayAdapter, selectedIndex, (dialog, position) -> onItemChosen(dialog, position));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
