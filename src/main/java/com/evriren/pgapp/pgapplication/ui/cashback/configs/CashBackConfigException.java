/*
 * Checked exception signalling that the cash back configuration could not be loaded.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.configs;

class CashBackConfigException extends Exception {
  private static final long serialVersionUID = 1474328092816136387L;

}
