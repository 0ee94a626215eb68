/*
 * Binding for RatingHeart that looks up a required TextView by its ID in the source view; the view
 * it finds is never stored on the target.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class RatingHeart_ViewBinding implements Unbinder {

    public RatingHeart_ViewBinding(RatingHeart target, View source) {
        // Only the lookup is done; construction always fails afterwards.
        TextView ratingTextView = Utils.findRequiredViewAsType(source, R.id.ratingTextView, "field 'mRatingTextView'", TextView.class);
        throw null;
    }

    /**
     * The binding holds no references, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }

}
