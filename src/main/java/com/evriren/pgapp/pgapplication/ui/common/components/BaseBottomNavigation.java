/*
 * Extends the Material BottomNavigationView with setters that reach into the menu view's item
 * children by position. getItemView is the shared lookup for the per-item setters. The text size
 * and typeface setters go through labels(), which collects every TextView under each item, and
 * dpToPx turns dp sizes into pixels for the icon calls.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Bottom navigation whose items can be styled one by one: label text, icon size and tint,
 * background, corner radius, label font and size.
 */
public class BaseBottomNavigation extends BottomNavigationView {
    public BaseBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarItemView getItemView(int position) {
        // Items are the menu view's direct children in menu order. An index outside 0 to count-1
        // gives null from getChildAt, so callers fail on that position.
        return (NavigationBarItemView) ((ViewGroup) getMenuView()).getChildAt(position);
    }

    public void setItemLabel(int position, CharSequence label) {
        getItemView(position).setTitle(label);
    }

    public void setIconTintListAt(int position, ColorStateList tint) {
        getItemView(position).setIconTintList(tint);
    }

    public void setIconSizeAt(int position, int widthDp, int heightDp) {
        // setIconSize takes one square size, so only the larger side counts: 24 by 20 dp at
        // density 2.0 gives 48 px.
        getItemView(position).setIconSize(dpToPx(Math.max(widthDp, heightDp)));
    }

    public void setItemBackground(int position, int backgroundRes) {
        getItemView(position).setItemBackground(backgroundRes);
    }

    public void setItemCornerRadiusPx(int position, int radiusPx) {
        View item = getItemView(position);
        item.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's size each time the outline is requested, so the rounding
                // follows later resizes, while the radius stays the one passed in.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        // Without clipping, the outline would only shape the shadow, and the item's content would
        // still draw square corners.
        item.setClipToOutline(true);
    }

    /**
     * Turns the items' shift animation on selection on or off.
     */
    public void enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextVisible(boolean visible) {
        setLabelVisibilityMode(visible ? LABEL_VISIBILITY_LABELED : LABEL_VISIBILITY_UNLABELED);
    }

    public void setTextSize(float sizeSp) {
        // Every TextView under an item is resized, not only the label.
        for (TextView label : labels()) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    public void setTypeface(Typeface typeface) {
        for (TextView label : labels()) {
            label.setTypeface(typeface);
        }
    }

    /**
     * The center item shows its icon alone, larger than the others.
     */
    public void setupCenterItem(int position) {
        NavigationBarItemView item = getItemView(position);
        item.setTitle("");
        // 32 dp at density 3.0 gives 96 px.
        item.setIconSize(dpToPx(32));
    }

    private java.util.List<TextView> labels() {
        java.util.List<TextView> labels = new java.util.ArrayList<>();
        ViewGroup menuView = (ViewGroup) getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            collectLabels(menuView.getChildAt(i), labels);
        }
        return labels;
    }

    private static void collectLabels(View view, java.util.List<TextView> labels) {
        if (view instanceof TextView) {
            labels.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLabels(group.getChildAt(i), labels);
            }
        }
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
