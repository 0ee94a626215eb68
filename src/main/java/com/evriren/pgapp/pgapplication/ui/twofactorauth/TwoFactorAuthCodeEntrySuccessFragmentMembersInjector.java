/*
 * Sets two package-visible fields of the success fragment directly: the TextHighlighter goes into
 * the field named pointsSafetyHelper and the TranslatedTextFormatter into textFormatter. Each
 * method writes one field and neither reads the other, so they can run in either order.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

/** Injects the members of TwoFactorAuthCodeEntrySuccessFragment. */
@SuppressWarnings("unused")
public abstract class TwoFactorAuthCodeEntrySuccessFragmentMembersInjector {

    public static void injectPointsSafetyHelper(
            final TwoFactorAuthCodeEntrySuccessFragment instance,
            final TextHighlighter textHighlighter) {

        instance.pointsSafetyHelper = textHighlighter;
    }

    public static void injectTextFormatter(
            final TwoFactorAuthCodeEntrySuccessFragment instance,
            final TranslatedTextFormatter formatter) {

        instance.textFormatter = formatter;
    }

}
