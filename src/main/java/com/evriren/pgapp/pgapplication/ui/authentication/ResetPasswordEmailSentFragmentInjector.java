/*
 * Holds one static method that assigns a TranslatedTextFormatter to a
 * ResetPasswordEmailSentFragment's emojiHelper field by plain reference assignment.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter;

public abstract class ResetPasswordEmailSentFragmentInjector {

    public static void injectEmojiHelper(ResetPasswordEmailSentFragment fragment, TranslatedTextFormatter emojiHelper){
        fragment.emojiHelper = emojiHelper;
    }
}
