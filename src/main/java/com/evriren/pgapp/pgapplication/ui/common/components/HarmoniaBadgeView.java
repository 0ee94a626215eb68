package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.pg.clubpampers.android.pl.R;

/**
 * Badge with a fixed font asset path. createFromAsset throws if that file is not in the app's
 * assets.
 */
public class HarmoniaBadgeView extends q.rorbin.badgeview.e {

    public HarmoniaBadgeView(Context context) {
        super(context);
        setCustomFontType(context);

        f(3, true);
        z(13, true);
        d(3, 6, true);
    }

    private void setCustomFontType(Context context) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HarmoniaSansPro-Bold.otf");
            I.setTypeface(typeface);
            b(ContextCompat.getColor(context, R.color.coral));
    }
}
