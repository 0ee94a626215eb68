package com.evriren.pgapp.pgapplication.ui.common.dialog;

import com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter;

/**
 * Sets the {@link TranslatedTextFormatter} on a {@link GenericDialogFragment}.
 */
public abstract class GenericDialogFragmentInjector {
  /**
   * Must run before the dialog's view is created, because bindTitle uses the translator.
   */
  public static void injectTranslator(GenericDialogFragment dialog, TranslatedTextFormatter translator) {
    dialog.translator = translator;
  }
}
