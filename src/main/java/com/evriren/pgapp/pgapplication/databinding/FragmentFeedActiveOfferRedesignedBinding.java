/*
 * Binds an offer section rooted in a ConstraintLayout: two text views, five item images, a status
 * row, an underlined call to action and two wave separators. bind checks the children in a fixed
 * order, breaks to one shared failure path on the first missing ID, and hands the found views to
 * the private constructor. The root is stored twice, privately for getRoot and as the public
 * rootLayout field, and both point at the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedActiveOfferRedesignedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationTextView earnBonusDescription;

  public final TranslationTextView earnBonusTitle;

  public final AppCompatImageView item1ImageView;

  public final AppCompatImageView item2ImageView;

  public final AppCompatImageView item3ImageView;

  public final AppCompatImageView item4ImageView;

  public final AppCompatImageView item5ImageView;

  public final LinearLayout offersStatusLayout;

  /**
   * Same object as rootView; the constructor receives it through the separate container parameter.
   */
  public final ConstraintLayout rootLayout;

  public final UnderlineTextView tellMeMoreCTA;

  public final AppCompatImageView waveSeparatorBottom;

  public final AppCompatImageView waveSeparatorTop;

  /**
   * Parameter names differ from field names (item1Image to item1ImageView, tellMeMoreCta to
   * tellMeMoreCTA), so match arguments by position when editing.
   */
  private FragmentFeedActiveOfferRedesignedBinding(ConstraintLayout rootView, TranslationTextView earnBonusDescription,
      TranslationTextView earnBonusTitle, AppCompatImageView item1Image,
      AppCompatImageView item2Image, AppCompatImageView item3Image, AppCompatImageView item4Image,
      AppCompatImageView item5Image, LinearLayout offersStatusLayout,
      ConstraintLayout container, UnderlineTextView tellMeMoreCta,
      AppCompatImageView waveSeparatorBottom, AppCompatImageView waveSeparatorTop) {
    this.rootView = rootView;
    this.earnBonusDescription = earnBonusDescription;
    this.earnBonusTitle = earnBonusTitle;
    this.item1ImageView = item1Image;
    this.item2ImageView = item2Image;
    this.item3ImageView = item3Image;
    this.item4ImageView = item4Image;
    this.item5ImageView = item5Image;
    this.offersStatusLayout = offersStatusLayout;
    this.rootLayout = container;
    this.tellMeMoreCTA = tellMeMoreCta;
    this.waveSeparatorBottom = waveSeparatorBottom;
    this.waveSeparatorTop = waveSeparatorTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedActiveOfferRedesignedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.earnBonusDescription;
      TranslationTextView earnBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (earnBonusDescription == null) {
        break missingId;
      }

      id = R.id.earnBonusTitle;
      TranslationTextView earnBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnBonusTitle == null) {
        break missingId;
      }

      // The five item images are checked in numeric order, so if several are missing the error
      // names the lowest-numbered one; for example, with item2 and item4 absent it reports
      // item2ImageView.
      id = R.id.item1ImageView;
      AppCompatImageView item1Image = ViewBindings.findChildViewById(rootView, id);
      if (item1Image == null) {
        break missingId;
      }

      id = R.id.item2ImageView;
      AppCompatImageView item2Image = ViewBindings.findChildViewById(rootView, id);
      if (item2Image == null) {
        break missingId;
      }

      id = R.id.item3ImageView;
      AppCompatImageView item3Image = ViewBindings.findChildViewById(rootView, id);
      if (item3Image == null) {
        break missingId;
      }

      id = R.id.item4ImageView;
      AppCompatImageView item4Image = ViewBindings.findChildViewById(rootView, id);
      if (item4Image == null) {
        break missingId;
      }

      id = R.id.item5ImageView;
      AppCompatImageView item5Image = ViewBindings.findChildViewById(rootView, id);
      if (item5Image == null) {
        break missingId;
      }

      id = R.id.offersStatusLayout;
      LinearLayout offersStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersStatusLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup and no id update, so it sits between lookups
      // without changing which ID a later failure reports.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tellMeMoreCTA;
      UnderlineTextView tellMeMoreCta = ViewBindings.findChildViewById(rootView, id);
      if (tellMeMoreCta == null) {
        break missingId;
      }

      id = R.id.waveSeparatorBottom;
      AppCompatImageView waveSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (waveSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.waveSeparatorTop;
      AppCompatImageView waveSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (waveSeparatorTop == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice so the constructor can fill both
      // rootView and rootLayout.
      return new FragmentFeedActiveOfferRedesignedBinding((ConstraintLayout) rootView, earnBonusDescription, earnBonusTitle,
          item1Image, item2Image, item3Image, item4Image, item5Image, offersStatusLayout, container,
          tellMeMoreCta, waveSeparatorBottom, waveSeparatorTop);
    }
    // Here id holds the last ID assigned before the break, which is the lookup that returned null,
    // because the container cast never touches id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
