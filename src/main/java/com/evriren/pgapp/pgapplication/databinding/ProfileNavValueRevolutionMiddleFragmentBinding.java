/*
 * Gives typed access to five children of a profile layout rooted in a LinearLayout: three
 * navigation items, plus a terms text with an underlined link. bind looks up each child by id in
 * declaration order and throws, naming the first missing one, so a returned instance holds only
 * non-null views.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProfileNavValueRevolutionMiddleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name drops the profileNav prefix of its layout id; cashBackHistory likewise comes
   * from profileNavCashBackHistory.
   */
  @NonNull
  public final PgNavigationItem aboutPampersCashItem;

  @NonNull
  public final PgNavigationItem profileNavActivateFIDSignIn;

  @NonNull
  public final PgNavigationItem cashBackHistory;

  @NonNull
  public final UnderlineTextView profileTncLink;

  @NonNull
  public final TranslationTextView profileTncText;

  /**
   * Three parameters share the PgNavigationItem type, so the constructor pairs them with fields
   * only by position; swapping two arguments in bind would compile and bind the wrong views.
   */
  private ProfileNavValueRevolutionMiddleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PgNavigationItem profileNavAboutPampersCashItem,
      @NonNull PgNavigationItem profileNavActivateFIDSignIn,
      @NonNull PgNavigationItem profileNavCashBackHistory,
      @NonNull UnderlineTextView profileTncLink, @NonNull TranslationTextView profileTncText) {
    this.rootView = rootView;
    this.aboutPampersCashItem = profileNavAboutPampersCashItem;
    this.profileNavActivateFIDSignIn = profileNavActivateFIDSignIn;
    this.cashBackHistory = profileNavCashBackHistory;
    this.profileTncLink = profileTncLink;
    this.profileTncText = profileTncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNavValueRevolutionMiddleFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only the return leaves this block normally; each break jumps to the resource-name lookup
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.profileNavAboutPampersCashItem;
      PgNavigationItem profileNavAboutPampersCashItem = ViewBindings.findChildViewById(rootView, id);
      if (profileNavAboutPampersCashItem == null) {
        break missingId;
      }

      id = R.id.profileNavActivateFIDSignIn;
      PgNavigationItem profileNavActivateFIDSignIn = ViewBindings.findChildViewById(rootView, id);
      if (profileNavActivateFIDSignIn == null) {
        break missingId;
      }

      id = R.id.profileNavCashBackHistory;
      PgNavigationItem profileNavCashBackHistory = ViewBindings.findChildViewById(rootView, id);
      if (profileNavCashBackHistory == null) {
        break missingId;
      }

      id = R.id.profileTncLink;
      UnderlineTextView profileTncLink = ViewBindings.findChildViewById(rootView, id);
      if (profileTncLink == null) {
        break missingId;
      }

      id = R.id.profileTncText;
      TranslationTextView profileTncText = ViewBindings.findChildViewById(rootView, id);
      if (profileTncText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ProfileNavValueRevolutionMiddleFragmentBinding((LinearLayout) rootView, profileNavAboutPampersCashItem,
          profileNavActivateFIDSignIn, profileNavCashBackHistory, profileTncLink, profileTncText);
    }
    // For example, if profileTncLink is absent, the first three lookups pass, id holds
    // R.id.profileTncLink, and the message ends with ":id/profileTncLink".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
