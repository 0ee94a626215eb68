/*
 * Read-only variant of ChildBirthdayPicker that shows a remove icon in place of the picker icon,
 * hides the note, and lets a caller handle taps on that icon.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pg.clubpampers.android.pl.R;

public class ChildBirthdayDisplayView extends ChildBirthdayPicker {

    public ChildBirthdayDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupDisplay(attrs);
    }

    private void setupDisplay(AttributeSet attrs) {
        // Runs after the parent constructor, which has already read the same attributes, and then
        // swaps the icon and hides the note.
        this.readAttributes(attrs);
        this.showRemoveIcon();
        this.hideNote();
    }

    private void showRemoveIcon() {
        this.mIcon1.setImageResource(R.drawable.form_icons_remove);
    }

    /**
     * The parent's valid styling runs first, then the remove icon is set again so that it is the
     * icon left showing.
     */
    @Override
    void showValidStyle() {
        super.showValidStyle();
        this.showRemoveIcon();
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        this.mIcon1.setOnClickListener(listener);
    }
}
