/*
 * Binds the scan success layout, whose root is a LinearLayout, to sixteen typed child views. bind
 * walks the children in a fixed order, from four plain divider Views through image views, a
 * RecyclerView and three LinearLayoutCompat rows with their texts and icons, to a
 * TranslationButton last. It aborts at the first id that resolves to null with a
 * NullPointerException naming it. When all are found, the constructor stores them as public final
 * fields and getRoot exposes the root. No @NonNull annotations are present here, but bind never
 * passes null to the constructor.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentScanSuccessBonusSoonBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the same object passed to bind, not a
     * looked-up child.
     */
    private final LinearLayout rootView;

    /**
     * The four divider fields are typed as plain View, so any view class tagged with these ids
     * passes the lookup.
     */
    public final View dividerBottom;

    public final View dividerCenter;

    public final View dividerLast;

    public final View dividerTop;

    public final ImageView leftFlareIcon;

    public final RecyclerView newScanMathsRecyclerView;

    /**
     * Bound independently of the text and icon fields near it; bind does not check how these views
     * nest inside one another, only that each id is found under the root.
     */
    public final LinearLayoutCompat scanSuccessBottomBalanceLayout;

    public final TranslationTextView scanSuccessBottomBalanceText;

    public final ImageView scanSuccessBottomCoinIcon;

    public final ImageView scanSuccessEarnedIcon;

    public final LinearLayoutCompat scanSuccessEarnedLayout;

    public final TranslationTextView scanSuccessEarnedText;

    public final ImageView scanSuccessInfoIcon;

    public final LinearLayoutCompat scanSuccessInfoLayout;

    public final TranslationTextView scanSuccessInfoText;

    /**
     * Declared last and passed as the constructor's last argument, though the constructor assigns
     * it second; assignment order has no effect because each final field is written exactly once.
     */
    public final TranslationButton scanButton;

    private FragmentScanSuccessBonusSoonBinding(LinearLayout rootView, View dividerBottom, View dividerCenter,
            View dividerLast, View dividerTop, ImageView leftFlareIcon,
            RecyclerView newScanMathsRecyclerView, LinearLayoutCompat scanSuccessBottomBalanceLayout,
            TranslationTextView scanSuccessBottomBalanceText, ImageView scanSuccessBottomCoinIcon,
            ImageView scanSuccessEarnedIcon, LinearLayoutCompat scanSuccessEarnedLayout,
            TranslationTextView scanSuccessEarnedText, ImageView scanSuccessInfoIcon,
            LinearLayoutCompat scanSuccessInfoLayout, TranslationTextView scanSuccessInfoText, TranslationButton scanButton) {
        this.rootView = rootView;
        this.scanButton = scanButton;
        this.dividerBottom = dividerBottom;
        this.dividerCenter = dividerCenter;
        this.dividerLast = dividerLast;
        this.dividerTop = dividerTop;
        this.leftFlareIcon = leftFlareIcon;
        this.newScanMathsRecyclerView = newScanMathsRecyclerView;
        this.scanSuccessBottomBalanceLayout = scanSuccessBottomBalanceLayout;
        this.scanSuccessBottomBalanceText = scanSuccessBottomBalanceText;
        this.scanSuccessBottomCoinIcon = scanSuccessBottomCoinIcon;
        this.scanSuccessEarnedIcon = scanSuccessEarnedIcon;
        this.scanSuccessEarnedLayout = scanSuccessEarnedLayout;
        this.scanSuccessEarnedText = scanSuccessEarnedText;
        this.scanSuccessInfoIcon = scanSuccessInfoIcon;
        this.scanSuccessInfoLayout = scanSuccessInfoLayout;
        this.scanSuccessInfoText = scanSuccessInfoText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Callers pass a view inflated from the matching layout. A root that is not a LinearLayout
     * fails at the cast in the return statement with ClassCastException, and that cast is reached
     * only after all sixteen lookups succeed.
     */
    public static FragmentScanSuccessBonusSoonBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so at any break it names the view that was not found;
        // with dividerCenter and scanButton both absent, the checks stop at dividerCenter and only
        // that name is reported.
        missingId: {
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerCenter;
            View dividerCenter = ViewBindings.findChildViewById(rootView, id);
            if (dividerCenter == null) {
                break missingId;
            }

            id = R.id.dividerLast;
            View dividerLast = ViewBindings.findChildViewById(rootView, id);
            if (dividerLast == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.leftFlareIcon;
            ImageView leftFlareIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftFlareIcon == null) {
                break missingId;
            }

            id = R.id.newScanMathsRecyclerView;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment; a view of another class under this id throws ClassCastException here
            // instead of breaking to the missing-view error.
            RecyclerView newScanMathsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (newScanMathsRecyclerView == null) {
                break missingId;
            }

            id = R.id.scanSuccessBottomBalanceLayout;
            LinearLayoutCompat scanSuccessBottomBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessBottomBalanceLayout == null) {
                break missingId;
            }

            id = R.id.scanSuccessBottomBalanceText;
            TranslationTextView scanSuccessBottomBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessBottomBalanceText == null) {
                break missingId;
            }

            id = R.id.scanSuccessBottomCoinIcon;
            ImageView scanSuccessBottomCoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessBottomCoinIcon == null) {
                break missingId;
            }

            id = R.id.scanSuccessEarnedIcon;
            ImageView scanSuccessEarnedIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessEarnedIcon == null) {
                break missingId;
            }

            id = R.id.scanSuccessEarnedLayout;
            LinearLayoutCompat scanSuccessEarnedLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessEarnedLayout == null) {
                break missingId;
            }

            id = R.id.scanSuccessEarnedText;
            TranslationTextView scanSuccessEarnedText = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessEarnedText == null) {
                break missingId;
            }

            id = R.id.scanSuccessInfoIcon;
            ImageView scanSuccessInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessInfoIcon == null) {
                break missingId;
            }

            id = R.id.scanSuccessInfoLayout;
            LinearLayoutCompat scanSuccessInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessInfoLayout == null) {
                break missingId;
            }

            id = R.id.scanSuccessInfoText;
            TranslationTextView scanSuccessInfoText = ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessInfoText == null) {
                break missingId;
            }

            // Looked up last, so the button is only checked once every other view has been found.
            id = R.id.scanButton;
            TranslationButton scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
              break missingId;
            }

            // Argument order must match the constructor's parameter list exactly, since several
            // parameters share a type and a swap would compile but wire fields to the wrong views.
            return new FragmentScanSuccessBonusSoonBinding((LinearLayout) rootView, dividerBottom, dividerCenter,
                    dividerLast, dividerTop, leftFlareIcon, newScanMathsRecyclerView,
                    scanSuccessBottomBalanceLayout, scanSuccessBottomBalanceText,
                    scanSuccessBottomCoinIcon, scanSuccessEarnedIcon, scanSuccessEarnedLayout,
                    scanSuccessEarnedText, scanSuccessInfoIcon, scanSuccessInfoLayout,
                    scanSuccessInfoText, scanButton);
        }
        // getResourceName turns the numeric id back into a package:type/name string for the
        // message; it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
