/*
 * Butter Knife binding for CashBackUACCustomerSupportFragment. It assigns the required details
 * text to the fragment and attaches debounced click listeners from the support button and the
 * close icon to their handlers.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class CashBackUACCustomerSupportFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CashBackUACCustomerSupportFragment target;
    private View gotoCustomSupportView;
    private View closeIconView;

    public CashBackUACCustomerSupportFragment_ViewBinding(final CashBackUACCustomerSupportFragment target, View source) {
        super(target, source);
        this.target = target;
        target.technicalDetailsDescription = Utils.findRequiredViewAsType(source, R.id.technicalDetailsDescription, "field 'technicalDetailsDescription'", TranslationTextView.class);
        // gotoCustomSupport has no field in the fragment, only a handler, so the view is kept here
        // without a cast.
        View view = Utils.findRequiredView(source, R.id.gotoCustomSupport, "method 'onClickGoToCustomerSupport'");
        this.gotoCustomSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickGoToCustomerSupport();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIcon, "method 'onClickCloseButton'");
        this.closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickCloseButton();
            }
        });
    }
}
