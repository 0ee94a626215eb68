/*
 * Binds a welcome screen with next and receipt icons, a body text and a content LinearLayout. bind
 * looks up each child with nested ifs and falls through to a single throw if any is missing.
 * Unlike the other fields, contentLayout is not looked up, because it is the root itself.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentWelcomeReceiptBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView nextIcon;

    @NonNull
    public final AppCompatImageView receiptIcon;

    /**
     * Always the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TranslationTextView welcomeBody;

    @NonNull
    public final LinearLayout welcomeSectionContent;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentWelcomeReceiptBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView nextIcon,
            @NonNull AppCompatImageView receiptIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TranslationTextView welcomeBody,
            @NonNull LinearLayout welcomeSectionContent
    ) {
        this.rootView = rootView;
        this.nextIcon = nextIcon;
        this.receiptIcon = receiptIcon;
        this.contentLayout = contentLayout;
        this.welcomeBody = welcomeBody;
        this.welcomeSectionContent = welcomeSectionContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull public static FragmentWelcomeReceiptBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id, so a null nextIcon still reports a name; each later
        // step updates id before its lookup.
        int id = R.id.nextIcon;
        AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, R.id.nextIcon);
        if (nextIcon != null) {
            id = R.id.receiptIcon;
            AppCompatImageView receiptIcon = ViewBindings.findChildViewById(rootView, R.id.receiptIcon);
            if (receiptIcon != null) {
                // The cast happens here, before the body and content lookups, so a root that is
                // not a ConstraintLayout throws ClassCastException even when later views are
                // missing.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.welcomeReceiptBodyTextView;
                // The id looked up is welcomeReceiptBodyTextView, a name that does not match the
                // field welcomeBody.
                TranslationTextView welcomeBody = ViewBindings.findChildViewById(rootView, R.id.welcomeReceiptBodyTextView);
                if (welcomeBody != null) {
                    id = R.id.welcomeSectionContentLayout;
                    LinearLayout welcomeSectionContent = ViewBindings.findChildViewById(rootView, R.id.welcomeSectionContentLayout);
                    if (welcomeSectionContent != null) {
                        return new FragmentWelcomeReceiptBinding(contentLayout, nextIcon, receiptIcon, contentLayout, welcomeBody, welcomeSectionContent);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
