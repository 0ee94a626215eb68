/*
 * Injectable factory that returns a new screen or fragment for the scanning, receipt and
 * redemption success steps. No instance is cached. Most methods call a no-argument constructor.
 * createScanSuccess and createRetentionScanSuccess use the fragments' own static factories
 * instead. createReceiptScanningResult also attaches an arguments bundle.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.os.Bundle;

import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.WelcomeReceiptFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningResultFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.ReceiptScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow.WelcomeReceiptScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.ReceiptScanSuccessScreen;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanScreen;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.ScanSuccessBonusFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tshirt.TshirtScanSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess.ScanSuccessFragment;

import javax.inject.Inject;

public final class ScreenFactory {

  @Inject
  public ScreenFactory() {
  }

  public ScanSuccessFragment createTshirtGiftScanSuccess() {
    return new ScanSuccessFragment();
  }

  public ReceiptScanSuccessFragment createReceiptNewFlow() {
    return new ReceiptScanSuccessFragment();
  }

  public ScanSuccessBonusFragment createScanSuccess() {
    return ScanSuccessBonusFragment.FragmentFactory.newInstance();
  }

  public ReceiptScanningResultFragment createReceiptScanningResult(boolean isSuccess) {
    ReceiptScanningResultFragment fragment = new ReceiptScanningResultFragment();

    Bundle bundle = new Bundle();
    // The boolean is stored under the literal key ARG_IS_SUCCESS, so any code that reads these
    // arguments must use the same key.
    bundle.putBoolean("ARG_IS_SUCCESS", isSuccess);
    // The arguments are set before the fragment is returned, so they are present before any caller
    // adds it.
    fragment.setArguments(bundle);
    return fragment;
  }

  public ReceiptScanSuccessScreen createReceiptScanSuccess() {
    return new ReceiptScanSuccessScreen();
  }

  public ScanScreen createScanScreen() {
    return new ScanScreen();
  }

  public RedeemSuccessFragment createRetentionScanSuccess() {
    return RedeemSuccessFragment.newInstance();
  }

  public TshirtScanSuccessFragment createTshirtScanSuccess() {
    return new TshirtScanSuccessFragment();
  }

  public WelcomeReceiptFragment createWelcomeReceiptFragment() {
    return new WelcomeReceiptFragment();
  }

  public WelcomeReceiptScanSuccessFragment createReceiptNewFlowDialog() {
    return new WelcomeReceiptScanSuccessFragment();
  }

}
