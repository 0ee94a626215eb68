/*
 * Wraps one TransactionHistory record with values parsed from it once at construction: the type
 * enum, the receipt status and a list of ReceiptFlaw objects built from the raw flaw strings. Each
 * flaw gets a title key and a message key that follow one pattern, and the receipt detail screen
 * builds the same title key to detect limit errors. The setters let callers replace the parsed
 * type and status later.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import android.text.TextUtils;

import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptStatus;

import java.util.ArrayList;
import java.util.List;

public class TransactionItemWrapper {

  private List<ReceiptFlaw> flaws = new ArrayList<>();
  private ReceiptStatus receiptStatus;
  private TransactionHistory transactionHistory;
  private TransactionType transactionType;

  /**
   * The type is null when the record's type string matches no TransactionType, because fromValue
   * returns null in that case.
   */
  public TransactionItemWrapper(TransactionHistory transactionHistoryItem1) {
    this.transactionHistory = transactionHistoryItem1;
    setTransactionType(TransactionType.fromValue(transactionHistoryItem1.getType()));
    setReceiptStatus(ReceiptStatus.fromLabel(transactionHistoryItem1.getStatus()));

    // Null or empty flaw strings are skipped, so getFlaws can be shorter than the record's list
    // but never holds a blank flaw.
    if(transactionHistoryItem1.getFlaws() != null && !transactionHistoryItem1.getFlaws().isEmpty()) {
      for (String flaw: transactionHistoryItem1.getFlaws()) {
        if(!TextUtils.isEmpty(flaw)) {
          flaws.add(new ReceiptFlaw(flaw, flawTitleKey(flaw), flawMessageKey(flaw)));
        }
      }
    }
  }

  /**
   * For the flaw "daily_limit_reached" this gives "receipt_scan_daily_limit_reached_message".
   */
  private String flawMessageKey(String flawValue) { return "receipt_scan_".concat(flawValue).concat("_message"); }

  /**
   * For the flaw "daily_limit_reached" this gives "receipt_scan_daily_limit_reached_title", the
   * same key ReceiptHistoryDetailFragment.updateLimitFlags checks for.
   */
  private String flawTitleKey(String flawValue) { return "receipt_scan_".concat(flawValue).concat("_title"); }

  /**
   * Returns an empty string rather than null when there are no flaws.
   */
  public String getFirstFlawMessage() {
    return flaws.isEmpty() ? "" : flaws.get(0).getMessage();
  }

  public List<ReceiptFlaw> getFlaws() { return this.flaws; }

  public ReceiptStatus getReceiptStatus() { return this.receiptStatus; }

  public TransactionHistory getTransactionHistory() { return this.transactionHistory; }

  public TransactionType getTransactionType() { return this.transactionType; }

  public void setReceiptStatus(ReceiptStatus receiptStatus) { this.receiptStatus = receiptStatus; }

  public void setTransactionType(TransactionType type) { this.transactionType = type; }

  /**
   * Each flaw's title and message is followed by ", ", so two flaws read as "a, b, " with a
   * trailing separator.
   */
  @Override
  public String toString() {
    StringBuilder flawTitleBuilder = new StringBuilder();
    StringBuilder flawMessageBuilder = new StringBuilder();
    for (ReceiptFlaw flaw : flaws) {
      flawTitleBuilder.append(flaw.getTitle() + ", ");
      flawMessageBuilder.append(flaw.getMessage() + ", ");
    }
    return "TransactionItemWrapper{transactionType=" + transactionType
        + ", transactionHistoryItem=" + transactionHistory
        + ", receiptStatusType=" + receiptStatus
        + ", flawTitle='" + flawTitleBuilder.toString() + '\''
        + ", flawMessage='" + flawMessageBuilder.toString() + '\''
        + '}';
  }
}
