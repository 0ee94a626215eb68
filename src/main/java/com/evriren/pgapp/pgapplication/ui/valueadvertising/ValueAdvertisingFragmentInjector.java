/*
 * Field-injection helper that stores the given TextHighlighter in the onboarding fragment's
 * coinTextFormatter, which onViewCreated later uses for titles.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class ValueAdvertisingFragmentInjector {

    public static void setCoinTextFormatter(
            ValueAdvertisingOnboardingFragment instance,
            TextHighlighter coinTextFormatter) {

        instance.coinTextFormatter = coinTextFormatter;
    }
}
