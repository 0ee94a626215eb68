/*
 * Wraps the inflated badge list-item layout, whose root is a LinearLayout, and exposes its views
 * as final fields. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and passes it to bind. bind resolves each child by id in a fixed order and builds the
 * instance only when all eight are found. Otherwise it throws, naming the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class MyAchievementsBadgeListItemBinding implements ViewBinding {

  /**
   * Returned by getRoot; unlike the other fields it is not looked up by id but is the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView badgeDescription;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TranslationTextView badgeTitle;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Plain View fields, so these three ids may belong to any view type.
   */
  @NonNull
  public final View dividerHorizontalLeft;

  @NonNull
  public final View dividerHorizontalRight;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ConstraintLayout itemViewContainer;

  /**
   * Private, so instances come from bind after every lookup has succeeded.
   */
  private MyAchievementsBadgeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView badgeDescription, @NonNull AppCompatImageView badgeImage,
      @NonNull TranslationTextView badgeTitle, @NonNull ConstraintLayout containerLayout,
      @NonNull View dividerHorizontalLeft, @NonNull View dividerHorizontalRight,
      @NonNull View dividerVertical, @NonNull ConstraintLayout itemViewContainer) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeImage = badgeImage;
    this.badgeTitle = badgeTitle;
    this.containerLayout = containerLayout;
    this.dividerHorizontalLeft = dividerHorizontalLeft;
    this.dividerHorizontalRight = dividerHorizontalRight;
    this.dividerVertical = dividerVertical;
    this.itemViewContainer = itemViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAchievementsBadgeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params; adding it below when attachToParent
    // is true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_achievements_badge_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAchievementsBadgeListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call.
    missingId: {
      id = R.id.badgeDescription;
      // Searches the root's descendants; a view of another type under this id fails with
      // ClassCastException instead of yielding null.
      TranslationTextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badgeTitle;
      TranslationTextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dividerHorizontalLeft;
      View dividerHorizontalLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontalLeft == null) {
        break missingId;
      }

      id = R.id.dividerHorizontalRight;
      View dividerHorizontalRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontalRight == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.itemViewContainer;
      ConstraintLayout itemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewContainer == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups pass.
      return new MyAchievementsBadgeListItemBinding((LinearLayout) rootView, badgeDescription, badgeImage,
          badgeTitle, containerLayout, dividerHorizontalLeft, dividerHorizontalRight,
          dividerVertical, itemViewContainer);
    }
    // For example, when badgeImage is found but badgeTitle is not, id holds the badgeTitle id and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
