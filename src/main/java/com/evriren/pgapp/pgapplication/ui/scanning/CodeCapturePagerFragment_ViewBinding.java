/*
 * Connects CodeCapturePagerFragment to its layout: the constructor looks up the pager, the tab
 * strip and the tooltip container by id in the inflated view and assigns them to the fragment's
 * fields. Each lookup is required and casts to the field's type, so a view missing from the
 * layout, or one of the wrong type, fails with an exception that names the field from the
 * description string.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.NonSwipeableViewPager;
import com.evriren.pgapp.pgapplication.ui.common.components.CenteringTabLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Keeps the target fragment after the base class has bound it.
 */
public class CodeCapturePagerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CodeCapturePagerFragment target;
    
    public CodeCapturePagerFragment_ViewBinding(CodeCapturePagerFragment target, View source) {
        super(target, source);
        this.target = target;
        target.codeCaptureMethodViewPager = Utils.findRequiredViewAsType(source, R.id.codeCaptureMethodViewPager, "field 'codeCaptureMethodViewPager'", NonSwipeableViewPager.class);
        target.scanningMethodTab = Utils.findRequiredViewAsType(source, R.id.scanningMethodTab, "field 'scanningMethodTab'", CenteringTabLayout.class);
        target.tooltipLayout = Utils.findRequiredViewAsType(source, R.id.tooltipLayout, "field 'tooltipLayout'", ConstraintLayout.class);
    }
}
