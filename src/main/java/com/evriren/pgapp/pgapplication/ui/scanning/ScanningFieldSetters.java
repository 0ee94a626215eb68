/*
 * Gives the injector static setters for ScanningHighlightScreen's localizer and viewModelFactory
 * fields. Each setter assigns its argument directly to the target, so both must run before the
 * screen reads those fields.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

/**
 * Field setters used for injection.
 *
 */
public abstract class ScanningFieldSetters {
    public static void setLocalizer(ScanningHighlightScreen target, TextHighlighter localizer) {
        target.localizer = localizer;
    }

    public static void setViewModelFactory(ScanningHighlightScreen target, ScanningViewModel.Factory factory) {
        target.viewModelFactory = factory;
    }
}
