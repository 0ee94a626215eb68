/*
 * Binds a step item whose root LinearLayout holds a dashed line, an icon, and heading and
 * description text views. It is built only through bind, so the caller supplies a view already
 * inflated from the matching layout. bind looks up the four children in order and throws naming
 * the first one absent. The root is exposed both through getRoot and the container field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.DashedLineView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StepItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DashedLineView stepDashedLine;
    @NonNull
    public final TranslationTextView stepDescription;
    @NonNull
    public final TranslationTextView stepHeading;
    @NonNull
    public final AppCompatImageView stepIcon;

    /**
     * Private, so the only way to obtain an instance is bind, after all four children have been
     * found.
     */
    private StepItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull DashedLineView stepDashedLine, @NonNull TranslationTextView stepDescription,
            @NonNull TranslationTextView stepHeading, @NonNull AppCompatImageView stepIcon) {
        this.rootView = rootView;
        this.container = container;
        this.stepDashedLine = stepDashedLine;
        this.stepDescription = stepDescription;
        this.stepHeading = stepHeading;
        this.stepIcon = stepIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so the error names the first failure in this
        // order: dashed line, description, heading, icon. For example, with the heading absent, id
        // holds the heading ID after the first two lookups succeed.
        missingId: {
            id = R.id.stepDashedLine;
            DashedLineView stepDashedLine = ViewBindings.findChildViewById(rootView, id);
            if (stepDashedLine == null) {
                break missingId;
            }

            id = R.id.stepDescription;
            TranslationTextView stepDescription = ViewBindings.findChildViewById(rootView, id);
            if (stepDescription == null) {
                break missingId;
            }

            id = R.id.stepHeading;
            TranslationTextView stepHeading = ViewBindings.findChildViewById(rootView, id);
            if (stepHeading == null) {
                break missingId;
            }

            id = R.id.stepIcon;
            AppCompatImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepIcon == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root that is not a LinearLayout fails with
            // ClassCastException only once all four children were found.
            LinearLayout container = (LinearLayout) rootView;

            return new StepItemBinding((LinearLayout) rootView, container, stepDashedLine,
                    stepDescription, stepHeading, stepIcon);
        }
        // Reached only by a break; the numeric ID is turned into its resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
