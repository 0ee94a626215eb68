/*
 * A badge view with a fixed look: a bold typeface loaded from a font asset, a coral background
 * colour, and set padding, text size and gravity offsets. The numeric sizes are passed with the
 * flag true to the badge library's setters.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import q.rorbin.badgeview.QBadgeView;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.pg.clubpampers.android.pl.R;

public class HarmoniaBadgeView extends QBadgeView {

    public HarmoniaBadgeView(Context context) {
        super(context);
        setCustomFontType(context);

        setBadgePadding(3, true);
        setBadgeTextSize(13, true);
        setGravityOffset(3, 6, true);
    }

    private void setCustomFontType(Context context) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HarmoniaSansPro-Bold.otf");
            mBadgeTextPaint.setTypeface(typeface);
            setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.coral));
    }
}
