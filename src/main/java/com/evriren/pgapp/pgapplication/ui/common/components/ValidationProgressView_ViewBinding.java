/*
 * Finds the five child views of the inflated layout by id and assigns them to
 * ValidationProgressView's package-private fields, as ButterKnife.bind expects. Each lookup is
 * required, so a missing id or a view of the wrong type throws an error naming the field.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class ValidationProgressView_ViewBinding implements Unbinder {
    private ValidationProgressView target;

    public ValidationProgressView_ViewBinding(ValidationProgressView target, View source) {
        this.target = target;

        target.number = Utils.findRequiredViewAsType(source, R.id.validationProgressViewNumber, "field 'number'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.validationProgressViewTitle, "field 'title'", TextView.class);
        // Kept as a plain View with no cast, matching the field's declared type.
        target.loadingContainer = Utils.findRequiredView(source, R.id.validationProgressViewLoadingContainer, "field 'loadingContainer'");
        target.loadingTitle = Utils.findRequiredViewAsType(source, R.id.validationProgressViewLoadingTitle, "field 'loadingTitle'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.validationProgressViewLoadingImage, "field 'loading'", ImageView.class);
    }

    /**
     * Empty: the target and its bound fields keep their references after unbind.
     */
    @Override
    public void unbind() {
    }
}
