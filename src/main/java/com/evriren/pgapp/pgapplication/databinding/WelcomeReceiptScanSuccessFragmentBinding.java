/*
 * Binds a receipt-scan success layout: eight translated text views, a finish button and a header
 * view, all required. bind looks each child up by id in a fixed order, then passes them with the
 * root, cast to ConstraintLayout, to the private constructor. The first lookup that returns null
 * stops the process with a NullPointerException naming that view's resource. The header is a
 * custom view found directly by id rather than wrapped in a nested binding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class WelcomeReceiptScanSuccessFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, stored unchanged and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView amountTextView;

  /**
   * A separate required view from amountTextView; the layout must define both ids, or bind fails
   * at this lookup.
   */
  @NonNull
  public final TranslationTextView amountTextViewStroke;

  @NonNull
  public final TranslationTextView doNotForgetTextView;

  @NonNull
  public final TranslationTextView doScanFirstRecept;

  @NonNull
  public final TranslationButton finishedForNowButton;

  /**
   * A custom view found by its own id and stored as is, so no nested bind call runs for it and its
   * parts are reached through this view.
   */
  @NonNull
  public final HeaderWithCloseButton headerLayout;

  @NonNull
  public final TranslationTextView highFiveTextView;

  @NonNull
  public final TranslationTextView justScoreTextView;

  @NonNull
  public final TranslationTextView pointEarnedTextView;

  @NonNull
  public final TranslationTextView pointsTextView;

  /**
   * Takes ten children plus the root. Eight of the children share the type TranslationTextView, so
   * the argument order in bind's constructor call is all that ties each one to its field, and a
   * swap there would still compile.
   */
  private WelcomeReceiptScanSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView amountTextView,
      @NonNull TranslationTextView amountTextViewStroke,
      @NonNull TranslationTextView doNotForgetTextView,
      @NonNull TranslationTextView doScanFirstRecept,
      @NonNull TranslationButton finishedForNowButton,
      @NonNull HeaderWithCloseButton headerLayout,
      @NonNull TranslationTextView highFiveTextView,
      @NonNull TranslationTextView justScoreTextView,
      @NonNull TranslationTextView pointEarnedTextView,
      @NonNull TranslationTextView pointsTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.amountTextViewStroke = amountTextViewStroke;
    this.doNotForgetTextView = doNotForgetTextView;
    this.doScanFirstRecept = doScanFirstRecept;
    this.finishedForNowButton = finishedForNowButton;
    this.headerLayout = headerLayout;
    this.highFiveTextView = highFiveTextView;
    this.justScoreTextView = justScoreTextView;
    this.pointEarnedTextView = pointEarnedTextView;
    this.pointsTextView = pointsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeReceiptScanSuccessFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is reassigned before every lookup, so a break
    // always leaves the failed one in it.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TranslationTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.amountTextViewStroke;
      TranslationTextView amountTextViewStroke = ViewBindings.findChildViewById(rootView, id);
      if (amountTextViewStroke == null) {
        break missingId;
      }

      id = R.id.doNotForgetTextView;
      TranslationTextView doNotForgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (doNotForgetTextView == null) {
        break missingId;
      }

      id = R.id.doScanFirstRecept;
      TranslationTextView doScanFirstRecept = ViewBindings.findChildViewById(rootView, id);
      if (doScanFirstRecept == null) {
        break missingId;
      }

      id = R.id.finishedForNowButton;
      TranslationButton finishedForNowButton = ViewBindings.findChildViewById(rootView, id);
      if (finishedForNowButton == null) {
        break missingId;
      }

      // The checks stop at the first null. If headerLayout and pointsTextView are both missing,
      // the message names headerLayout, and the last four lookups never run.
      id = R.id.headerLayout;
      HeaderWithCloseButton headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.highFiveTextView;
      TranslationTextView highFiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (highFiveTextView == null) {
        break missingId;
      }

      id = R.id.justScoreTextView;
      TranslationTextView justScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (justScoreTextView == null) {
        break missingId;
      }

      id = R.id.pointEarnedTextView;
      TranslationTextView pointEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointEarnedTextView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TranslationTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it happens only
      // after all ten children were found.
      return new WelcomeReceiptScanSuccessFragmentBinding((ConstraintLayout) rootView, amountTextView,
          amountTextViewStroke, doNotForgetTextView, doScanFirstRecept, finishedForNowButton,
          headerLayout, highFiveTextView, justScoreTextView, pointEarnedTextView, pointsTextView);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the message, and it throws Resources.NotFoundException instead if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
