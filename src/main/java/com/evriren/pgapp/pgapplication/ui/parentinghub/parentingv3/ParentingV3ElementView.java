/*
 * Grid spacing decoration that passes its span count to the base class and answers true to both
 * its reverse-layout and top-edge queries.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.common.components.BaseGridSpacingDecoration;

public final class ParentingV3ElementView extends BaseGridSpacingDecoration {
    @Override
    public boolean isReverseLayout() {
        return true;
    }

    @Override
    public boolean isIncludeTopEdge() {
        return true;
    }

    public ParentingV3ElementView(int spanCount) {
        super(spanCount);
    }
}
