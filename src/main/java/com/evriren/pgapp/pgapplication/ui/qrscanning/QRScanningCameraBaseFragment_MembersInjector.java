package com.evriren.pgapp.pgapplication.ui.qrscanning;

/**
 * Sets the injected fields of QRScanningCameraBaseFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class QRScanningCameraBaseFragment_MembersInjector {
  public static void injectBitmapUriConverter(QRScanningCameraBaseFragment instance, com.evriren.pgapp.pgapplication.utilities.CacheFileStore value) {
    instance.bitmapUriConverter = value;
  }
}
