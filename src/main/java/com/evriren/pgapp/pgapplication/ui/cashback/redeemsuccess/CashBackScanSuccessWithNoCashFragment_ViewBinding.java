/*
 * Extends the base binding. super first binds the shared buttons and points text, then this
 * constructor binds the balance text, both section containers and their texts, and attaches
 * debounced listeners for the two tappable containers.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class CashBackScanSuccessWithNoCashFragment_ViewBinding extends CashBackScanBaseFragment_ViewBinding {
    private CashBackScanSuccessWithNoCashFragment target;
    private View checkOfferTextViewContainerView;
    private View viewTechnicalDetailChevronContainerView;

    public CashBackScanSuccessWithNoCashFragment_ViewBinding(final CashBackScanSuccessWithNoCashFragment target, View source) {
        super(target, source);
        this.target = target;
        target.totalNewBalanceTextView = Utils.findRequiredViewAsType(source, R.id.totalNewBalanceTextView, "field 'totalNewBalanceTextView'", TextView.class);
        // The two containers are only used for visibility, so they are found as plain Views with
        // no type cast.
        target.introductionToCashPromoContainer = Utils.findRequiredView(source, R.id.introductionToCashPromoContainer, "field 'introductionToCashPromoContainer'");
        target.unassignedCodeErrorContainer = Utils.findRequiredView(source, R.id.unassignedCodeErrorContainer, "field 'unassignedCodeErrorContainer'");
        target.introductionDescription = Utils.findRequiredViewAsType(source, R.id.introductionDescription, "field 'introductionDescription'", TranslationTextView.class);
        target.introductionTitle = Utils.findRequiredViewAsType(source, R.id.introductionTitle, "field 'introductionTitle'", TranslationTextView.class);
        target.introductionCheckOffersTextView = Utils.findRequiredViewAsType(source, R.id.introductionCheckOffersTextView, "field 'introductionCheckOffersTextView'", TranslationTextView.class);
        target.uacTechnicalMessageDescription = Utils.findRequiredViewAsType(source, R.id.uacTechnicalMessageDescription, "field 'uacTechnicalMessageDescription'", TranslationTextView.class);
        target.uacLetUsKnowIfCashOffer = Utils.findRequiredViewAsType(source, R.id.uacLetUsKnowIfCashOffer, "field 'uacLetUsKnowIfCashOffer'", TranslationTextView.class);
        // This container has a click handler only and no field, so the view is kept in the binding
        // alone.
        View view = Utils.findRequiredView(source, R.id.checkOfferTextViewContainer, "method 'onClickViewCheckOfferTextContainer'");
        this.checkOfferTextViewContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickViewCheckOfferTextContainer();
            }
        });
        // Opens the technical details screen through the fragment's handler, with rapid repeat
        // taps suppressed.
        view = Utils.findRequiredView(source, R.id.viewTechnicalDetailChevronContainer, "method 'onViewTechnicalDetailChevronContainerClick'");
        this.viewTechnicalDetailChevronContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewTechnicalDetailChevronContainerClick();
            }
        });
    }
}
