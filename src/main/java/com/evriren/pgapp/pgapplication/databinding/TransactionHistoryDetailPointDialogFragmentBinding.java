/*
 * Binds the transaction-detail points dialog, rooted at a CardView, to its close icon, five text
 * views, a point list view, two containers and two background views. bind looks up these eleven
 * children one by one and stops at the first one absent. Only after all are found does it cast the
 * root and build the instance. getRoot returns the card, kept in the field root. The binding only
 * holds references; callers fill the texts and list through the public fields.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail.TransactionDetailPointListView;
import com.pg.clubpampers.android.pl.R;

public final class TransactionHistoryDetailPointDialogFragmentBinding implements ViewBinding {
  /**
   * Set only from the cast root in bind, and returned by getRoot.
   */
  private final CardView root;

  public final AppCompatImageView closeImageView;

  public final TranslationTextView codeNotTrackableMessage;

  public final TranslationTextView diaperPointsTextView;

  public final TranslationTextView diaperTitleTextView;

  public final TranslationTextView pointsEarnedTextView;

  public final TranslationTextView totalPointsTextView;

  /**
   * Typed as TransactionDetailPointListView, so a view of another class under this id would fail
   * the assignment in bind with ClassCastException.
   */
  public final TransactionDetailPointListView transactionDetailListView;

  public final LinearLayout transactionHistoryDetailBottomContainer;

  public final ConstraintLayout transactionHistoryDetailContainer;

  /**
   * Plain View type, so a view of any class with this id is accepted. The same holds for
   * viewBackgroundImage.
   */
  public final View viewBackgroundColor;

  public final View viewBackgroundImage;

  /**
   * Twelve parameters are passed by position, and five share the TranslationTextView type.
   * Swapping two of those compiles without error and puts text views into the wrong fields.
   */
  private TransactionHistoryDetailPointDialogFragmentBinding(CardView root, AppCompatImageView closeImageView,
      TranslationTextView codeNotTrackableMessage, TranslationTextView diaperPointsTextView,
      TranslationTextView diaperTitleTextView, TranslationTextView pointsEarnedTextView,
      TranslationTextView totalPointsTextView,
      TransactionDetailPointListView transactionDetailListView,
      LinearLayout transactionHistoryDetailBottomContainer,
      ConstraintLayout transactionHistoryDetailContainer, View viewBackgroundColor,
      View viewBackgroundImage) {
    this.root = root;
    this.closeImageView = closeImageView;
    this.codeNotTrackableMessage = codeNotTrackableMessage;
    this.diaperPointsTextView = diaperPointsTextView;
    this.diaperTitleTextView = diaperTitleTextView;
    this.pointsEarnedTextView = pointsEarnedTextView;
    this.totalPointsTextView = totalPointsTextView;
    this.transactionDetailListView = transactionDetailListView;
    this.transactionHistoryDetailBottomContainer = transactionHistoryDetailBottomContainer;
    this.transactionHistoryDetailContainer = transactionHistoryDetailContainer;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewBackgroundImage = viewBackgroundImage;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static TransactionHistoryDetailPointDialogFragmentBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. For example, if diaperTitleTextView is
      // absent, the first three lookups succeed, the break skips the remaining seven, and the
      // message names diaperTitleTextView.
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.codeNotTrackableMessage;
      TranslationTextView codeNotTrackableMessage = ViewBindings.findChildViewById(rootView, id);
      if (codeNotTrackableMessage == null) {
        break missingId;
      }

      id = R.id.diaperPointsTextView;
      TranslationTextView diaperPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (diaperPointsTextView == null) {
        break missingId;
      }

      id = R.id.diaperTitleTextView;
      TranslationTextView diaperTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (diaperTitleTextView == null) {
        break missingId;
      }

      id = R.id.pointsEarnedTextView;
      TranslationTextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      id = R.id.totalPointsTextView;
      TranslationTextView totalPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTextView == null) {
        break missingId;
      }

      id = R.id.transactionDetailListView;
      // The generic result is cast to the declared type on assignment. A view of another class
      // with this id therefore throws ClassCastException here instead of taking the break.
      TransactionDetailPointListView transactionDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailListView == null) {
        break missingId;
      }

      id = R.id.transactionHistoryDetailBottomContainer;
      LinearLayout transactionHistoryDetailBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryDetailBottomContainer == null) {
        break missingId;
      }

      id = R.id.transactionHistoryDetailContainer;
      ConstraintLayout transactionHistoryDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryDetailContainer == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      // Assigned to View, so no cast can fail. Only absence of the view ends binding.
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.viewBackgroundImage;
      View viewBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundImage == null) {
        break missingId;
      }

      // The CardView cast happens only after every child exists. A wrong root type therefore shows
      // up as ClassCastException, not as a missing-id message.
      return new TransactionHistoryDetailPointDialogFragmentBinding((CardView) rootView, closeImageView,
          codeNotTrackableMessage, diaperPointsTextView, diaperTitleTextView, pointsEarnedTextView,
          totalPointsTextView, transactionDetailListView, transactionHistoryDetailBottomContainer,
          transactionHistoryDetailContainer, viewBackgroundColor, viewBackgroundImage);
    }
    // id still holds the id of the failed lookup, because each assignment comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
