/*
 * Base for section fragments that turns off the code-scanning base's auto-advance and reports an
 * empty title for every subclass that does not override getTitle3.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections;

import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment;

public abstract class ValueRevolutionSectionBase extends CodeScanningBaseFragment {
    @Override
    protected boolean isAutoAdvanceEnabled() {
        return false;
    }

    @Override
    public String getTitle3() {
        return "";
    }
}
