/*
 * ScrollView that reports itself as the focused view.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this even when no descendant holds focus, so callers never get null or a child.
     */
    @Override
    public View findFocus() {
        return this;
    }
}
