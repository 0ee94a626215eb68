/*
 * Holds the two message views of the receipt scanning flaw layout under a LinearLayout root;
 * inflate creates the layout and bind checks that both children exist before building the holder.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ReceiptScanningFlawViewBinding implements ViewBinding {
    public final TranslationTextView flawMessage;
    public final TranslationTextView flawTitle;
    private final LinearLayout rootLayout;

    private ReceiptScanningFlawViewBinding(LinearLayout linearLayout, TranslationTextView translationTextView, TranslationTextView translationTextView2) {
        this.rootLayout = linearLayout;
        this.flawMessage = translationTextView;
        this.flawTitle = translationTextView2;
    }

    /**
     * Looks up flawMessage then flawTitle; the first one not found ends the search, and the
     * exception names it because id is updated before each lookup.
     */
    public static ReceiptScanningFlawViewBinding bind(View view) {
        int id = R.id.flawMessage;
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
        if (translationTextView != null) {
            id = R.id.flawTitle;
            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, id);
            if (translationTextView2 != null) {
                // The root is cast, not looked up, so a different root type throws
                // ClassCastException instead of the missing-view exception.
                return new ReceiptScanningFlawViewBinding((LinearLayout) view, translationTextView, translationTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ReceiptScanningFlawViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.receipt_scanning_flaw_view, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
