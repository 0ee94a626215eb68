/*
 * A navigation menu entry inflated from a layout, with an icon, a label, a numeric badge and a
 * "new" badge. init binds the views and applies the icon, badge count, text colour and icon tint
 * from XML, all of which work in the layout editor. Only outside the editor does it fetch the
 * translator and set the translated label and the container's accessibility description. The
 * description is rebuilt whenever the new badge is shown or hidden, so screen readers announce it.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class PgNavigationItem extends RelativeLayout {

  Context context;
  /**
   * Resource ids read from XML, where 0 means unset and the layout default is kept.
   */
  int iconResId;
  int textColorResId;
  int iconTintResId;
  String textKey;
  /**
   * Count shown in the numeric badge; values of 0 or below leave that badge hidden.
   */
  int badgeCount;
  /**
   * Null in the layout editor; every method that builds a description uses it.
   */
  protected TranslationStore translator;

  @BindView(R.id.menuItemContainer) RelativeLayout mMenuItemContainer;
  @BindView(R.id.navItemIcon) AppCompatImageView mNavItemIcon;
  @BindView(R.id.navItemText) TextView mNavItemText;
  @BindView(R.id.navBadgeText) TextView mNavBadgeText;
  @BindView(R.id.navNewBadge) TextView navNewBadge;

  public PgNavigationItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void loadAttributes(AttributeSet attrs) {
    // By position, index 1 is the icon, 3 the text colour, 4 the icon tint, 2 the label key and 0
    // the badge count.
    final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.PG_NAVIGATION_ITEM, 0, 0);
    try {
      iconResId = a.getResourceId(1, 0);
      textColorResId = a.getResourceId(3, 0);
      iconTintResId = a.getResourceId(4, 0);
      textKey = a.getString(2);
      badgeCount = a.getInteger(0, 0);
    } finally {
      a.recycle();
    }
  }

  private void init(AttributeSet attrs) {
    context = getContext();
    final View view = inflate(getContext(), R.layout.stub_nav_menu_item, this);
    ButterKnife.bind(this, view);

    loadAttributes(attrs);

    if (iconResId != 0) {
      mNavItemIcon.setImageResource(iconResId);
    }

    // For a count of 5 the badge reads "5"; String.format uses the default locale's digits.
    if (badgeCount > 0) {
      mNavBadgeText.setVisibility(VISIBLE);
      mNavBadgeText.setText(String.format("%d",badgeCount));
    }


    if (textColorResId != 0) {
      mNavItemText.setTextColor(ContextCompat.getColor(context, textColorResId));
    }

    // The tint is a single-colour ColorStateList, so the icon looks the same in every state.
    if (iconTintResId != 0) {
      ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(context, iconTintResId));
      ImageViewCompat.setImageTintList(mNavItemIcon, tintList);
    }

    if (isInEditMode()) {
      return;
    }
    translator = DeviceInfo.getPgApp(context).translationManager;

    if (!TextUtils.isEmpty(textKey) && translator !=null) {
      mNavItemText.setText(translator.translate(textKey));
      // The description is built from the translated key, so it must follow the label being set.
      updateContentDescription(); // after set text
    }
  }

  /**
   * Builds "label new-badge-text, role" when the new badge is visible, and "label, role"
   * otherwise; for example, the key "home" gives translate("home") + " " +
   * translate("menu_new_badge") + ", " + translate("axe_role_button").
   */
  private void updateContentDescription() {
    if (navNewBadge.getVisibility() == VISIBLE) {
      mMenuItemContainer.setContentDescription(translator.translate(textKey) +
              " " + translator.translate("menu_new_badge") +
              ", " + translator.translate("axe_role_button"));
    } else {
      mMenuItemContainer.setContentDescription(translator.translate(textKey) +
              ", " + translator.translate("axe_role_button"));
    }
  }

  /**
   * Changing the badge changes the spoken description, so it is rebuilt right after the visibility
   * is set.
   */
  public void hideNewBadge() {
    navNewBadge.setVisibility(GONE);
    updateContentDescription();
  }

  public void showNewBadge() {
    navNewBadge.setVisibility(VISIBLE);
    updateContentDescription();
  }

  public ImageView getItemImage() {
    return mNavItemIcon;
  }

  /**
   * Positive counts show the number; zero or negative counts hide the badge instead of showing
   * "0".
   */
  public void setBadge(int count) {
    this.badgeCount = count;
    if (count>0) {
      mNavBadgeText.setVisibility(VISIBLE);
      mNavBadgeText.setText(String.format("%d",badgeCount));
    } else {
      mNavBadgeText.setVisibility(GONE);
    }
  }

  public void setItemIcon(int drawableRes) {
    iconResId = drawableRes;
    mNavItemIcon.setImageResource(drawableRes);
  }

  /**
   * The label is set from text as given, while the description translates the same value as a key,
   * and the new-badge wording is left out whatever the badge state.
   */
  public void setItemText(String text) {
    textKey = text;
    mNavItemText.setText(text);
    mMenuItemContainer.setContentDescription(translator.translate(textKey) + ", " + translator.translate("axe_role_button"));
  }
}
