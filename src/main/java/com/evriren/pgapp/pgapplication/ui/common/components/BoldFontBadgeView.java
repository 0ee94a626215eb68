/*
 * A badge view whose text is drawn in a bold typeface. The typeface is loaded from the app's
 * assets, using the path held in the bold_font string resource, each time a badge is constructed.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import q.rorbin.badgeview.QBadgeView;

import android.content.Context;
import android.graphics.Typeface;

import com.pg.clubpampers.android.pl.R;

public class BoldFontBadgeView extends QBadgeView {
    public BoldFontBadgeView(Context context) {
        super(context);
        setCustomFontType(context);
    }

    private void setCustomFontType(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.bold_font));
        mBadgeTextPaint.setTypeface(typeface);
    }
}
