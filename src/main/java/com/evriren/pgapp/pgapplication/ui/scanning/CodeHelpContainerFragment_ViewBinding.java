/*
 * Connects CodeHelpContainerFragment to its layout and click handling: the constructor looks up
 * the title, back icon, pager, page indicator and primary button by id and assigns them to the
 * fragment's fields. The back icon and the primary button both get a debouncing listener that
 * calls onBackButtonsClick, so either one runs the same refreshContent path. Each lookup is
 * required, so a missing or wrongly typed view fails with an exception naming the field.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class CodeHelpContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CodeHelpContainerFragment target;
    /**
     * References to the two clickable views are kept alongside the bound fields.
     */
    private View backView;
    private View primaryButtonView;
    
    public CodeHelpContainerFragment_ViewBinding(final CodeHelpContainerFragment target, View source) {
        super(target, source);
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.codeHelpContainerTitle, "field 'title'", TextView.class);
        // The view is found first and cast separately because the same view also gets the click
        // listener below.
        View view = Utils.findRequiredView(source, R.id.codeHelpContainerBack, "field 'back' and method 'onBackButtonsClick'");
        target.back = Utils.castView(view, R.id.codeHelpContainerBack, "field 'back'", ImageView.class);
        backView = view;
        // A debouncing listener drops repeated clicks that arrive in quick succession, so one tap
        // triggers a single refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onBackButtonsClick();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.codeHelpContainerViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.codeHelpContainerPageIndicatorTabLayout, "field 'tabLayout'", TabLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.codeHelpContainerPrimaryButton, "field 'primaryButton' and method 'onBackButtonsClick'");
        target.primaryButton = Utils.castView(view2, R.id.codeHelpContainerPrimaryButton, "field 'primaryButton'", Button.class);
        primaryButtonView = view2;
        // The primary button runs the same handler as the back icon.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onBackButtonsClick();
            }
        });
    }
}
