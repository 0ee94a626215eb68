package com.evriren.pgapp.pgapplication.ui.common.dialog;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.pg.analytics.AnalyticsTracker;

public abstract class InfoDialogBase {
  protected AlertDialog dialog;

  protected TranslationStore translationService;
  protected AnalyticsTracker analytics;

  private View contentView;

  /**
   * appComponent must be non-null. The translation store is read once, here.
   */
  protected InfoDialogBase(PgAppHolder appComponent, AnalyticsTracker analytics) {
    this.translationService = appComponent.getApp().translationManager;
    this.analytics = analytics;
  }

  protected abstract int getLayoutResource();

  /**
   * Populate the dialog using real content.
   *
   * @param parentActivity The activity on which this dialog will be shown.
   * @param content        Layout containing the content this dialog will show.
   */
  protected abstract void populateContent(BaseActivity parentActivity, View content);

  /**
   * Allow this dialog cancelation, when touching outside the dialog area.
   *
   * @return True, if canceling may occur.
   */
  protected boolean isCancelableOnTouch() {
    return false;
  }

  public float getDimAmount() {
    // The window dim runs from 0, for none, to 1, for fully opaque.
    return 0.8f;
  }

  public void dismiss() {
    // Does nothing if show() was never called or the dialog is already hidden.
    if (dialog != null && dialog.isShowing()) {
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      dialog.dismiss();
    }
  }

  /**
   * Each call inflates new content and replaces the dialog field, so dismiss() acts only on the
   * latest dialog.
   */
  public AlertDialog show(BaseActivity activity) {
    contentView = LayoutInflater.from(activity).inflate(getLayoutResource(), null);
    dialog = new AlertDialog.Builder(activity).create();

    // Remove dialog default background
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.getWindow().setDimAmount(getDimAmount());
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    // Fill content into dialog
    dialog.setView(contentView);
    // This flag covers back presses as well as outside touches. With the default false, neither
    // cancels.
    dialog.setCancelable(isCancelableOnTouch());
    // Runs after setView and before show(), so the content is filled before display.
    populateContent(activity, contentView);

    // Show dialog now
    dialog.show();
    return dialog;
  }

  public String translate(String key) {
    return translationService.translate(key);
  }
}
