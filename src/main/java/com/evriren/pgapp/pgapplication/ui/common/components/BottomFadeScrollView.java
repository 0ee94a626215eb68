/*
 * ScrollView that reports zero top fading-edge strength, so when fading edges are enabled only the
 * bottom edge fades.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomFadeScrollView extends ScrollView {
    public BottomFadeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return 0;
    }
}
