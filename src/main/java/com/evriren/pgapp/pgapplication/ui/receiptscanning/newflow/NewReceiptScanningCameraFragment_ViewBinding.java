/*
 * Binds the camera fragment's view fields by resource id and attaches click listeners that call
 * the fragment's @OnClick methods for the gallery icon, scan button and camera-access text. Each
 * required lookup fails at bind time if the id is missing from the inflated layout or has the
 * wrong type. The base binding handles the inherited fields first.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class NewReceiptScanningCameraFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields are filled in and whose methods the listeners call.
   */
  private NewReceiptScanningCameraFragment target;

  /**
   * Scratch reference reused for each clickable view in turn. view2 and view3 keep the gallery
   * icon and scan button.
   */
  private View view;
  private View view2;
  private View view3;

  public NewReceiptScanningCameraFragment_ViewBinding(final NewReceiptScanningCameraFragment target, View source) {
    super(target, source);

    this.target = target;

    target.cameraPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreviewLayout'", FrameLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderWithCloseButton.class);
    target.edgeDetectionStatus = Utils.findRequiredViewAsType(source, R.id.receiptScanEdgeDetectionStatus, "field 'edgeDetectionStatus'", TranslationTextView.class);
    // The description string names both the field and the click method, so a missing view gives an
    // error that points to both.
    view = Utils.findRequiredView(source, R.id.gallery_imageView, "field 'mGalleryIcon' and method 'onGalleryIconClicked'");
    target.mGalleryIcon = Utils.castView(view, R.id.gallery_imageView, "field 'mGalleryIcon'", AppCompatImageButton.class);
    view2 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not run onGalleryIconClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryIconClicked();
      }
    });
    target.scanHelp = Utils.findRequiredViewAsType(source, R.id.receiptScanHelp, "field 'scanHelp'", AppCompatImageButton.class);
    target.autoCaptureTextView = Utils.findRequiredViewAsType(source, R.id.scanAutoCaptureText, "field 'autoCaptureTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanImageView, "field 'scanButton' and method 'onCaptureClick'");
    target.scanButton = Utils.castView(view, R.id.scanImageView, "field 'scanButton'", AppCompatImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureClick();
      }
    });
    target.scanButtonOuterCircle = Utils.findRequiredViewAsType(source, R.id.scanImageOuterCircle, "field 'scanButtonOuterCircle'", AppCompatImageView.class);
    target.previousImageBottom = Utils.findRequiredViewAsType(source, R.id.receiptScanPreviousImageBottom, "field 'previousImageBottom'", ImageView.class);
    // Looked up as plain Views, so no cast is needed. The fragment only toggles their visibility.
    target.welcomeReceiptToolTipContainer = Utils.findRequiredView(source, R.id.welcomeReceiptToolTipContainer, "field 'welcomeReceiptToolTipContainer'");
    target.permissionDeniedOverlay = Utils.findRequiredView(source, R.id.permissionDeniedOverlay, "field 'permissionDeniedOverlay'");
    // The access text has no field in the fragment, only the click method bound here.
    view = Utils.findRequiredView(source, R.id.welcomeReceiptScanCameraAccessTextView, "method 'onWelcomeReceiptScanCameraAccessTextViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelcomeReceiptScanCameraAccessTextViewClicked();
      }
    });
  }
}
