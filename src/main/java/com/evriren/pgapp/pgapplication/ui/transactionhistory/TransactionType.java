/*
 * Lists the transaction kinds the history can show, each tied to the lowercase type string the
 * record carries, with a reverse lookup from that string.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

public enum TransactionType {
  REWARD_CLAIMED("reward"),
  REWARD_CLAIMED_GIFT("tshirt"),
  BONUS("bonus"),
  CODE_APPROVED("transaction"),
  CALL_CENTER_ADJUSTMENT("adjustment"),
  CASHBACK_ADJUSTMENT("cashback_adjustment"),
  EXPIRED("expired"),
  RECEIPT("receipt"),
  QR("qr"),
  CASH_BACK_REDEEM("cashback_redeem"),
  AUTO_CASH_BACK_REDEEM("auto_cashback_redeem"),
  CASH_BACK("cashback"),
  INVITE_A_FRIEND("referred"),
  INSTANT_REWARD("instant_reward"),
  BIRTHPACK_RECEIPT("birthpack_bonus_receipt"),
  CASH_MIGRATION("cash_migration"),
  POINTS_MIGRATION("points_migration"),
  CASH_OUT("cashout"),
  CASH_OUT_REFUND("cashout_refund");

  String value;
  TransactionType(String v) {
    this.value = v;
  }
  public String getValue() {
    return value;
  }

  /**
   * Scans every constant in declaration order and ignores case, so "QR" and "qr" both return QR.
   * An unknown string or null returns null, since equalsIgnoreCase(null) is false.
   */
  public static TransactionType fromValue(String v) {
    for(TransactionType t: TransactionType.values()){
      if(t.getValue().equalsIgnoreCase(v))
        return t;
    }
    return null;
  }
}
