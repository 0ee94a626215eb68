/*
 * Butter Knife binding for CashBackScanBaseFragment. The constructor finds each required view in
 * the source view, assigns it to the fragment's fields and attaches click listeners that call the
 * fragment's handlers. Subclass bindings call this constructor first through super, so these
 * shared views and listeners exist before their own are set.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class CashBackScanBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CashBackScanBaseFragment target;
    private View gotItButtonView;
    private View addMoreCodeButtonView;
    private View closeIconView;

    public CashBackScanBaseFragment_ViewBinding(final CashBackScanBaseFragment target, View source) {
        super(target, source);
        this.target = target;
        // Finds and casts the view in one step; a missing id or a view of the wrong type fails
        // here, during binding.
        target.pointsEarnedTextView = Utils.findRequiredViewAsType(source, R.id.pointsEarnedTextView, "field 'pointsEarnedTextView'", TextView.class);
        // The description string goes into the error raised when the id is missing, and names both
        // the field and the handler that needed the view.
        View view = Utils.findRequiredView(source, R.id.gotItButton, "field 'gotItButton' and method 'onClickGotItButton'");
        target.gotItButton = Utils.castView(view, R.id.gotItButton, "field 'gotItButton'", TranslationButton.class);
        this.gotItButtonView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // call finishActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickGotItButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.addMoreCodeButton, "field 'addMoreCodeButton' and method 'onClickAddMoreCodeButtonClick'");
        target.addMoreCodeButton = Utils.castView(view, R.id.addMoreCodeButton, "field 'addMoreCodeButton'", TranslationButton.class);
        this.addMoreCodeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickAddMoreCodeButtonClick();
            }
        });
        // closeIcon has a click handler but no field in the fragment, so it is neither cast nor
        // assigned to the target.
        view = Utils.findRequiredView(source, R.id.closeIcon, "method 'onClickCloseButton'");
        this.closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickCloseButton();
            }
        });
    }
}
