/*
 * Static setter storing the given TextHighlighter in the fragment's imageSpanHelper field; nothing
 * else is touched.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class ScanningBindings {

    public static void setUtilities(ScanningNoWipesPreselectorFragment fragment, TextHighlighter utilities) {
        fragment.imageSpanHelper = utilities;
    }
}
