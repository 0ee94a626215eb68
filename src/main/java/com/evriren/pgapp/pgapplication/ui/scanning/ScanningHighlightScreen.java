package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

/**
 * A scanning screen that highlights its texts: the two package-visible fields that
 * ScanningFieldSetters sets.
 */
public abstract class ScanningHighlightScreen {
    TextHighlighter localizer;
    ScanningViewModel.Factory viewModelFactory;
}
