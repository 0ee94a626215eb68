/*
 * Sets a WelcomeReceiptScanSuccessFragment's package-visible imageSpanHelper field directly with
 * the given TextHighlighter.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class WelcomeReceiptScanSuccessFragmentInjector {
    public static void injectImageSpanHelper(WelcomeReceiptScanSuccessFragment instance, TextHighlighter imageSpanHelper) {
        instance.imageSpanHelper = imageSpanHelper;
    }
}
