/*
 * Collects the scan-success screen's scroll container, bottom container, two buttons, a card
 * FrameLayout and a nested binding for the widget layout. bind is the only entry point: it looks
 * up each child in turn, delegates the widget subtree to another binding's bind, and constructs
 * the instance once every lookup succeeds, otherwise throwing with the name of the id that failed.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds the scan-success layout, including the nested widget layout through FragmentScanSuccessBonusSoonBinding.
 * The root is kept as a plain View, so bind never casts it and accepts any root type.
 */
public final class ScanSuccessBinding6 implements ViewBinding {
    private final View rootView;
    public final NestedScrollView baseViewScroll;
    public final ConstraintLayout bottomLayoutContainer;
    public final TranslationButton letsSeeRewardsBtn;
    public final FrameLayout nbaCardContainer;
    /**
     * Unlike the other fields this holds a binding, not a view, so callers reach the widget's
     * children through that binding's own fields.
     */
    public final FragmentScanSuccessBonusSoonBinding newScanSuccessWidgetLayout;
    public final TranslationButton scanAnotherCodeBtn;


    private ScanSuccessBinding6(View view, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, TranslationButton translationButton, FrameLayout frameLayout, FragmentScanSuccessBonusSoonBinding fragmentScanSuccessBonusSoonBinding, TranslationButton translationButton2) {
        this.rootView = view;
        this.baseViewScroll = nestedScrollView;
        this.bottomLayoutContainer = constraintLayout;
        this.letsSeeRewardsBtn = translationButton;
        this.nbaCardContainer = frameLayout;
        this.newScanSuccessWidgetLayout = fragmentScanSuccessBonusSoonBinding;
        this.scanAnotherCodeBtn = translationButton2;
    }


    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The lookup order is baseViewScroll, bottomLayoutContainer, lets_see_rewards_btn,
     * nbaCardContainer, newScanSuccessWidgetLayout, scan_another_code_btn; i follows it, so if
     * only the last button is absent the message names scan_another_code_btn.
     */
    public static ScanSuccessBinding6 bind(View view) {
        int i = R.id.baseViewScroll;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.baseViewScroll);
        if (nestedScrollView != null) {
            i = R.id.bottomLayoutContainer;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.bottomLayoutContainer);
            if (constraintLayout != null) {
                i = R.id.lets_see_rewards_btn;
                TranslationButton translationButton = ViewBindings.findChildViewById(view, R.id.lets_see_rewards_btn);
                if (translationButton != null) {
                    i = R.id.nbaCardContainer;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.nbaCardContainer);
                    if (frameLayout != null) {
                        i = R.id.newScanSuccessWidgetLayout;
                        // Found as a plain View and wrapped by FragmentScanSuccessBonusSoonBinding.bind before the
                        // last button is looked up.
                        View widgetView = ViewBindings.findChildViewById(view, R.id.newScanSuccessWidgetLayout);
                        if (widgetView != null) {
                            // i still holds newScanSuccessWidgetLayout while this nested bind
                            // runs, since it is updated only afterwards; any exception thrown
                            // inside the nested bind propagates from that call and never reaches
                            // the throw at the end of this method.
                            FragmentScanSuccessBonusSoonBinding widgetBinding = FragmentScanSuccessBonusSoonBinding.bind(widgetView);
                            i = R.id.scan_another_code_btn;
                            TranslationButton translationButton2 = ViewBindings.findChildViewById(view, R.id.scan_another_code_btn);
                            if (translationButton2 != null) {
                                // All six children are passed in lookup order, which matches the
                                // constructor's parameter order one to one.
                                return new ScanSuccessBinding6(view, nestedScrollView, constraintLayout, translationButton, frameLayout, widgetBinding, translationButton2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
