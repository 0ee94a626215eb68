/*
 * Binds a rewards-unlock screen whose root is a ScrollView, exposing two validated input fields
 * with a companion View each, an image, a save button, and a title and subtitle. bind performs
 * eight ID lookups in the order the fields are declared, writing each ID into id before searching
 * so that the first absent view decides the error message. When all eight are found, the root is
 * cast to ScrollView and passed with them to the private constructor; getRoot later returns that
 * root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class UnlockRewardsBinding implements ViewBinding {

  /**
   * The ScrollView given to bind; it is not among the eight looked-up views.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextWithValidationField UnlockRewardsRegion;

  /**
   * A separate plain View with its own ID, distinct from the UnlockRewardsRegion field; both must
   * be present for bind to succeed.
   */
  @NonNull
  public final View UnlockRewardsRegionView;

  @NonNull
  public final EditTextWithValidationField UnlockRewardsRetailer;

  /**
   * Like UnlockRewardsRegionView, a plain View looked up by its own ID next to
   * UnlockRewardsRetailer.
   */
  @NonNull
  public final View UnlockRewardsRetailerView;

  @NonNull
  public final AppCompatImageView noRewardsImage;

  @NonNull
  public final TranslationButton saveChoiceButton;

  /**
   * Bound from the ID unlock_rewards_subtitle, the one ID here not spelled the same as its field.
   */
  @NonNull
  public final TranslationTextView unlockRewardsSubtitle;

  @NonNull
  public final TranslationTextView unlockRewardsTitle;

  private UnlockRewardsBinding(@NonNull ScrollView rootView,
      @NonNull EditTextWithValidationField UnlockRewardsRegion, @NonNull View UnlockRewardsRegionView,
      @NonNull EditTextWithValidationField UnlockRewardsRetailer,
      @NonNull View UnlockRewardsRetailerView, @NonNull AppCompatImageView noRewardsImage,
      @NonNull TranslationButton saveChoiceButton,
      @NonNull TranslationTextView unlockRewardsSubtitle,
      @NonNull TranslationTextView unlockRewardsTitle) {
    this.rootView = rootView;
    this.UnlockRewardsRegion = UnlockRewardsRegion;
    this.UnlockRewardsRegionView = UnlockRewardsRegionView;
    this.UnlockRewardsRetailer = UnlockRewardsRetailer;
    this.UnlockRewardsRetailerView = UnlockRewardsRetailerView;
    this.noRewardsImage = noRewardsImage;
    this.saveChoiceButton = saveChoiceButton;
    this.unlockRewardsSubtitle = unlockRewardsSubtitle;
    this.unlockRewardsTitle = unlockRewardsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block, so bind either returns a binding with every field
    // set or throws, never a partial one.
    missingId: {
      id = R.id.UnlockRewardsRegion;
      EditTextWithValidationField UnlockRewardsRegion = ViewBindings.findChildViewById(rootView, id);
      if (UnlockRewardsRegion == null) {
        break missingId;
      }

      id = R.id.UnlockRewardsRegionView;
      View UnlockRewardsRegionView = ViewBindings.findChildViewById(rootView, id);
      if (UnlockRewardsRegionView == null) {
        break missingId;
      }

      id = R.id.UnlockRewardsRetailer;
      EditTextWithValidationField UnlockRewardsRetailer = ViewBindings.findChildViewById(rootView, id);
      if (UnlockRewardsRetailer == null) {
        break missingId;
      }

      id = R.id.UnlockRewardsRetailerView;
      View UnlockRewardsRetailerView = ViewBindings.findChildViewById(rootView, id);
      if (UnlockRewardsRetailerView == null) {
        break missingId;
      }

      id = R.id.noRewardsImage;
      AppCompatImageView noRewardsImage = ViewBindings.findChildViewById(rootView, id);
      if (noRewardsImage == null) {
        break missingId;
      }

      id = R.id.saveChoiceButton;
      TranslationButton saveChoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChoiceButton == null) {
        break missingId;
      }

      // This ID uses the underscore form, so renaming the field alone would not change which view
      // is found.
      id = R.id.unlock_rewards_subtitle;
      TranslationTextView unlockRewardsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockRewardsSubtitle == null) {
        break missingId;
      }

      id = R.id.unlockRewardsTitle;
      TranslationTextView unlockRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockRewardsTitle == null) {
        break missingId;
      }

      return new UnlockRewardsBinding((ScrollView) rootView, UnlockRewardsRegion,
          UnlockRewardsRegionView, UnlockRewardsRetailer, UnlockRewardsRetailerView, noRewardsImage,
          saveChoiceButton, unlockRewardsSubtitle, unlockRewardsTitle);
    }
    // Example: if saveChoiceButton is missing, id holds R.id.saveChoiceButton, the lookups for the
    // subtitle and title never run, and the thrown NullPointerException names that button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
