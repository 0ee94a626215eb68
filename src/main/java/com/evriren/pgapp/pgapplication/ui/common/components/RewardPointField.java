/*
 * Shows a points value as text next to a coin icon, with a second text line below or beside it.
 * Size flags read from XML, or changed later by setters, pick the text size and icon dimensions
 * through applyPointStyle. A prefix string is put before non-zero points, and the sign is left to
 * that prefix. Enabling, disabling and setPointsDisable swap the text color and icon. The
 * constructor's initView must run first: it caches the context, binds the views and reads the
 * attributes that all setters use.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import java.math.BigDecimal;

@SuppressLint("external_android-lint:NonConstantResourceId")
public class RewardPointField extends LinearLayout {
    @BindView(R.id.pointEarnedTextView)
    TextView mPointEarnedTextView;
    @BindView(R.id.pointEarnedIcon)
    public ImageView mPointEarnedIcon;
    @BindView(R.id.pointAwayTextView)
    TextView mPointAwayTextView;
    @BindView(R.id.rewardPointRoot)
    @SuppressLint("NonConstantResourceId")
    protected LinearLayout rewardPointRoot;

    /**
     * Cached in initView before the attributes are read; every color, dimension and font lookup
     * goes through it.
     */
    Context context;

    /**
     * Last value passed to setPoint; a double is truncated, so 12.75 is stored as 12.
     */
    int point;

    /**
     * Resource IDs read once in readStyleAttributes; setEnabled and setPointsDisable reuse them.
     */
    int enabledColorRes;
    int enabledIconRes;
    int disabledIconRes;
    int textSizeRes;

    /**
     * Size flags; applyPointStyle checks them in the order extraLarge, large, medium, small, and
     * the first one set wins.
     */
    boolean small;
    boolean medium;
    boolean large;
    boolean extraLarge;
    boolean iconVariant;

    /**
     * Empty by default, so points show with no sign until a prefix setter is called.
     */
    private String prefix = "";

    TranslationStore translationManager;

    /**
     * Zero shows "0" without the prefix. Other values show the prefix and the absolute value, so
     * -15 with prefix "-" shows "-15" and with an empty prefix shows "15".
     */
    public void setPoint(int point) {
        this.point = point;
        if (point == 0) {
            mPointEarnedTextView.setText("0");
        } else {
            mPointEarnedTextView.setText(
                prefix + String.format("%d", Math.abs(point)));
        }
    }

    /**
     * Unlike the int overload, the prefix is added even for zero, because formatPoints returns "0"
     * and the prefix is still prepended.
     */
    public void setPoint(double point) {
        this.point = (int) point;
        mPointEarnedTextView.setText(prefix + formatPoints(point));
    }

    public RewardPointField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * The indexes are positions in the StyleableIds.RewardPointField array, so they must follow
     * its order, not the order of reading. The coin icons come from the CoinIconShadowStyle style
     * through the two listed attributes, with fixed fallback IDs. Both TypedArrays are recycled in
     * finally.
     */
    private void readStyleAttributes(AttributeSet attrs) {
        TypedArray attributes =
                context.getTheme().obtainStyledAttributes(attrs, StyleableIds.RewardPointField, 0, 0);
        TypedArray coinIconAttributes =
                context.getTheme()
                        .obtainStyledAttributes(
                                R.style.CoinIconShadowStyle,
                                new int[] {R.attr.srcCoinIcon, R.attr.srcDesaturatedCoinIcon});
        try {
            extraLarge = attributes.getBoolean(0, false);
            large = attributes.getBoolean(1, false);
            medium = attributes.getBoolean(2, false);
            small = attributes.getBoolean(4, false);
            iconVariant = attributes.getBoolean(3, false);

            enabledColorRes =
                    attributes.getResourceId(
                            6, R.color.pointNonBrandColor);

            enabledIconRes = coinIconAttributes.getResourceId(0, 2131231156);
            disabledIconRes =
                    coinIconAttributes.getResourceId(1, 2131231157);

            textSizeRes = attributes.getResourceId(5, 0);
        } finally {
            attributes.recycle();
            coinIconAttributes.recycle();
        }
    }

    /**
     * Whole values drop decimals and others get two: 12.0 gives "12", 12.5 gives "12.50", and
     * -3.456 gives "3.46" because the sign is removed. String.format uses the default locale, so
     * the decimal separator can be a comma. A null Double throws on unboxing at the zero check.
     */
    private String formatPoints(Double point) {
        String pointsFormatted;
        if (point == 0) {
            pointsFormatted = "0";
        } else if (BigDecimal.valueOf(point).stripTrailingZeros().toPlainString().contains(".")) {
            pointsFormatted = String.format("%.2f", Math.abs(point));
        } else {
            pointsFormatted = String.format("%.0f", Math.abs(point));
        }
        return pointsFormatted;
    }

    /**
     * The order matters: the context is needed by readStyleAttributes, and the views must be bound
     * before applyPointStyle or any color is set.
     */
    private void initView(AttributeSet attrs) {
        context = getContext();
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.stub_reward_point, this));
        readStyleAttributes(attrs);

        // At construction sizing runs only when the large flag is set; inside applyPointStyle,
        // extraLarge still takes precedence if both are set.
        if (large) {
            applyPointStyle();
        }

        if (enabledColorRes != 0) {
            mPointEarnedTextView.setTextColor(ContextCompat.getColor(context, enabledColorRes));
        }

        // The layout editor preview stops here, before the pixel text size and the application's
        // translation store.
        if (isInEditMode()) {
            return;
        }

        if(textSizeRes != 0) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            mPointEarnedTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeRes));
        }

        translationManager = DeviceInfo.getPgApp(context).translationManager;
    }

    /**
     * Builds new layout params holding only width, height and top margin, so any left margin set
     * earlier by setIconLeftMargin is lost.
     */
    private void applyIconLayout(
            int pointTextSize, int pointIconWidth, int pointIconHeight, int pointIconTopMargin) {
        ViewUtils.setTextSizeFromResource(mPointEarnedTextView, pointTextSize);

        LinearLayout.LayoutParams layoutParams =
                new LayoutParams(
                        (int) context.getResources().getDimension(pointIconWidth),
                        (int) context.getResources().getDimension(pointIconHeight));
        layoutParams.topMargin = (int) context.getResources().getDimension(pointIconTopMargin);
        mPointEarnedIcon.setLayoutParams(layoutParams);
        mPointEarnedIcon.requestLayout();
    }

    public void hideIcon() {
        mPointEarnedIcon.setVisibility(GONE);
    }

    /**
     * Removes every "+" from the current prefix, so "+pts" becomes "pts"; text already shown
     * changes only on the next setPoint.
     */
    public void stripPlusSign() {
        prefix = prefix.replace("+", "");
    }

    /**
     * Ignores the prefix and leaves the stored point unchanged; 4.5 shows "$4.50". The icon is
     * hidden and not shown again by this method.
     */
    public void setDollarPoint(Double point, boolean setColor) {
        hideIcon();
        mPointEarnedTextView.setText(
            "$" + formatPoints(point));
        if (setColor) {
            mPointEarnedTextView.setTextColor(
                ContextCompat.getColor(context, R.color.topRewardsTextColor));
        } else {
            mPointEarnedTextView.setTextColor(
                ContextCompat.getColor(context, R.color.gray));
        }
    }

    /**
     * Same sizing as applyIconLayout plus a new icon image; it also replaces the layout params,
     * dropping any left margin.
     */
    public void setIconAndLayout(
            int pointTextSize,
            int pointIconWidth,
            int pointIconHeight,
            int pointIconTopMargin,
            int iconResId) {
        ViewUtils.setTextSizeFromResource(mPointEarnedTextView, pointTextSize);

        LayoutParams layoutParams =
                new LayoutParams(
                        (int) context.getResources().getDimension(pointIconWidth),
                        (int) context.getResources().getDimension(pointIconHeight));
        layoutParams.topMargin = (int) context.getResources().getDimension(pointIconTopMargin);
        mPointEarnedIcon.setImageResource(iconResId);
        mPointEarnedIcon.setLayoutParams(layoutParams);
        mPointEarnedIcon.requestLayout();
    }

    public int getPoint() {
        return point;
    }

    public LinearLayout getRewardsPointFieldRootContainer() {
        return rewardPointRoot;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * point only decides whether "-" is added: setMinusPrefix(10, "") followed by setPoint(10)
     * shows "-10", while a zero point keeps the bare prefix.
     */
    public void setMinusPrefix(int point, String prefix) {
        if (point == 0) {
            this.prefix = prefix;
        } else {
            this.prefix = "-" + prefix;
        }
    }

    public void setPlusPrefix(int point, String prefix) {
        if (point == 0) {
            this.prefix = prefix;
        } else {
            this.prefix = "+" + prefix;
        }
    }

    /**
     * Replaces the whole prefix, including any text given to setPrefix.
     */
    public void useMinusPrefix() {
        prefix = "-";
    }

    public void usePlusPrefix() {
        prefix = "+";
    }

    /**
     * When no flag is set the last branch applies the default sizes. iconVariant swaps the icon
     * image only in the extraLarge and small branches.
     */
    void applyPointStyle() {
        if (extraLarge) {
            if (iconVariant) {
                mPointEarnedIcon.setImageResource(2131231085);
            }
            applyIconLayout(
                    R.dimen.success_scanning_instant_reward_point_text_size,
                    R.dimen.common_large_icon_width,
                    R.dimen.common_large_icon_height,
                    R.dimen.common_large_coin_icon_margin_top);
        } else if (large) {
            applyIconLayout(
                    R.dimen.extra_large_text_size,
                    R.dimen.common_large_icon_width,
                    R.dimen.common_large_icon_height,
                    R.dimen.redemption_reward_point_margin_top_large);
        } else if (medium) {
            applyIconLayout(
                    R.dimen.small_extra_large_text_size,
                    R.dimen.common_medium_icon_width,
                    R.dimen.common_medium_icon_height,
                    R.dimen.redemption_reward_point_margin_top_medium);
        } else if (small) {
            if (iconVariant) {
                mPointEarnedIcon.setImageResource(2131231087);
            }
            applyIconLayout(
                    R.dimen.profile_point_text_size,
                    R.dimen.profile_point_coin_size,
                    R.dimen.profile_point_coin_size,
                    R.dimen.profile_point_top_margin);
        } else {
            applyIconLayout(
                    R.dimen.medium_large_text_size,
                    R.dimen.common_icon_width,
                    R.dimen.common_icon_height,
                    R.dimen.redemption_reward_point_margin_top);
        }
    }

    /**
     * The enabled color and icon are the ones read from the attributes, not any color set later
     * with setTextColor.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            mPointEarnedTextView.setTextColor(ContextCompat.getColor(context, enabledColorRes));
            mPointEarnedIcon.setImageResource(enabledIconRes);
        } else {
            mPointEarnedTextView.setTextColor(
                ContextCompat.getColor(context, R.color.disabledColor));
            mPointEarnedIcon.setImageResource(disabledIconRes);
        }
        super.setEnabled(enabled);
    }

    /**
     * Edits the icon's current params in place; a later sizing call replaces those params and
     * drops this margin, so this must come after sizing.
     */
    public void setIconLeftMargin(int marginResId) {
        LinearLayout.LayoutParams layoutParams =
                (LayoutParams) mPointEarnedIcon.getLayoutParams();
        layoutParams.leftMargin = (int) context.getResources().getDimension(marginResId);
        mPointEarnedIcon.setLayoutParams(layoutParams);
        mPointEarnedIcon.requestLayout();
    }

    /**
     * Each flag setter reapplies the whole style, so clearing a flag falls back to the next flag
     * that is still set, or to the defaults.
     */
    public void setIsExtraLarge(boolean isExtraLarge) {
        extraLarge = isExtraLarge;
        applyPointStyle();
    }

    public void setIsLarge(boolean isLarge) {
        large = isLarge;
        applyPointStyle();
    }

    public void setIsMedium(boolean isMedium) {
        medium = isMedium;
        applyPointStyle();
    }

    public void setIsSmall(boolean isSmall) {
        small = isSmall;
        applyPointStyle();
    }

    public void setPointAwayTextColor(int textColorId) {
        mPointAwayTextView.setTextColor(ContextCompat.getColor(context, textColorId));
    }

    /**
     * The text is shown as given, without the prefix, and the stored point does not change.
     */
    public void setPointCash(String cash) {
        hideIcon();
        mPointEarnedTextView.setText(cash);
    }

    public void setPointEarnedTextViewContentDescription(String contentDescription) {
        mPointEarnedTextView.setContentDescription(contentDescription);
    }

    /**
     * The string resource is used as an asset path for the font, and each call loads a new
     * Typeface.
     */
    public void setPointFont(int dbPointFontResId) {
        Typeface font =
                Typeface.createFromAsset(context.getAssets(), context.getResources().getString(dbPointFontResId));
        mPointEarnedTextView.setTypeface(font);
    }

    /**
     * Only the ineligible case does anything; passing true leaves the current look unchanged and
     * does not re-enable.
     */
    public void setPointsAndTiersAwayText(boolean isEligibleForAdditionalPoint) {
        if (!isEligibleForAdditionalPoint) {
            setPointsDisable(1);
        }
    }

    /**
     * Any positive value disables, with a half-transparent icon. Zero or less restores the cyan
     * text, the enabled icon and full opacity.
     */
    public void setPointsDisable(int disable) {
        if (disable > 0) {
            mPointEarnedTextView.setTextColor(ContextCompat.getColor(context, R.color.cyan_50));
            mPointEarnedIcon.setImageResource(2131231084);
            // The alpha stays until setPointsDisable is called with zero or less; setEnabled does
            // not reset it.
            mPointEarnedIcon.setAlpha(0.5f);
        } else {
            mPointEarnedTextView.setTextColor(ContextCompat.getColor(context, R.color.cyan));
            mPointEarnedIcon.setImageResource(enabledIconRes);
            mPointEarnedIcon.setAlpha(1f);
        }
    }

    public void setTextColor(int textColorId) {
        mPointEarnedTextView.setTextColor(ContextCompat.getColor(context, textColorId));
    }
}
