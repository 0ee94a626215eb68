package com.evriren.pgapp.pgapplication.ui.qrscanning;

/**
 * Sets the injected fields of QRScanningCameraFragment2 that no other injector sets (written by build/gen_graph.py).
 */
public abstract class QRScanningCameraFragment2_MembersInjector {
  public static void injectBitmapUriConverter(QRScanningCameraFragment2 instance, com.evriren.pgapp.pgapplication.utilities.CacheFileStore value) {
    instance.bitmapUriConverter = value;
  }
}
