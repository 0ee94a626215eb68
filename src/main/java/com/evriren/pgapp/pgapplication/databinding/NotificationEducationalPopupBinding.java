/*
 * Wraps an inflated layout with a ConstraintLayout root and exposes three child views as final
 * fields: two text views and one button. The static bind looks them up by id and either returns a
 * binding with all three set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NotificationEducationalPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the notificationEducationalNoThanksCTA id. All three fields here have shorter names
   * than their layout ids, so search the layout by the ids used in bind.
   */
  @NonNull
  public final TranslationTextView noThanksCta;

  @NonNull
  public final TranslationTextView title;

  @NonNull
  public final TranslationButton yesNotifyMeCta;

  private NotificationEducationalPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView noThanksCta, @NonNull TranslationTextView title,
      @NonNull TranslationButton yesNotifyMeCta) {
    this.rootView = rootView;
    this.noThanksCta = noThanksCta;
    this.title = title;
    this.yesNotifyMeCta = yesNotifyMeCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationEducationalPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one; with all three gone it names this id.
      id = R.id.notificationEducationalNoThanksCTA;
      TranslationTextView noThanksCta = ViewBindings.findChildViewById(rootView, id);
      if (noThanksCta == null) {
        break missingId;
      }

      id = R.id.notificationEducationalTitle;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.notificationEducationalYesNotifyMeCTA;
      TranslationButton yesNotifyMeCta = ViewBindings.findChildViewById(rootView, id);
      if (yesNotifyMeCta == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new NotificationEducationalPopupBinding((ConstraintLayout) rootView, noThanksCta, title,
          yesNotifyMeCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
