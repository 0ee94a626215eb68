/*
 * Wraps an inflated affiliate quote layout whose root is a LinearLayout and exposes its eleven
 * child views as final fields. The static bind method looks up each child by id in a fixed order.
 * It then either builds the binding in one constructor call or throws, naming the first id it
 * could not find. Callers reach the root through getRoot and the children through the public
 * fields, none of which change after construction.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.TopCenterImageView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.ParentingAgeLabel;
import com.pg.clubpampers.android.pl.R;

public final class AffiliateQuoteBinding implements ViewBinding {
  /**
   * Set only through the private constructor, so it is the same view that was passed to bind, cast
   * to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView affiliateDescription;

  public final AppCompatImageView affiliateHeartIcon;

  public final TextView affiliateQuoteAuthorTextView;

  public final TextView affiliateQuoteTitleTextView;

  public final TextView affiliateSubTitleTextView;

  public final TranslationTextView affiliateTitleTextView;

  public final ParentingAgeLabel ageLabel;

  public final TopCenterImageView fullWidthImageView;

  public final TranslationTextView heading;

  public final LinearLayout quoteContainer;

  public final LinearLayout titleHeadingLayout;

  /**
   * Private, so bind is the only way to create a binding; it passes the views in the same order as
   * the fields are declared.
   */
  private AffiliateQuoteBinding(LinearLayout rootView, TextView affiliateDescription,
      AppCompatImageView affiliateHeartIcon, TextView affiliateQuoteAuthorTextView,
      TextView affiliateQuoteTitleTextView, TextView affiliateSubTitleTextView,
      TranslationTextView affiliateTitleTextView, ParentingAgeLabel ageLabel,
      TopCenterImageView fullWidthImageView, TranslationTextView heading,
      LinearLayout quoteContainer, LinearLayout titleHeadingLayout) {
    this.rootView = rootView;
    this.affiliateDescription = affiliateDescription;
    this.affiliateHeartIcon = affiliateHeartIcon;
    this.affiliateQuoteAuthorTextView = affiliateQuoteAuthorTextView;
    this.affiliateQuoteTitleTextView = affiliateQuoteTitleTextView;
    this.affiliateSubTitleTextView = affiliateSubTitleTextView;
    this.affiliateTitleTextView = affiliateTitleTextView;
    this.ageLabel = ageLabel;
    this.fullWidthImageView = fullWidthImageView;
    this.heading = heading;
    this.quoteContainer = quoteContainer;
    this.titleHeadingLayout = titleHeadingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id tracks the lookup in progress, so a break out of the labelled block leaves it holding the
   * id that came back null. For example, if every view up to ageLabel is found but
   * fullWidthImageView is not, id equals R.id.fullWidthImageView at the break and the exception
   * names that resource.
   */
  public static AffiliateQuoteBinding bind(View rootView) {
    int id;
    // Every null check breaks to the end of this block and skips the constructor call; only a full
    // set of eleven non-null views reaches the return.
    missingId: {
      id = R.id.affiliateDescription;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException here instead of reaching
      // the null check.
      TextView affiliateDescription = ViewBindings.findChildViewById(rootView, id);
      if (affiliateDescription == null) {
        break missingId;
      }

      id = R.id.affiliateHeartIcon;
      AppCompatImageView affiliateHeartIcon = ViewBindings.findChildViewById(rootView, id);
      if (affiliateHeartIcon == null) {
        break missingId;
      }

      id = R.id.affiliateQuoteAuthorTextView;
      TextView affiliateQuoteAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateQuoteAuthorTextView == null) {
        break missingId;
      }

      id = R.id.affiliateQuoteTitleTextView;
      TextView affiliateQuoteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateQuoteTitleTextView == null) {
        break missingId;
      }

      id = R.id.affiliateSubTitleTextView;
      TextView affiliateSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.affiliateTitleTextView;
      TranslationTextView affiliateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateTitleTextView == null) {
        break missingId;
      }

      id = R.id.ageLabel;
      ParentingAgeLabel ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.fullWidthImageView;
      TopCenterImageView fullWidthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthImageView == null) {
        break missingId;
      }

      id = R.id.heading;
      TranslationTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.quoteContainer;
      LinearLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.titleHeadingLayout;
      LinearLayout titleHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleHeadingLayout == null) {
        break missingId;
      }

      // The root itself is cast only after all children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new AffiliateQuoteBinding((LinearLayout) rootView, affiliateDescription,
          affiliateHeartIcon, affiliateQuoteAuthorTextView, affiliateQuoteTitleTextView,
          affiliateSubTitleTextView, affiliateTitleTextView, ageLabel, fullWidthImageView, heading,
          quoteContainer, titleHeadingLayout);
    }
    // The label and this local can share the name missingId because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
