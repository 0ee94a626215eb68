/*
 * Supplies the error models shown when a receipt scan hits a daily, weekly, monthly, yearly or
 * lifetime limit. Each static getter builds a new ScanningErrorModel from a title string and a
 * message string named after its period, plus the common_close string.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

public final class ReceiptScanLimitMessages {
  /**
   * Single instance created in the static block; the static getters do not use it.
   */
  public static final ReceiptScanLimitMessages INSTANCE;

  static {
      INSTANCE = new ReceiptScanLimitMessages();
   }

  public static final ScanningErrorModel getDailyLimitReached() {
     return new ScanningErrorModel("receipt_scan_daily_limit_reached_title", "receipt_scan_daily_limit_reached_message", "common_close");
   }

  public static final ScanningErrorModel getLifetimeLimitReached() {
     return new ScanningErrorModel("receipt_scan_lifetime_limit_reached_title", "receipt_scan_lifetime_limit_reached_message", "common_close");
   }

  public static final ScanningErrorModel getMonthlyLimitReached() {
     return new ScanningErrorModel("receipt_scan_monthly_limit_reached_title", "receipt_scan_monthly_limit_reached_message", "common_close");
   }

  public static final ScanningErrorModel getWeeklyLimitReached() {
     return new ScanningErrorModel("receipt_scan_weekly_limit_reached_title", "receipt_scan_weekly_limit_reached_message", "common_close");
   }

  public static final ScanningErrorModel getYearlyLimitReached() {
     return new ScanningErrorModel("receipt_scan_yearly_limit_reached_title", "receipt_scan_yearly_limit_reached_message", "common_close");
   }

  /**
   * A private constructor means the static block is the only place an instance is created.
   */
  private ReceiptScanLimitMessages() {
      super();
   }
}
