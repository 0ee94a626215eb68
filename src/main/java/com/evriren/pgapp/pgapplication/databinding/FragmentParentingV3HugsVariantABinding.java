/*
 * Binds the views of the fragment_parenting_v3_hugs_variant_a layout to typed fields. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id and passes
 * them all to the private constructor. Callers keep the returned object and reach the views
 * through its public fields, and getRoot gives back the outer FrameLayout that was bound.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard.ParentingHugCardContainer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3HugsVariantABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final AppCompatTextView headlineView;

  @NonNull
  public final ParentingHugCardContainer hugCardsContainer;

  @NonNull
  public final CardView hugsCardView;

  @NonNull
  public final TranslationButton primaryButton;

  /**
   * This is the child ConstraintLayout found under R.id.root, a different view from the private
   * rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout rootPaddingView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Filled from the view whose layout id is R.id.wave, so the field name differs from the id used
   * to find it.
   */
  @NonNull
  public final AppCompatImageView waveImage;

  /**
   * Only bind calls this, and only after every lookup has found its view, so none of these
   * arguments is null when it runs.
   */
  private FragmentParentingV3HugsVariantABinding(@NonNull FrameLayout rootView,
                                       @NonNull View bottomBackground,
                                       @NonNull AppCompatTextView headlineView,
                                       @NonNull ParentingHugCardContainer hugCardsContainer,
                                       @NonNull CardView hugsCardView,
                                       @NonNull TranslationButton primaryButton,
                                       @NonNull ConstraintLayout root,
                                       @NonNull LinearLayout rootPaddingView,
                                       @NonNull ShimmerFrameLayout shimmerViewContainer,
                                       @NonNull AppCompatImageView wave) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.headlineView = headlineView;
    this.hugCardsContainer = hugCardsContainer;
    this.hugsCardView = hugsCardView;
    this.primaryButton = primaryButton;
    this.root = root;
    this.rootPaddingView = rootPaddingView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.waveImage = wave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingV3HugsVariantABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without adding
    // the view yet. The view is then added only when the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_parenting_v3_hugs_variant_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths bind the same inflated root, so the fields are filled the same way whether or not
    // the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentParentingV3HugsVariantABinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break this variable still holds the id of
    // the first view that was not found.
    int id;
    // Any missing view breaks out of this block to the error below. Reaching the return needs all
    // nine lookups to succeed, in the order written.
    missingId: {
      id = R.id.bottomBackground;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.headlineView;
      AppCompatTextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.hugCardsContainer;
      ParentingHugCardContainer hugCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hugCardsContainer == null) {
        break missingId;
      }

      id = R.id.hugsCardView;
      CardView hugsCardView = ViewBindings.findChildViewById(rootView, id);
      if (hugsCardView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rootPaddingView;
      LinearLayout rootPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (rootPaddingView == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.wave;
      AppCompatImageView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The cast assumes the layout's outer view is a FrameLayout. A root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentParentingV3HugsVariantABinding((FrameLayout) rootView, bottomBackground,
          headlineView, hugCardsContainer, hugsCardView, primaryButton, root, rootPaddingView,
          shimmerViewContainer, wave);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
