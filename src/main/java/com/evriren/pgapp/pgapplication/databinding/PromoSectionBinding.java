/*
 * Gives typed access to a promo section: a RecyclerView, a title, a subtitle and the layout that
 * holds the heading, all under a ConstraintLayout root. bind checks four IDs in a fixed order and
 * builds the holder only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID that failed. The root is not looked up; it is cast and exposed both as
 * getRoot and as promoSectionRoot. Callers must pass an already inflated view, because no inflate
 * method exists.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class PromoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promoRecyclerView;

  @NonNull
  public final ConstraintLayout promoSectionRoot;

  @NonNull
  public final TranslationTextView promoSectionSubTitle;

  @NonNull
  public final TranslationTextView promoSectionTitle;

  @NonNull
  public final ConstraintLayout promoSectionTitleHeadingSubHeadingRoot;

  private PromoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promoRecyclerView, @NonNull ConstraintLayout promoSectionRoot,
      @NonNull TranslationTextView promoSectionSubTitle,
      @NonNull TranslationTextView promoSectionTitle,
      @NonNull ConstraintLayout promoSectionTitleHeadingSubHeadingRoot) {
    this.rootView = rootView;
    this.promoRecyclerView = promoRecyclerView;
    this.promoSectionRoot = promoSectionRoot;
    this.promoSectionSubTitle = promoSectionSubTitle;
    this.promoSectionTitle = promoSectionTitle;
    this.promoSectionTitleHeadingSubHeadingRoot = promoSectionTitleHeadingSubHeadingRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promoRecyclerView;
      RecyclerView promoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promoRecyclerView == null) {
        break missingId;
      }

      // promoSectionRoot is the same object as the root view, so this step cannot fail, but it
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout promoSectionRoot = (ConstraintLayout) rootView;

      // The order of lookups decides which ID is reported: if both the subtitle and the title are
      // absent, the message names promoSectionSubTitle, because it is checked first.
      id = R.id.promoSectionSubTitle;
      TranslationTextView promoSectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSectionSubTitle == null) {
        break missingId;
      }

      id = R.id.promoSectionTitle;
      TranslationTextView promoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSectionTitle == null) {
        break missingId;
      }

      id = R.id.promoSectionTitleHeadingSubHeadingRoot;
      ConstraintLayout promoSectionTitleHeadingSubHeadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (promoSectionTitleHeadingSubHeadingRoot == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, and the root is passed both as rootView and
      // as promoSectionRoot.
      return new PromoSectionBinding((ConstraintLayout) rootView, promoRecyclerView,
          promoSectionRoot, promoSectionSubTitle, promoSectionTitle,
          promoSectionTitleHeadingSubHeadingRoot);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
