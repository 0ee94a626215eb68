/*
 * A tab item with a text label, a "new" badge and a dot view, built in code with the
 * single-context constructor. The static factories build an item, set the badge, translate the
 * label key and apply the selected or unselected colour and font. init inflates and binds the
 * views, styles the badge and applies the visibility read from attributes, which is false when
 * there are none. The label's colour and typeface are set through helpers that load resources and
 * asset fonts from the stored context.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

public class OfferTabItem extends ConstraintLayout {

  /**
   * Last translation key given as the label, from attributes or from setItemText.
   */
  String itemKey;
  protected TranslationStore translator;
  Context context;

  /**
   * Mirrors the last requested badge visibility; setBadgeVisibility keeps it in step with the
   * badge view.
   */
  boolean badgeVisible;

  @BindView(R.id.tab_new_badge) TranslationTextView tabNewIconBadge;
  @BindView(R.id.tab_item_text) TranslationTextView tabItemText;
  @BindView(R.id.tab_new_dot_badge) View dotBadge;

  public OfferTabItem(final Context context) {
    super(context);
    init(null);
  }

  /**
   * Builds an item with the badge state and the translated label, then applies the unselected
   * colour and font. It needs the translator, so it fails in the layout editor, where init leaves
   * it null.
   */
  public static OfferTabItem createUnselected(
      final Context context, boolean newBadge, String text) {
    final OfferTabItem offerTabItem = new OfferTabItem(context);
    offerTabItem.setBadgeVisibility(newBadge);
    offerTabItem.setItemText(text);
    offerTabItem.applyUnselectedStyle();
    return offerTabItem;
  }

  /**
   * Same as createUnselected but with the selected style; setting the style before the text has no
   * effect on the result, because the text and its colour and font are separate properties.
   */
  public static OfferTabItem createSelected(final Context context, boolean newBadge, String text) {
    final OfferTabItem offerTabItem = new OfferTabItem(context);
    offerTabItem.setBadgeVisibility(newBadge);
    offerTabItem.applySelectedStyle();
    offerTabItem.setItemText(text);
    return offerTabItem;
  }

  private void loadAttributes(AttributeSet attrs) {
    // With null attrs, which the only constructor passes, the reads give a null key and a badge
    // flag of false.
    final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.OFFER_TAB_ITEM, 0, 0);
    try {
      itemKey = a.getString(1);
      badgeVisible = a.getBoolean(0, false);
    } finally {
      a.recycle();
    }
  }

  private void init(AttributeSet attrs) {
    context = getContext();
    final View view = inflate(getContext(), R.layout.stub_tab_item, this);
    ButterKnife.bind(this, view);

    loadAttributes(attrs);
    if (isInEditMode()) {
      return;
    }

    translator = DeviceInfo.getPgApp(context).translationManager;

    if (!TextUtils.isEmpty(itemKey) && translator != null)  {
      tabItemText.setText(translator.translate(itemKey));
    }

    // The badge is styled before its visibility is set, so a badge shown later already has its
    // style.
    applyBadgeStyle();
    setBadgeVisibility(badgeVisible);
  }

  private void applyBadgeStyle() {
    // Passes 12 to the shared badge styling helper as it stands.
    ViewUtils.styleBadge(tabNewIconBadge, 12);
  }

  public void hideBadge() {
    tabNewIconBadge.setVisibility(GONE);
  }

  public void applyUnselectedStyle() {
    setTextColor(R.color.cashBackOffersTabNotSelectedTextColor);
    setTypeFace(context.getString(R.string.customEditTextFont));
  }

  public void applySelectedStyle() {
    setTextColor(R.color.colorPrimary);
    setTypeFace(context.getString(R.string.customSelectedTabTextFont));
  }

  public void showBadge() {
    // Sets visibility only when it changes, so repeated showBadge calls cause no extra work.
    if (tabNewIconBadge.getVisibility() != VISIBLE) {
      tabNewIconBadge.setVisibility(VISIBLE);
    }
  }

  /**
   * Stores the flag first, so badgeVisible tracks the requested state even if the view was already
   * in that state.
   */
  public void setBadgeVisibility(boolean visibile) {
    badgeVisible = visibile;
    if (visibile) {
      showBadge();
    } else {
      hideBadge();
    }
  }

  /**
   * The argument is a translation key, not display text; it is stored and then shown translated.
   */
  public void setItemText(String text) {
    itemKey = text;
    tabItemText.setText(translator.translate(text));
  }

  /**
   * Takes a colour resource id, not a colour int, and resolves it through ContextCompat.
   */
  public void setTextColor(int textColor) {
    tabItemText.setTextColor(ContextCompat.getColor(context, textColor));
  }

  /**
   * Loads the typeface from an asset path each time it is called; the path comes from string
   * resources in the two style methods.
   */
  public void setTypeFace(String fontPath) {
    tabItemText.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
  }
}
