/*
 * Binds a layout with a LinearLayout root to four typed text views. inflate builds the layout from
 * R.layout.growing_size_bonus_container and passes it to bind. bind looks up each child by id and
 * throws, naming the first id that is absent. Two fields carry shorter names than the ids they
 * come from: subTitle is filled from growingSizeCardSubTitle and topIcon from
 * growingSizeCardTopIcon.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class GrowingSizeBonusContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlineTextView growingSizeCardHyperText;

  @NonNull
  public final TranslationTextView subTitle;

  @NonNull
  public final TranslationTextView growingSizeCardTitle;

  @NonNull
  public final TranslationTextView topIcon;

  /**
   * Parameters map onto fields by position, so their order must match the order in which bind
   * passes the views.
   */
  private GrowingSizeBonusContainerBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineTextView growingSizeCardHyperText,
      @NonNull TranslationTextView growingSizeCardSubTitle,
      @NonNull TranslationTextView growingSizeCardTitle,
      @NonNull TranslationTextView growingSizeCardTopIcon) {
    this.rootView = rootView;
    this.growingSizeCardHyperText = growingSizeCardHyperText;
    this.subTitle = growingSizeCardSubTitle;
    this.growingSizeCardTitle = growingSizeCardTitle;
    this.topIcon = growingSizeCardTopIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws.
   */
  @NonNull
  public static GrowingSizeBonusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The root is then
    // added by hand, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.growing_size_bonus_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowingSizeBonusContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.growingSizeCardHyperText;
      UnderlineTextView growingSizeCardHyperText = ViewBindings.findChildViewById(rootView, id);
      if (growingSizeCardHyperText == null) {
        break missingId;
      }

      id = R.id.growingSizeCardSubTitle;
      TranslationTextView growingSizeCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (growingSizeCardSubTitle == null) {
        break missingId;
      }

      id = R.id.growingSizeCardTitle;
      TranslationTextView growingSizeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (growingSizeCardTitle == null) {
        break missingId;
      }

      id = R.id.growingSizeCardTopIcon;
      TranslationTextView growingSizeCardTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (growingSizeCardTopIcon == null) {
        break missingId;
      }

      return new GrowingSizeBonusContainerBinding((LinearLayout) rootView,
          growingSizeCardHyperText, growingSizeCardSubTitle, growingSizeCardTitle,
          growingSizeCardTopIcon);
    }
    // A missing view ends here with id holding the last id tried. For example, id is
    // R.id.growingSizeCardTitle when the first two views were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
