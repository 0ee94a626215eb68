/*
 * Binds the two-factor code entry layout. bind finds each required child, turns the included
 * header view into its own DeRegistrationHeaderBinding, and throws naming the first id that is not
 * found. The root ConstraintLayout is stored twice: privately for getRoot and publicly as
 * rootLayout. Ids come from three resource classes (the app's R, com.jalvibex.library.R and
 * com.pg.daos.R), yet every lookup searches the same rootView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.OTPEditText;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentTwoFactorRegistrationOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. The header's own views are reached through it, and its
   * root is the view found under id deRegistrationHeader.
   */
  @NonNull
  public final DeRegistrationHeaderBinding deRegistrationHeader;

  @NonNull
  public final TranslationTextView enterBelowTitle;

  @NonNull
  public final View keyboardSpacer;

  @NonNull
  public final UnderlineTextView otpNotReceived;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView: bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TranslationTextView safetyCodeDetails;

  @NonNull
  public final TranslationTextView safetyCodeTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final OTPEditText twoFactorCodeOtpInput;

  private FragmentTwoFactorRegistrationOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeRegistrationHeaderBinding deRegistrationHeader,
      @NonNull TranslationTextView enterBelowTitle, @NonNull View keyboardSpacer,
      @NonNull UnderlineTextView otpNotReceived, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView0, @NonNull TranslationTextView safetyCodeDetails,
      @NonNull TranslationTextView safetyCodeTitle, @NonNull ScrollView scrollView,
      @NonNull OTPEditText twoFactorCodeOtpInput) {
    this.rootView = rootView;
    this.deRegistrationHeader = deRegistrationHeader;
    this.enterBelowTitle = enterBelowTitle;
    this.keyboardSpacer = keyboardSpacer;
    this.otpNotReceived = otpNotReceived;
    this.progressBar = progressBar;
    this.rootLayout = rootView0;
    this.safetyCodeDetails = safetyCodeDetails;
    this.safetyCodeTitle = safetyCodeTitle;
    this.scrollView = scrollView;
    this.twoFactorCodeOtpInput = twoFactorCodeOtpInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, each setting id before searching, and any null result breaks out
   * of the labeled block so the throw below names that id. The header is the one entry that is
   * first found as a plain View and then wrapped by its own binding. Every other entry is cast
   * directly to its field type, so a wrong view class throws ClassCastException at assignment.
   */
  @NonNull
  public static FragmentTwoFactorRegistrationOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deRegistrationHeader;
      View deRegistrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (deRegistrationHeader == null) {
        break missingId;
      }
      // Built right after the header view is found and before the later lookups. Any exception
      // thrown by the nested bind therefore surfaces before the remaining ids are checked.
      DeRegistrationHeaderBinding binding_deRegistrationHeader = DeRegistrationHeaderBinding.bind(deRegistrationHeader);

      id = R.id.enterBelowTitle;
      TranslationTextView enterBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterBelowTitle == null) {
        break missingId;
      }

      id = R.id.keyboardSpacer;
      View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpacer == null) {
        break missingId;
      }

      id = R.id.otpNotReceived;
      UnderlineTextView otpNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (otpNotReceived == null) {
        break missingId;
      }

      // This id comes from com.jalvibex.library.R, but the search still runs against this layout's
      // rootView.
      id = com.jalvibex.library.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, only after the first five ids have been found.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.safetyCodeDetails;
      TranslationTextView safetyCodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (safetyCodeDetails == null) {
        break missingId;
      }

      id = R.id.safetyCodeTitle;
      TranslationTextView safetyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetyCodeTitle == null) {
        break missingId;
      }

      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.twoFactorCodeOtpInput;
      OTPEditText twoFactorCodeOtpInput = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorCodeOtpInput == null) {
        break missingId;
      }

      // rootView0 is passed twice, once as the private root and once as rootLayout, so both fields
      // hold the same view.
      return new FragmentTwoFactorRegistrationOtpBinding(rootView0, binding_deRegistrationHeader,
          enterBelowTitle, keyboardSpacer, otpNotReceived, progressBar, rootView0, safetyCodeDetails,
          safetyCodeTitle, scrollView, twoFactorCodeOtpInput);
    }
    // For example, if otpNotReceived is missing, id equals R.id.otpNotReceived when the block is
    // left. By then the header binding has already been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
