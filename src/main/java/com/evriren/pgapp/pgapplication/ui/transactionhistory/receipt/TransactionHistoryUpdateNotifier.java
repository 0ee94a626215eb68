/*
 * Observable that broadcasts push bundles to its registered observers and reads fields from the
 * nested Bundle stored under "extra". notifyChanged sets the changed flag before notifying,
 * because Observable skips its observers while the flag is clear. Both steps run in one block
 * synchronized on this object.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.os.Bundle;

import com.evriren.pgapp.common.logger.Logger;

import java.util.Observable;

import javax.inject.Inject;

public class TransactionHistoryUpdateNotifier extends Observable {

    @Inject
    TransactionHistoryUpdateNotifier() { }

    void notifyChanged(Object extra) {
        synchronized (this){
            setChanged();
            notifyObservers(extra);
        }
    }

    /**
     * Returns null unless extra is a Bundle holding a non-null nested Bundle. A missing balance or
     * points defaults to 0 and a missing tshirt to false. A non-numeric balance or points string
     * makes Integer.parseInt throw NumberFormatException.
     */
    public TransactionHistoryUpdatePushModel parseUpdate(Object extra) {
        if (extra instanceof Bundle) {
            Bundle bundle = (Bundle) extra;
            Bundle jsonBundle = bundle.getParcelable("extra");
            if (jsonBundle != null) {
                String tShirt = jsonBundle.getString("tshirt", "false");
                int balance = Integer.parseInt(jsonBundle.getString("balance", "0"));
                int points = Integer.parseInt(jsonBundle.getString("points", "0"));
                TransactionHistoryUpdatePushModel model = new TransactionHistoryUpdatePushModel();
                model.setTShirt(Boolean.parseBoolean(tShirt));
                model.setPoints(points);
                model.setBalance(balance);
                Logger.debug("BUSINESS", "TransactionHistoryUpdatePushModel", model);
                return model;
            }
        }
        return null;
    }

    /**
     * Returns true only for a string value equal to "true" ignoring case. A missing key, a missing
     * nested bundle or any other text gives false. extra itself must be non-null.
     */
    public boolean isReceiptScanResult(Bundle extra) {
        Bundle jsonBundle;
        jsonBundle = extra.getParcelable("extra");
        if (jsonBundle != null && jsonBundle.containsKey("isReceiptScanResult")) {
            return Boolean.parseBoolean(jsonBundle.getString("isReceiptScanResult", "false"));
        }
        return false;
    }
}
