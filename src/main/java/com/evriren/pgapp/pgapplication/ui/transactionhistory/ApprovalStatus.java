/*
 * Maps each receipt approval outcome to the lowercase string returned by getValue.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

public enum ApprovalStatus {
  DENIED("denied"),
  SUCCESS("success"),
  PENDING("pending");

  private String value;

  private ApprovalStatus(String v) {
    this.value = v;
  }
  public final String getValue() {
    return value;
  }
}
