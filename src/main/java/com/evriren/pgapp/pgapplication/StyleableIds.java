/*
 * Holds the arrays of attribute ids that custom views pass to obtainStyledAttributes. A view reads
 * entry n of the styled result for the attribute at position n of the same array, so an array and
 * the code that reads it must agree on positions. The class has only static fields and a private
 * constructor.
 */
package com.evriren.pgapp.pgapplication;

import com.pg.clubpampers.android.pl.R;

/**
 * Attribute sets that the custom views read with obtainStyledAttributes. Each array lists its
 * attributes in the index order that the view reads them by (ascending attribute ids).
 */
public final class StyleableIds {
    /**
     * Private, so the class is used only through its static arrays.
     */
    private StyleableIds() {
    }

    public static final int[] RecommendedProductFooter = {R.attr.shadowVisible};
    /**
     * Holds the same fifteen attributes in the same order as customEditTextFieldAttrs, so an index
     * names the same attribute in both arrays; for example, index 9 is mandatory in both.
     */
    public static final int[] catalogueEditTextAttrs = {R.attr.acceptChars, R.attr.fieldEnabled, R.attr.hideNoteIfMandatory, R.attr.hintKey, R.attr.hintFloating, R.attr.icon1, R.attr.icon2, R.attr.imeOption, R.attr.inputTypeName, R.attr.mandatory, R.attr.maxLength, R.attr.iconsAtBottom, R.attr.singleLineInput, R.attr.initialText, R.attr.noteKey};
    public static final int[] customEditTextFieldAttrs = {R.attr.acceptChars, R.attr.fieldEnabled, R.attr.hideNoteIfMandatory, R.attr.hintKey, R.attr.hintFloating, R.attr.icon1, R.attr.icon2, R.attr.imeOption, R.attr.inputTypeName, R.attr.mandatory, R.attr.maxLength, R.attr.iconsAtBottom, R.attr.singleLineInput, R.attr.initialText, R.attr.noteKey};
    /**
     * TRANSLATION_BUTTON, TRANSLATION_TEXT_VIEW, TRANSLATION_CHECK_BOX and HTML_TEXT_VIEW each
     * hold textKey alone, so textKey is read at index 0.
     */
    public static final int[] TRANSLATION_BUTTON = {R.attr.textKey};
    public static final int[] TRANSLATION_TEXT_VIEW = {R.attr.textKey};
    public static final int[] TRANSLATION_CHECK_BOX = {R.attr.textKey};
    public static final int[] HTML_TEXT_VIEW = {R.attr.textKey};
    /**
     * Here textKey sits at index 1, after textDividerColor, not at index 0 as in the
     * single-attribute arrays above.
     */
    public static final int[] TEXT_DIVIDER = {R.attr.textDividerColor, R.attr.textKey};
    public static final int[] customTextViewFieldAttrs = {R.attr.icon1, R.attr.icon2, R.attr.mandatory, R.attr.hintText, R.attr.noteText};
    /**
     * Nine attributes, with closeIconRes at index 0 and tintColor at index 8.
     */
    public static final int[] headerWithCloseButtonAttrs = {R.attr.closeIconRes, R.attr.closeIconDrawable, R.attr.closeIconVisibility, R.attr.titleKey, R.attr.titleTextSize, R.attr.backArrowVisible, R.attr.closeButtonVisible, R.attr.titleVisible, R.attr.tintColor};
    public static final int[] customVerticalEditTextAttrs = {R.attr.textDirectionMode};
    public static final int[] ContentfulRewardBannerCard = {R.attr.bannerDescription, R.attr.bannerIcon, R.attr.bannerTitle};
    public static final int[] CatalogueTabView = {R.attr.tabTitleKey};
    public static final int[] NUMBERED_ITEM_VIEW = {R.attr.numberText, R.attr.messageKey, R.attr.titleKey};
    /**
     * Shares numberText and titleKey with NUMBERED_ITEM_VIEW at indices 0 and 2; only index 1
     * differs, holding loadingTitleKey instead of messageKey.
     */
    public static final int[] attrIds228 = {R.attr.numberText, R.attr.loadingTitleKey, R.attr.titleKey};
    public static final int[] PG_NAVIGATION_ITEM = {R.attr.badgeCount, R.attr.navIcon, R.attr.textKey, R.attr.navTextColor, R.attr.navIconTint};
    public static final int[] genderPickerAttrs = {R.attr.useBoyGirl};
    public static final int[] RewardAvailabilityDateBannerView = {R.attr.bannerIcon, R.attr.bannerText};
    public static final int[] DashedLineView = {R.attr.lineColor, R.attr.gapLength, R.attr.dashLength, R.attr.lineThickness, R.attr.lineOrientation};
    public static final int[] OFFER_TAB_ITEM = {R.attr.badgeVisible, R.attr.itemKey};
    public static final int[] ParentingExploreInfoItem_label_string = {R.attr.labelKey};
    public static final int[] HOW_TO_ITEM_VIEW = {R.attr.correctImage, R.attr.messageKey, R.attr.titleKey, R.attr.wrongImage};
    public static final int[] ReceiptScanPreselectorItemView = {R.attr.itemImage, R.attr.titleKey};
    public static final int[] NumberAnimatorView = {R.attr.fontPath, R.attr.currentValue, R.attr.numberTextAppearance};
    public static final int[] customRoundCornerProgressBarAttrs = {R.attr.roundCornerProgressDrawable};
    public static final int[] childBirthdayAttrs = {R.attr.customDateFormat, R.attr.pickerHintKey, R.attr.pickerType, R.attr.showNote};
    /**
     * Here mandatory is at index 2 but at index 9 in the edit-text arrays, so an index can't be
     * carried from one array to another.
     */
    public static final int[] childBirthdayPickerAttrs = {R.attr.pickerIcon, R.attr.pickerNoteKey, R.attr.mandatory};
    public static final int[] bulletPointsListViewAttrs = {R.attr.bulletDrawable, R.attr.bulletItemLayout, R.attr.bulletItems, R.attr.bulletType};
    public static final int[] ButtonCentered = {R.attr.iconLeft, R.attr.iconRight, R.attr.centerIconSize, R.attr.buttonTextKey, R.attr.buttonTextColor, R.attr.buttonFont, R.attr.buttonTextSize, R.attr.centerIconTint};
    public static final int[] RewardCouponTimerView = {R.attr.timerText, R.attr.timerProgress};
    /**
     * iconVariant sits at index 3, between medium and small, so small is at index 4, pointTextSize
     * at 5 and pointColor at 6.
     */
    public static final int[] RewardPointField = {R.attr.extraLarge, R.attr.large, R.attr.medium, R.attr.iconVariant, R.attr.small, R.attr.pointTextSize, R.attr.pointColor};
    public static final int[] flowLayoutAttrs = {R.attr.rowSpacing, R.attr.flowGravity};
    /**
     * Five attributes, with headerScreen at index 0 and headerTitle at index 4.
     */
    public static final int[] ParentingV3HeaderStyleable = {R.attr.headerScreen, R.attr.backButtonVisible, R.attr.coinsVisible, R.attr.headerSubtitle, R.attr.headerTitle};
}
