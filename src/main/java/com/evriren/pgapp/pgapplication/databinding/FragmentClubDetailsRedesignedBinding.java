/*
 * Maps an already-inflated view tree onto nine typed, final child-view fields plus its
 * ConstraintLayout root. bind is the only way to build an instance: it resolves each resource id
 * in turn, writing the id into a shared local before each lookup. It either passes every found
 * view to the private constructor or throws, naming the first id it could not find. getRoot then
 * hands back the same view that was given to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Nine required views under a ConstraintLayout root. Binding fails unless all of them exist in the
 * given view.
 */
public final class FragmentClubDetailsRedesignedBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind. That view is cast only after all nine lookups succeed, so
   * a root of another class with every child present fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView clubDetailsHeading;

  @NonNull
  public final RecyclerView clubDetailsRecyclerView;

  @NonNull
  public final TranslationButton ctaScan;

  @NonNull
  public final CardView mainOfferCardView;

  @NonNull
  public final TranslationTextView mainOfferDescription;

  @NonNull
  public final AppCompatImageView mainOfferDoodle;

  @NonNull
  public final TranslationTextView mainOfferHeading;

  @NonNull
  public final TranslationTextView mainOfferTitle;

  @NonNull
  public final TranslationTextView subOfferHeading;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private FragmentClubDetailsRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView clubDetailsHeading,
      @NonNull RecyclerView clubDetailsRecyclerView, @NonNull TranslationButton ctaScan,
      @NonNull CardView mainOfferCardView, @NonNull TranslationTextView mainOfferDescription,
      @NonNull AppCompatImageView mainOfferDoodle,
      @NonNull TranslationTextView mainOfferHeading,
      @NonNull TranslationTextView mainOfferTitle,
      @NonNull TranslationTextView subOfferHeading) {
    this.rootView = rootView;
    this.clubDetailsHeading = clubDetailsHeading;
    this.clubDetailsRecyclerView = clubDetailsRecyclerView;
    this.ctaScan = ctaScan;
    this.mainOfferCardView = mainOfferCardView;
    this.mainOfferDescription = mainOfferDescription;
    this.mainOfferDoodle = mainOfferDoodle;
    this.mainOfferHeading = mainOfferHeading;
    this.mainOfferTitle = mainOfferTitle;
    this.subOfferHeading = subOfferHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; the stored root is returned as is.
    return rootView;
  }

  /**
   * No inflate here, so the caller supplies an inflated view. Lookups follow field order and stop
   * at the first absent view.
   */
  @NonNull
  public static FragmentClubDetailsRedesignedBinding bind(@NonNull View rootView) {
    // Needs no initializer, because the block's first statement assigns it before any break can
    // reach the code after the block.
    int id;
    // Labels and local variables live in separate namespaces, so the String named missingId below
    // does not clash with this label.
    missingId: {
      id = R.id.clubDetailsHeading;
      // findChildViewById searches only beneath rootView. A rootView that is not a ViewGroup finds
      // nothing, and the exception then names clubDetailsHeading.
      TranslationTextView clubDetailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsHeading == null) {
        break missingId;
      }

      // The resource id is clubDetailsRV while the field is clubDetailsRecyclerView. The error
      // message uses the id name.
      id = R.id.clubDetailsRV;
      RecyclerView clubDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ctaScan;
      TranslationButton ctaScan = ViewBindings.findChildViewById(rootView, id);
      if (ctaScan == null) {
        break missingId;
      }

      id = R.id.mainOfferCardView;
      // The found view is cast to the declared local type. A view of another class under this id
      // fails with ClassCastException, not with the missing-view message.
      CardView mainOfferCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferCardView == null) {
        break missingId;
      }

      id = R.id.mainOfferDescription;
      TranslationTextView mainOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferDescription == null) {
        break missingId;
      }

      id = R.id.mainOfferDoodle;
      AppCompatImageView mainOfferDoodle = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferDoodle == null) {
        break missingId;
      }

      id = R.id.mainOfferHeading;
      TranslationTextView mainOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferHeading == null) {
        break missingId;
      }

      id = R.id.mainOfferTitle;
      TranslationTextView mainOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferTitle == null) {
        break missingId;
      }

      id = R.id.subOfferHeading;
      TranslationTextView subOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (subOfferHeading == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the
      // TranslationTextView type, so swapping two still compiles but binds the wrong views.
      return new FragmentClubDetailsRedesignedBinding((ConstraintLayout) rootView, clubDetailsHeading,
          clubDetailsRecyclerView, ctaScan, mainOfferCardView, mainOfferDescription, mainOfferDoodle,
          mainOfferHeading, mainOfferTitle, subOfferHeading);
    }
    // id still holds the value set just before the failed lookup, since nothing after the block
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if clubDetailsHeading and clubDetailsRV are found but ctaScan is not, the break
    // leaves id at R.id.ctaScan, and the message ends in its full resource name. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
