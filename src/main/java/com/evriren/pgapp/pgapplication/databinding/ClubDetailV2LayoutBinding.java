/*
 * Binds nine child views of a club detail screen whose root is a LinearLayout. They include a
 * scroll view, a header, frame containers and a sticky scan button inside its own frame. bind
 * resolves them in a fixed order and passes them to the private constructor, which stores them in
 * final public fields. getRoot returns the LinearLayout itself.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ClubDetailV2LayoutBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout clubDetails;

  @NonNull
  public final TranslationTextView clubDetailsHeading;

  @NonNull
  public final FrameLayout explorePampersClub;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout placeHolderLayout;

  @NonNull
  public final ButtonCentered scanStickyCTA;

  @NonNull
  public final FrameLayout scanStickyCTALayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * scanCta and scanCtaLayout land in the fields scanStickyCTA and scanStickyCTALayout. The
   * argument order in bind must match this list, because headerLayout and placeHolderLayout share
   * a type, so swapping them would compile and silently mislabel the views.
   */
  private ClubDetailV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeIcon,
      @NonNull FrameLayout clubDetails, @NonNull TranslationTextView clubDetailsHeading,
      @NonNull FrameLayout explorePampersClub, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout placeHolderLayout, @NonNull ButtonCentered scanCta,
      @NonNull FrameLayout scanCtaLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.clubDetails = clubDetails;
    this.clubDetailsHeading = clubDetailsHeading;
    this.explorePampersClub = explorePampersClub;
    this.headerLayout = headerLayout;
    this.placeHolderLayout = placeHolderLayout;
    this.scanStickyCTA = scanCta;
    this.scanStickyCTALayout = scanCtaLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All nine children must exist under a LinearLayout root. The first one missing, in the order
   * below, is named in the NullPointerException, and the rest are not checked.
   */
  @NonNull
  public static ClubDetailV2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.closeIcon;
      // Lookups search only the root's descendants, so an id placed on the LinearLayout root
      // itself would not be found here.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.clubDetails;
      FrameLayout clubDetails = ViewBindings.findChildViewById(rootView, id);
      if (clubDetails == null) {
        break missingId;
      }

      id = R.id.clubDetailsHeading;
      TranslationTextView clubDetailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsHeading == null) {
        break missingId;
      }

      id = R.id.explorePampersClub;
      FrameLayout explorePampersClub = ViewBindings.findChildViewById(rootView, id);
      if (explorePampersClub == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.placeHolderLayout;
      ConstraintLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }

      id = R.id.scanStickyCTA;
      ButtonCentered scanCta = ViewBindings.findChildViewById(rootView, id);
      if (scanCta == null) {
        break missingId;
      }

      id = R.id.scanStickyCTALayout;
      FrameLayout scanCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCtaLayout == null) {
        break missingId;
      }

      // This id comes from the com.pg.daos R class rather than the imported one. Both the lookup
      // and the error message use whatever value that class holds.
      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all nine views are found. A wrong
      // root type therefore surfaces as ClassCastException, not as a missing-view message.
      return new ClubDetailV2LayoutBinding((LinearLayout) rootView, closeIcon, clubDetails,
          clubDetailsHeading, explorePampersClub, headerLayout, placeHolderLayout, scanCta,
          scanCtaLayout, scrollView);
    }
    // Reached only by a break, with id left at the failing lookup. For example, if headerLayout is
    // absent, the four earlier lookups succeeded and the message names headerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
