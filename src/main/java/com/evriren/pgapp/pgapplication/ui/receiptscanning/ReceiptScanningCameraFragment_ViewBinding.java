/*
 * ButterKnife binding that finds the camera_preview FrameLayout in the inflated view and assigns
 * it to cameraPreviewLayout. It fails if that required view is missing or is not a FrameLayout.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class ReceiptScanningCameraFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReceiptScanningCameraFragment target;

  public ReceiptScanningCameraFragment_ViewBinding(ReceiptScanningCameraFragment target, View
      source) {
    super(target, source);

    this.target = target;

    target.cameraPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreviewLayout'", FrameLayout.class);
  }
}
