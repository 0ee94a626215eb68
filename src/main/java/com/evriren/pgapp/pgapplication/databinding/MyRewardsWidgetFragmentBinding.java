/*
 * Binds the rewards widget: a card, heading, description and counter texts, a divider and an arrow
 * image under a LinearLayout root. bind looks each one up in field order inside a labeled block
 * and leaves it at the first null, so the shared throw can name the missing view. getRoot returns
 * the root given to bind, typed as LinearLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for a LinearLayout-rooted widget with six required children.
 */
public final class MyRewardsWidgetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewMyRewardsWidget;

  @NonNull
  public final TranslationTextView counterText;

  @NonNull
  public final TranslationTextView descriptionText;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup; for the typed
   * fields, the assignment in bind throws ClassCastException if the found view is of another
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TranslationTextView headingText;

  @NonNull
  public final AppCompatImageView imageArrow;

  private MyRewardsWidgetFragmentBinding(@NonNull LinearLayout rootView,
                                  @NonNull CardView cardViewMyRewardsWidget,
                                  @NonNull TranslationTextView counterText,
                                  @NonNull TranslationTextView descriptionText,
                                  @NonNull View divider, @NonNull TranslationTextView headingText,
                                  @NonNull AppCompatImageView imageArrow) {
    this.rootView = rootView;
    this.cardViewMyRewardsWidget = cardViewMyRewardsWidget;
    this.counterText = counterText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.headingText = headingText;
    this.imageArrow = imageArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRewardsWidgetFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup and left in place on a break; for example, with the card, counterText
    // and descriptionText found but divider missing, id stays R.id.divider and the message names
    // it.
    int id;
    missingId: {
      id = R.id.cardViewMyRewardsWidget;
      CardView cardViewMyRewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyRewardsWidget == null) {
        break missingId;
      }

      id = R.id.counterText;
      TranslationTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headingText;
      TranslationTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new MyRewardsWidgetFragmentBinding((LinearLayout) rootView, cardViewMyRewardsWidget,
          counterText, descriptionText, divider, headingText, imageArrow);
    }
    // getResourceName turns the kept id into a package:id/entry name, so the exception text shows
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
