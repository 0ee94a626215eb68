/*
 * Binds the image and text child views of the dst_questionnaire_image_answer_item layout to typed
 * fields. inflate creates the layout, optionally adds it to the parent, then hands it to bind.
 * bind looks up each required child by ID and either builds the instance or throws with the
 * missing view's resource name, so a constructed binding has every field set.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Binding for dst_questionnaire_image_answer_item. The root also serves as itemLayout, so both
 * fields hold the same LinearLayoutCompat.
 */
public final class DstQuestionnaireImageAnswerItemBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayoutCompat itemLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    private final LinearLayoutCompat rootView;

    private DstQuestionnaireImageAnswerItemBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull TextView textView) {
        this.rootView = linearLayoutCompat;
        this.imageView = appCompatImageView;
        this.itemLayout = linearLayoutCompat2;
        this.textView = textView;
    }

    @NonNull
    public static DstQuestionnaireImageAnswerItemBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so the exception below names the view
        // that failed; if imageView is found but textView is not, i is already R.id.textView when
        // the throw runs.
        int i = R.id.imageView;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // The root is cast without a check, so bind requires a LinearLayoutCompat root; any
            // other root type fails here with a ClassCastException.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
            i = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new DstQuestionnaireImageAnswerItemBinding(linearLayoutCompat, appCompatImageView, linearLayoutCompat, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DstQuestionnaireImageAnswerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false still applies the parent's layout params; the view
        // is added only when z is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dst_questionnaire_image_answer_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
