/*
 * Tab layout that, after each layout pass, pads its tab strip on both sides by the same amount,
 * computed from its own width and the widths of the first and last tabs.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

public class CenteringTabLayout extends TabLayout {

    public CenteringTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The tab strip (child 0) may hold no tabs yet; nothing to center then.
        final View firstChild = ((ViewGroup) getChildAt(0)).getChildAt(0);
        final View lastChild = ((ViewGroup) getChildAt(0)).getChildAt(((ViewGroup) getChildAt(0)).getChildCount() - 1);
        if (firstChild == null || lastChild == null) {
            return;
        }
        // Example: width 1080 with a first tab of 200 and a last tab of 280 gives (1080 - 480) / 2
        // = 300 on each side. With one tab, first and last are the same view.
        int dividerWidth = (getWidth() - (firstChild.getWidth() + lastChild.getWidth())) / 2;

        ViewCompat.setPaddingRelative(getChildAt(0), dividerWidth, 0, dividerWidth, 0);
    }
}
