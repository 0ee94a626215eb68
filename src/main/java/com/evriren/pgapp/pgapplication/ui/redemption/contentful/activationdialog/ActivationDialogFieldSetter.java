/*
 * Static setters that write a CatalogueConfigurationProvider and a TranslationStore straight into
 * fields of an ActivationTimerDialog that already exists.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider;

public abstract class ActivationDialogFieldSetter {
  /**
   * Neither setter checks its arguments: a null instance throws NullPointerException, and a null
   * value is stored as is.
   */
  public static void setCatalogueConfigurationProvider(ActivationTimerDialog instance,
      CatalogueConfigurationProvider catalogueConfigurationProvider) {
    instance.catalogueConfigurationProvider = catalogueConfigurationProvider;
  }

  public static void setTranslationManager(ActivationTimerDialog instance,
      TranslationStore translationManager) {
    instance.translationManager = translationManager;
  }
}
