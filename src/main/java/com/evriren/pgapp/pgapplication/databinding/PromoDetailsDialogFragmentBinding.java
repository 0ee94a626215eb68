/*
 * Binds a promo details dialog layout rooted in a ConstraintLayout and gives typed access to a
 * close icon, a nested scroll view, an image, an HTML description view and a call-to-action
 * button. bind looks up the five ids in order and either returns a binding with all of them set or
 * throws NullPointerException naming the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class PromoDetailsDialogFragmentBinding implements ViewBinding {

  /**
   * The layout root, available through getRoot and cast from the view handed to bind.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView closeIcon;

  public final NestedScrollView parentScrollView;

  public final TranslationButton promoCtaButton;

  public final HtmlTextView promoDetailDescription;

  public final AppCompatImageView promoImageView;

  private PromoDetailsDialogFragmentBinding(ConstraintLayout rootView, AppCompatImageView closeIcon,
      NestedScrollView parentScrollView, TranslationButton promoCtaButton,
      HtmlTextView promoDetailDescription, AppCompatImageView promoImageView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.parentScrollView = parentScrollView;
    this.promoCtaButton = promoCtaButton;
    this.promoDetailDescription = promoDetailDescription;
    this.promoImageView = promoImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromoDetailsDialogFragmentBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id; the block's only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.promoCtaButton;
      TranslationButton promoCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCtaButton == null) {
        break missingId;
      }

      id = R.id.promoDetailDescription;
      HtmlTextView promoDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailDescription == null) {
        break missingId;
      }

      id = R.id.promoImageView;
      AppCompatImageView promoImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoImageView == null) {
        break missingId;
      }

      // The arguments are in constructor order; closeIcon and promoImageView share a type, so
      // swapping them would compile but bind each field to the other view. The cast fails unless
      // the root is a ConstraintLayout.
      return new PromoDetailsDialogFragmentBinding((ConstraintLayout) rootView, closeIcon, parentScrollView,
          promoCtaButton, promoDetailDescription, promoImageView);
    }
    // If closeIcon is present but parentScrollView is absent, id equals R.id.parentScrollView here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
