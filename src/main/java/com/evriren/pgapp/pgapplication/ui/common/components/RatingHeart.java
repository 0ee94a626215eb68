/*
 * Abstract RelativeLayout base for a rating heart view, with only a constructor.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.widget.RelativeLayout;

public abstract class RatingHeart extends RelativeLayout {

    protected RatingHeart() {
        super(null);
    }
}
