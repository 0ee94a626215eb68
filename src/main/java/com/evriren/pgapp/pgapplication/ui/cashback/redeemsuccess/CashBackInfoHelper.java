/*
 * Reads the cash-back block of a scan response's analytics and answers the yes/no and numeric
 * questions that the redeem-success screens branch on. The numeric getters return -1 when data is
 * absent or unusable. hasMilestone and hasValidCashEarned simply compare against that -1, and
 * needsPaypalLinking builds on hasValidCashEarned. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import com.evriren.pgapp.api.models.Analytics;
import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.responses.ScanResponse;
import com.evriren.pgapp.common.logger.Logger;

import javax.inject.Inject;

public class CashBackInfoHelper {

    @Inject
    CashBackInfoHelper() {
    }

    /**
     * True only when the earned amount passes getCashEarnedValue's 1-to-25 check, a cash-back
     * block exists and the account is not linked; a response earning 30 therefore never asks for
     * linking.
     */
    public boolean needsPaypalLinking(ScanResponse scanResponse) {
        Analytics.CashBack cashBack = scanResponse.getAnalytics().getCashBack();
        return hasValidCashEarned(scanResponse) && cashBack != null && !cashBack.isPaypalLinked();
    }

    public boolean hasMilestone(ScanResponse scanResponse) {
        return getMilestoneLeft(scanResponse) != -1;
    }

    public boolean hasValidCashEarned(ScanResponse scanResponse) {
        return getCashEarnedValue(scanResponse) != -1;
    }

    public boolean isNoCashEarned(ScanResponse scanResponse) {

        if(scanResponse == null) return false;

        Analytics.CashBack cashBack = scanResponse.getAnalytics().getCashBack();

        // A missing cash-back block counts as nothing earned, whereas a null response returns
        // false.
        if(cashBack == null) return true;

        String cashEarnedString = cashBack.getCashEarned();

        try {
            // An unparsable or null string lands in the catch and yields false, so only a literal
            // integer zero such as "0" returns true; "0.00" returns false.
            int cashEarned = Integer.parseInt(cashEarnedString);
            return (cashEarned == 0);
        } catch (NumberFormatException e) {
            Logger.errorException("PnG", e, "Unable to parse cashback.value");
        }

        return false;
    }

    public boolean isUnassignedCode(ScanResponse scanResponse) {

        if (scanResponse != null && scanResponse.getAnalytics().getCashBack() != null && scanResponse.getAnalytics().getCashBack().getScannedCodeType() != null) {
            // Exact, case-sensitive match, so "Unassigned" gives false.
            return "unassigned".equals(scanResponse.getAnalytics().getCashBack().getScannedCodeType());
        }

        return false;
    }

    public int getMilestoneLeft(ScanResponse scanResponse) {
        if (scanResponse != null
                && scanResponse.getAnalytics().getCashBack() != null
                && scanResponse.getAnalytics().getCashBack().getMilestone() != null
                && !scanResponse.getAnalytics().getCashBack().getMilestone().isEmpty()) {
            // Only the first milestone in the list is read; any later entries are ignored.
            MilestoneCashBack milestoneCashBack = scanResponse.getAnalytics().getCashBack().getMilestone().get(0);
            return milestoneCashBack.getLeft();
        }
        return -1;
    }

    public int getCashEarnedValue(ScanResponse scanResponse) {
        if (scanResponse == null) {
            return -1;
        }

        Analytics.CashBack cashBack = scanResponse.getAnalytics().getCashBack();

        if (cashBack == null) {
            return -1;
        }

        String cashEarnedString = cashBack.getCashEarned();

        int cashEarned;

        try {
            cashEarned = Integer.parseInt(cashEarnedString);
        } catch (NumberFormatException e) {
            Logger.errorException("PnG", e, "Unable to parse cashback.value");
            return -1;
        }

        // Accepts 1 to 25 inclusive: "10" returns 10, while "0", "26" and negatives return -1, the
        // same value as a parse failure, so callers cannot tell these cases apart.
        if (cashEarned <= 0 || cashEarned > 25) {
            return -1;
        } else {
            return cashEarned;
        }
    }
}
