/*
 * Member-injection helper that stores a TranslatedTextFormatter in the replaceEmojiHelper field of
 * a ScanSuccessBonusSectionFragment.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.valuerevolution.sections;

import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter;

public abstract class ScanSuccessBonusSectionFragmentInjector {
        public static void injectReplaceEmojiHelper(ScanSuccessBonusSectionFragment instance,TranslatedTextFormatter translatedTextFormatter) {
            instance.replaceEmojiHelper = translatedTextFormatter;
        }
}
