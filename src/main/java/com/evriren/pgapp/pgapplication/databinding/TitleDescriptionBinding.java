/*
 * Gives typed access to a title and a description text held under a ConstraintLayout root. It
 * offers bind only, so callers pass in an already inflated view tree. bind either returns both
 * views or throws naming the one it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

public final class TitleDescriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView description;

    public final AppCompatTextView title;

    private TitleDescriptionBinding(ConstraintLayout rootView, AppCompatTextView description,
            AppCompatTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * description is resolved through com.evriren.pgapp.api.R and title through com.pg.daos.R. The
     * view tree must carry ids from those two classes, and description is checked first, so it is
     * the one reported when both are absent.
     */
    public static TitleDescriptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = com.pg.daos.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TitleDescriptionBinding((ConstraintLayout) rootView, description, title);
        }
        // id holds the id whose lookup failed, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
