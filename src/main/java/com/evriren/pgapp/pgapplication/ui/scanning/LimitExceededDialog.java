/*
 * Shows a non-cancelable scan-limit dialog whose texts and analytics event depend on the limit
 * type string given at construction. When the base dialog populates its content, the views are
 * bound, the hosting activity is kept as the button callback, and bindErrorType picks three
 * translation keys for that type. The description swaps a unit placeholder for the stored limit
 * value, except for the lifetime limit. show will not open the dialog without a limit type, and
 * the button opens the activity's URL only for the lifetime limit before dismissing.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

public class LimitExceededDialog extends InfoDialogBase {

    @BindView(R.id.limitExceedDialogTitle) TranslationTextView mLimitExceedDialogTitle;
    @BindView(R.id.gotItButton) TranslationButton mGotItButton;
    @BindView(R.id.limitExceedDialogDescription) TranslationTextView mLimitExceedDialogDescription;

    /**
     * Expected to be one of the five *_limit_reached strings matched below; any other non-empty
     * value still shows the dialog but binds no texts.
     */
    private String  limitType;
    /**
     * Number written into the description in place of the unit placeholder; the lifetime limit
     * never uses it.
     */
    private int limitValue;
    /**
     * Set only in populateContent; while it is null, a button click just dismisses.
     */
    private BaseActivity callback;

    public LimitExceededDialog(PgAppHolder pgAppHolder, AnalyticsTracker analyticsTracker, String limitType, int value) {
        super(pgAppHolder, analyticsTracker);
        this.limitType = limitType;
        this.limitValue = value;
    }

    /**
     * Translates the three keys and sets them on the bound views; only the description goes
     * through translateDescription, so only it gets the limit value filled in.
     */
    private void bindTexts(String limitExceedDialogTitleTranslationKey, String limitExceedDialogDescriptionTranslationKey,
                           String gotItButtonTranslationKey) {
        mGotItButton.setText(translate(gotItButtonTranslationKey));
        mLimitExceedDialogTitle.setText(translate(limitExceedDialogTitleTranslationKey));
        mLimitExceedDialogDescription.setText(translateDescription(limitExceedDialogDescriptionTranslationKey));
    }

    /**
     * Each known type fires its analytics event on every populate and then binds its keys; an
     * unknown type only logs an error, so the views keep the layout's own texts.
     */
    private void bindErrorType(){
        switch (limitType) {
            case "life_time_limit_reached":
                analytics.trackLifetimeLimitReached();
                bindTexts("code_scanning_error_lifetime_scan_limit_text",
                        "code_scanning_error_lifetime_scan_limit_description",
                        "code_scanning_error_customer_support_cta");
                break;
            case "yearly_limit_reached":
                analytics.trackYearlyLimitReached();
                bindTexts("code_scanning_error_yearly_scan_limit_text",
                        "code_scanning_error_yearly_scan_limit_description",
                        "code_scanning_error_yearly_scan_limit_cta");
                break;
            case "monthly_limit_reached":
                analytics.trackMonthlyLimitReached();
                bindTexts("code_scanning_error_monthly_scan_limit_text",
                        "code_scanning_error_monthly_scan_limit_description",
                        "code_scanning_error_monthly_scan_limit_cta");
                break;
            case "weekly_limit_reached":
                analytics.trackWeeklyLimitReached();
                bindTexts("code_scanning_error_weekly_scan_limit_text",
                        "code_scanning_error_weekly_scan_limit_description",
                        "code_scanning_error_weekly_scan_limit_cta");
                break;
            case "daily_limit_reached":
                analytics.trackDailyLimitReached();
                bindTexts("code_scanning_error_daily_scan_limit_text",
                        "code_scanning_error_daily_scan_limit_description",
                        "code_scanning_error_daily_scan_limit_cta");
                break;
            default:
                Logger.error("Acme","bindExceedErrorType unknown");
                break;
        }
    }

    /**
     * Example: for weekly_limit_reached with limitValue 3, every "[days]" in the translated text
     * becomes "3"; for the lifetime limit the translation is returned unchanged.
     */
    private String translateDescription(String key) {
        if ("life_time_limit_reached".equalsIgnoreCase(limitType)){
            return translate(key);
        } else{
            return translate(key).replace(getUnitPlaceholder(),String.valueOf(limitValue));
        }
    }

    /**
     * Daily uses hours, weekly and monthly share days, and yearly and any other type fall back to
     * months.
     */
    private String getUnitPlaceholder() {
        switch (limitType) {
            case "daily_limit_reached":
                return "[hours]";
            case "weekly_limit_reached":
            case "monthly_limit_reached":
                return "[days]";
            case "yearly_limit_reached":
                return "[months]";
            default:
                return "[months]";
        }
    }

    /**
     * Opens whatever URL the hosting activity reports; does nothing before populateContent has
     * stored the activity.
     */
    private void notifyCtaAction(){
        if (callback != null){
            callback.openUrl(callback.getOpenUrl());
        }
    }

    @Override
    protected void populateContent(BaseActivity thisActivity, View contentView) {
        // Binding has to happen before bindErrorType, which writes to the bound views.
        ButterKnife.bind(LimitExceededDialog.this,contentView);
        this.callback = thisActivity;
        bindErrorType();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.limit_exceeded_dialog;
    }

    @Override
    protected boolean isCancelableOnTouch() {
        return false;
    }

    @Override
    public AlertDialog show(BaseActivity thisActivity) {
        // TextUtils.isEmpty treats null and "" alike, so both return null without showing
        // anything, and callers must allow a null dialog.
        if (!TextUtils.isEmpty(limitType)){
            return super.show(thisActivity);
        }
        return null;
    }

    @OnClick(R.id.gotItButton)
    void onCtaBtnClicked(){
        // Only the lifetime limit links out; every other limit type just closes the dialog.
        if ("life_time_limit_reached".equalsIgnoreCase(limitType)){
            notifyCtaAction();
        }
        dismiss();
    }
}
