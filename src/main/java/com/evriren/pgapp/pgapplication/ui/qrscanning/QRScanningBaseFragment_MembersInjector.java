package com.evriren.pgapp.pgapplication.ui.qrscanning;

/**
 * Sets the injected fields of QRScanningBaseFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class QRScanningBaseFragment_MembersInjector {
  public static void injectViewModelFactory12(QRScanningBaseFragment instance, com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel.Factory value) {
    instance.viewModelFactory12 = value;
  }
}
