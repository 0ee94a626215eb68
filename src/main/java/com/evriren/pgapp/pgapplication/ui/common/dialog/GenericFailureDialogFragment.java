/*
 * Static helpers that build the app's standard request-failure dialog: an exclamation icon, a
 * translated title and close button, and a caller-supplied description. createFailureDialog only
 * builds the dialog. The show methods also display it and return an Observable that emits once per
 * primary button click. The class adds no instance behaviour, and the helpers build plain
 * GenericDialogFragment instances.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.pg.clubpampers.android.pl.R;

public class GenericFailureDialogFragment extends GenericDialogFragment {

  private static GenericDialogFragment.Builder buildFailureDialog(BaseActivity parentActivity, String description, boolean cancelable) {
    return new GenericDialogFragment.Builder()
        .setIconResource(R.drawable.ic_exclamation)
        .setTitle(parentActivity.translate("common_request_failed"))
        .setDescription(description)
        .setPrimaryButtonTitle(parentActivity.translate("common_close"))
        .setCancelable(cancelable);
  }

  public static GenericDialogFragment createFailureDialog(BaseActivity parentActivity, String description) {
    // Returns null instead of a dialog when the activity is null, finishing or destroyed.
    if (parentActivity != null && !parentActivity.isFinishing() && !parentActivity.isDestroyed()) {
      return buildFailureDialog(parentActivity, description, true).build();
    } else {
      Logger.debug("UI", "not GenericFailureDialogFragment for some reason");
      return null;
    }
  }

  /**
   * The clicked view is ignored; every click emits the same singleton value.
   */
  private static void notifyConfirmed(PublishSubject<SingletonInstance> team, View view) {
    team.onNext(SingletonInstance.INSTANCE);
  }

  public static Observable<SingletonInstance> showFailureDialog(BaseActivity parentActivity, String description) {
    return showFailureDialogCancelable(parentActivity, description, true);
  }

  public static Observable<SingletonInstance> showFailureDialogCancelable(BaseActivity parentActivity, String description, boolean cancelable) {
    if (parentActivity != null && !parentActivity.isFinishing() && !parentActivity.isDestroyed()) {
      // A PublishSubject delivers only to subscribers present at the time of the click, so callers
      // must subscribe before the user can confirm.
      PublishSubject<SingletonInstance> team = PublishSubject.create();
      GenericDialogFragment.Builder dialogBuilder =
          buildFailureDialog(parentActivity, description, cancelable)
              .setPrimaryClickListener(view -> notifyConfirmed(team, view));

      final FragmentManager manager = parentActivity.getSupportFragmentManager();
      // After state is saved, show() would not be allowed. The dialog is skipped, but the subject
      // is still returned and never emits for this call.
      if (!manager.isStateSaved()) {
        final GenericDialogFragment dialog = dialogBuilder.build();
        dialog.show(manager, "GenericFailureDialogFragment");
      }
      return team;
    } else {
      Logger.debug("UI", "not GenericFailureDialogFragment for some reason");
      return null;
    }
  }
}
