package com.evriren.pgapp.pgapplication.ui.common.dialog;

public abstract class GenericInfoDialog extends InfoDialogBase {
  /**
   * Abstract, so subclasses supply the layout and content hooks.
   */
  protected GenericInfoDialog() {
    super(null, null);
  }
}
