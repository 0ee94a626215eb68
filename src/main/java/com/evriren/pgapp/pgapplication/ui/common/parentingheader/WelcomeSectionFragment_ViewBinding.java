/*
 * Binds WelcomeSectionFragment's welcome views on top of the header views bound by the parent
 * constructor. Every welcome view here is required, so ButterKnife fails the bind if the layout
 * lacks any of these ids. The two buttons get debounced listeners that forward to the fragment's
 * click methods, and the clicked views are kept in fields of this binding.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class WelcomeSectionFragment_ViewBinding extends ParentingHeaderFragment_ViewBinding {
    private WelcomeSectionFragment target;
    private View primaryButtonView;
    private View secondaryButtonView;

    public WelcomeSectionFragment_ViewBinding(final WelcomeSectionFragment welcomeSectionFragment, View view) {
        super(welcomeSectionFragment, view);
        this.target = welcomeSectionFragment;
        welcomeSectionFragment.parentWelcomeSectionTitle = (TranslationTextView) Utils.findRequiredViewAsType(view, R.id.parentWelcomeSectionTitle, "field 'parentWelcomeSectionTitle'", TranslationTextView.class);
        welcomeSectionFragment.parentWelcomeSectionFirstBody = (TranslationTextView) Utils.findRequiredViewAsType(view, R.id.parentWelcomeSectionFirstBody, "field 'parentWelcomeSectionFirstBody'", TranslationTextView.class);
        welcomeSectionFragment.parentWelcomeSectionSecondBody = (TranslationTextView) Utils.findRequiredViewAsType(view, R.id.parentWelcomeSectionSecondBody, "field 'parentWelcomeSectionSecondBody'", TranslationTextView.class);
        // Finds the view first and casts it afterwards, instead of using findRequiredViewAsType,
        // because the same view also needs a listener. The description string names both the field
        // and the method, so an error message points at both.
        View primaryView = Utils.findRequiredView(view, R.id.parentWelcomeSectionPrimaryButton, "field 'parentWelcomeSectionPrimaryButton' and method 'onClickPrimaryButton'");
        welcomeSectionFragment.parentWelcomeSectionPrimaryButton = (TranslationButton) Utils.castView(primaryView, R.id.parentWelcomeSectionPrimaryButton, "field 'parentWelcomeSectionPrimaryButton'", TranslationButton.class);
        this.primaryButtonView = primaryView;
        // Filters rapid repeat taps, so one tap runs onClickPrimaryButton once; that method calls
        // handleButtonClick with true.
        primaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                welcomeSectionFragment.onClickPrimaryButton();
            }
        });
        // Same find-then-cast pattern as the primary button; the click goes to
        // onClickUnderLineSecondaryUnderLineTextView, which passes false to handleButtonClick.
        View secondaryView = Utils.findRequiredView(view, R.id.parentWelcomeSectionSecondaryButton, "field 'parentWelcomeSectionSecondaryButton' and method 'onClickUnderLineSecondaryUnderLineTextView'");
        welcomeSectionFragment.parentWelcomeSectionSecondaryButton = (UnderlineTextView) Utils.castView(secondaryView, R.id.parentWelcomeSectionSecondaryButton, "field 'parentWelcomeSectionSecondaryButton'", UnderlineTextView.class);
        this.secondaryButtonView = secondaryView;
        secondaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                welcomeSectionFragment.onClickUnderLineSecondaryUnderLineTextView();
            }
        });
        // Bound as a plain View without a cast. Because it is required, welcomeSectionContainer is
        // non-null after binding, so handleWelcomeAction and renderWelcomeSection set its
        // visibility without a null check.
        welcomeSectionFragment.welcomeSectionContainer = Utils.findRequiredView(view, R.id.welcomeSectionContainer, "field 'welcomeSectionContainer'");
    }
}
