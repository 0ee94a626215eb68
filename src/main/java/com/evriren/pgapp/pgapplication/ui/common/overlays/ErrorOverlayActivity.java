/*
 * Displays a full-screen error or maintenance screen whose content is chosen by an
 * ErrorOverlayType passed in the launching Intent under "error_type_key". onCreate reads that
 * type, asks userViewModel through isMaintenanceMode whether the maintenance variant applies,
 * inflates the matching layout and binds views. It then fills them through
 * configureMaintenanceLayout or configureErrorLayout, both of which funnel into showError. The OK
 * button and the link map the type to an action, such as opening the store, a help link or home,
 * or setting a result code, and then close the screen. errorType must be read before
 * isMaintenanceMode is first called, because that decision depends on it.
 */
package com.evriren.pgapp.pgapplication.ui.common.overlays;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

public class ErrorOverlayActivity extends BaseActivity {

    /**
     * Tag for the debug log written when the OK button meets a type it has no branch for.
     */
    private static final String TAG = ErrorOverlayActivity.class.getSimpleName();
    /**
     * Set once in onCreate from the Intent extra; if the extra is missing it stays null and the
     * switch statements below throw NullPointerException.
     */
    private ErrorOverlayType errorType;
    /**
     * Every bound view field is marked nullable, and each setter below tests it for null before
     * use, so configuration skips any view that was not bound.
     */
    @Nullable
    @BindView(R.id.server_error_button)
    Button errorButton;

    @Nullable
    @BindView(R.id.server_error_title)
    TextView errorTitleTextView;

    @Nullable
    @BindView(R.id.server_error_alert_icon)
    ImageView alertImageView;

    @Nullable
    @BindView(R.id.main_background_image)
    AppCompatImageView mainBackgroundImage;

    @Nullable
    @BindView(R.id.server_error_details)
    TranslationTextView errorDetailsHtmlTextView;

    @Nullable
    @BindView(R.id.server_error_main_image)
    AppCompatImageView errorMainCenterImageView;

    @Nullable
    @BindView(R.id.server_error_link_text_view)
    UnderlineTextView errorLinkHtmlTextView;

    /**
     * bottomCtaContainer and footerTopImageView are shown or hidden together by
     * setBottomCtaVisibility; only the SERVER_DOWNTIME maintenance case hides them.
     */
    @Nullable
    @BindView(R.id.bottomCtaContainer)
    View bottomCtaContainer;

    @Nullable
    @BindView(R.id.footerTopImageView)
    View footerTopImageView;

    /**
     * Fills the non-maintenance layout: each case passes title, details, centre image, button text
     * and an optional link text to showError, and a null link text leaves the link invisible.
     * SUSPENDED, SERVER_DOWNTIME and POWER_NAP also call userViewModel after the views are set.
     */
    private void configureErrorLayout() {
        switch(errorType) {
            case FORCE_UPDATE:
                showError(translate("error_title_oops_version_outdated"),
                        translate("error_force_update_details"),
                        R.drawable.ic_la_travel,
                        translate("error_btn_update"),
                        null);
                break;
            case SUGGEST_UPDATE:
                showError(translate("error_title_we_have_assembled_something_new"),
                        translate("error_something_new_detail"),
                        R.drawable.ic_la_interface,
                        translate("error_btn_update"),
                        translate("error_link_not_now"));
                break;
            case ROOTED:
                showError(translate("error_title_no_ninjas_allowed"),
                        translate("error_rooted_device_detail"),
                        R.drawable.ic_la_ninja,
                        translate("error_btn_go_to_customer_care"),
                        null);
                break;
            case SUSPENDED:
                showError(translate("error_title_account_suspeded"),
                        translate("error_account_suspended_detail"),
                        R.drawable.ic_la_baby_error,
                        translate("error_btn_go_to_customer_care"),
                        null);
                // The account is removed right after the suspended screen is filled; its OK button
                // then opens the help link.
                userViewModel.removeAccount();
                break;
            case SERVER_DOWNTIME:
                showError(translate("error_title_we_are_working_hard"),
                        translate("error_working_hard_details"),
                        R.drawable.ic_la_construction,
                        translate("error_btn_try_again"),
                        null);
                userViewModel.logUiStart();
                break;
            case POWER_NAP:
                showError(translate("error_title_power_nap"),
                        translate("error_power_nap_detail"),
                        R.drawable.ic_la_sleep,
                        translate("error_btn_try_again"),
                        null);
                userViewModel.logUiFinish();
                break;
            case OVERLOAD:
                showError(translate("error_title_overload"),
                        translate("error_overload_details"),
                        R.drawable.ic_la_construction,
                        translate("error_btn_try_again"),
                        null);
                break;
            // Of the enum's values only SCAN_ABROAD reaches here. showError sets its link text and
            // makes it VISIBLE, but hideLinkForScanAbroad, run at the end of showError in this
            // mode, turns it INVISIBLE again, so the link keeps its space without being seen.
            default:
                showError(translate("error_title_trying_to_scan_abroad"),
                        translate("error_scan_abroad_detail"),
                        R.drawable.ic_la_interface,
                        translate("error_btn_got_it"),
                        translate("error_link_add_receipt_anyway"));
        }
    }

    /**
     * Fills the maintenance layout. Link text is null in every case except SUGGEST_UPDATE, and
     * those null cases other than SERVER_DOWNTIME then set the link GONE so it takes no space,
     * where showError alone would only make it INVISIBLE. ROOTED and SCAN_ABROAD hit the empty
     * default, leaving the layout as inflated.
     */
    private void configureMaintenanceLayout() {
        switch (errorType) {
            case FORCE_UPDATE:
                showError(
                        translate("maintenance_force_update_title"),
                        translate("maintenance_force_update_message_link"),
                        R.drawable.ic_maintenance_clock,
                        translate("maintenance_force_update_primary_cta"),
                        null);
                setErrorLinkVisibility(View.GONE);
                break;

            case SUGGEST_UPDATE:
                showError(
                        translate("maintenance_update_app_title"),
                        translate("maintenance_update_app_message_link"),
                        R.drawable.ic_maintenance_clock,
                        translate("maintenance_update_app_primary_cta"),
                        translate("maintenance_update_app_secondary_cta"));
                break;

            case SUSPENDED:
                showError(
                        translate("maintenance_locked_account_title"),
                        translate("maintenance_locked_account_message_link"),
                        R.drawable.ic_maintenance_lock,
                        translate("maintenance_locked_account_primary_cta"),
                        null);
                setErrorLinkVisibility(View.GONE);
                break;

            case SERVER_DOWNTIME:
                showError(
                        translate("maintenance_server_upgrade_title"),
                        translate("maintenance_server_upgrade_message_link"),
                        R.drawable.ic_maintenance_bath,
                        translate("error_btn_try_again"),
                        null);
                // SERVER_DOWNTIME keeps its invisible link and instead hides the bottom CTA
                // container and footer image; showError has already hidden its OK button.
                setBottomCtaVisibility(View.GONE);
                userViewModel.logUiStart();
                break;

            case POWER_NAP:
                showError(
                        translate("maintenance_power_nap_title"),
                        translate("maintenance_power_nap_message_link"),
                        R.drawable.ic_maintenance_baby,
                        translate("maintenance_power_nap_primary_cta"),
                        null);
                setErrorLinkVisibility(View.GONE);
                userViewModel.logUiFinish();
                break;

            case OVERLOAD:
                showError(
                        translate("maintenance_server_down_title"),
                        translate("maintenance_server_down_message_link"),
                        R.drawable.ic_maintenance_bath,
                        translate("maintenance_server_down_primary_cta"),
                        null);
                setErrorLinkVisibility(View.GONE);
                break;

            default:
        }
    }

    /**
     * Uses the same isMaintenanceMode test that onCreate uses to pick the configure method, so
     * each layout is filled only by its matching switch.
     */
    private int getLayoutResId() {
        if (isMaintenanceMode()) {
            return R.layout.maintenance_activity;
        }
        return R.layout.error_activity;
    }

    /**
     * Runs only in the non-maintenance path, from showError. SUGGEST_UPDATE gets a different
     * background, white title and details, and a cleared alert icon; every other type gets a dark
     * gray link colour and the other background.
     */
    private void applySuggestUpdateStyle() {
        if (ErrorOverlayType.SUGGEST_UPDATE.equals(errorType)) {
            setMainBackgroundImage(R.drawable.bg_toy_alert);
            setErrorTitleColor(Color.WHITE);
            setErrorDetailsColor(Color.WHITE);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, (int) getResources().getDimension(R.dimen.general_space), 0, (int) getResources().getDimension(R.dimen.small_space));

            // A null bitmap clears whatever the alert icon showed.
            setAlertImage(null);
        } else {
            setErrorLinkColor(ViewUtils.getColorCompat(this, R.color.darkGray));
            setMainBackgroundImage(R.drawable.bg_toy_pablo);
        }
    }

    /**
     * Called after applySuggestUpdateStyle at the end of showError, so it overrides the VISIBLE
     * state showError gave the link from non-null link text.
     */
    private void hideLinkForScanAbroad() {
        if (ErrorOverlayType.SCAN_ABROAD.equals(errorType)) {
            setErrorLinkVisibility(View.INVISIBLE);
        }
    }

    private void setAlertImage(Bitmap result) {
        if (alertImageView != null) {
            alertImageView.setImageBitmap(result);
        }
    }

    /**
     * Acts only when both views were bound; if either is missing, neither changes.
     */
    private void setBottomCtaVisibility(int visibility) {
        if (bottomCtaContainer != null && footerTopImageView != null) {
            bottomCtaContainer.setVisibility(visibility);
            footerTopImageView.setVisibility(visibility);
        }
    }

    private void setErrorButtonText(String text) {
        if (errorButton != null) {
            errorButton.setText(text);
        }
    }

    private void setErrorButtonVisibility(int visibilty) {
        if (errorButton != null) {
            errorButton.setVisibility(visibilty);
        }
    }

    /**
     * Details containing an HTML tag, as judged by AccountViewModel.matchesHtmlTag, are rendered
     * as HTML with LinkMovementMethod so embedded links respond to taps; anything else is set as
     * plain text.
     */
    private void setErrorDetails(String errorDetails) {
        if (errorDetailsHtmlTextView != null) {
            if (AccountViewModel.matchesHtmlTag(errorDetails)) {
                ViewUtils.setHtmlText(errorDetailsHtmlTextView, errorDetails);
                errorDetailsHtmlTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                errorDetailsHtmlTextView.setText(errorDetails);
            }
        }
    }

    private void setErrorDetailsColor(int color) {
        if (errorDetailsHtmlTextView != null) {
            errorDetailsHtmlTextView.setTextColor(color);
        }
    }

    private void setErrorLinkColor(int color) {
        if (errorLinkHtmlTextView != null) {
            errorLinkHtmlTextView.setTextColor(color);
        }
    }

    private void setErrorLinkText(CharSequence text) {
        if (errorLinkHtmlTextView != null) {
            errorLinkHtmlTextView.setText(text);
        }
    }

    private void setErrorLinkVisibility(int visibility) {
        if (errorLinkHtmlTextView != null) {
            errorLinkHtmlTextView.setVisibility(visibility);
        }
    }

    private void setMainCenterImage(@DrawableRes int resId) {
        if (errorMainCenterImageView != null) {
            errorMainCenterImageView.setImageResource(resId);
        }
    }

    private void setErrorTitle(String title) {
        if (errorTitleTextView != null) {
            errorTitleTextView.setText(title);
        }
    }

    private void setErrorTitleColor(int color) {
        if (errorTitleTextView != null) {
            errorTitleTextView.setTextColor(color);
        }
    }

    private void setMainBackgroundImage(int resId) {
        if (mainBackgroundImage != null) {
            mainBackgroundImage.setImageResource(resId);
        }
    }

    /**
     * Applies one screen's content. The order matters: the link is first forced INVISIBLE, then
     * shown only when linkText is non-null, and in non-maintenance mode the style and scan-abroad
     * steps run last so they can override those visibility and colour choices.
     */
    private void showError(String title, String details,
                                   @DrawableRes int mainImageResId,
                                   String okButtonText,
                                   String linkText) {
        setErrorButtonText(okButtonText);
        setErrorTitle(title);
        setErrorDetails(details);
        setMainCenterImage(mainImageResId);
        setErrorLinkVisibility(View.INVISIBLE);

        // SERVER_DOWNTIME hides the OK button in both modes; every other type sets it VISIBLE.
        if (ErrorOverlayType.SERVER_DOWNTIME.equals(errorType)) {
            setErrorButtonVisibility(View.INVISIBLE);

        } else {
            setErrorButtonVisibility(View.VISIBLE);
        }

        if (linkText != null) {
            setErrorLinkVisibility(View.VISIBLE);
            // Link text is parsed as HTML in legacy mode, so markup in the translation becomes
            // styled text.
            setErrorLinkText(HtmlCompat.fromHtml(linkText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        if (!isMaintenanceMode()) {
            applySuggestUpdateStyle();
            hideLinkForScanAbroad();
        }
    }

    /**
     * Stores the type as a serializable extra under the key onCreate reads. For SUSPENDED the new
     * screen clears the existing task and starts in a new one, and the launching activity's
     * transition is overridden with a bottom-to-top slide.
     */
    public static void start(Activity activity, ErrorOverlayType serverErrorType) {
        Intent intent = new Intent(activity, ErrorOverlayActivity.class);
        if (ErrorOverlayType.SUSPENDED.equals(serverErrorType)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.overridePendingTransition(R.anim.anim_bottom_to_top_in, R.anim.stay);
        }
        intent.putExtra("error_type_key", serverErrorType);

        activity.startActivity(intent);
    }

    /**
     * Same as start, but the int argument goes to startActivityForResult as the request code; the
     * caller receives RESULT_FIRST_USER from the OK button for SERVER_DOWNTIME or POWER_NAP and
     * RESULT_OK from the link for SUGGEST_UPDATE.
     */
    public static void startForResult(Activity activity, ErrorOverlayType serverErrorType, int resultCode) {
        Intent intent = new Intent(activity, ErrorOverlayActivity.class);
        if (ErrorOverlayType.SUSPENDED.equals(serverErrorType)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.overridePendingTransition(R.anim.anim_bottom_to_top_in, R.anim.stay);
        }
        intent.putExtra("error_type_key", serverErrorType);

        activity.startActivityForResult(intent, resultCode);
    }

    void openHome() {
        HomeActivity.start(this);
    }

    /**
     * Calls logUiFailure on userViewModel before opening the store URL returned by getStoreLink.
     */
    void performUpdate() {
        userViewModel.logUiFailure();
        openUrl(getStoreLink());
    }

    void openScanAbroadHelp() {
        handleDefaultDeepLink();
    }

    /**
     * Order matters: errorType is read before any isMaintenanceMode call, status bar and
     * fullscreen are set before the layout is inflated, and ButterKnife.bind runs after
     * setContentView so the views exist before the configure methods use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        errorType = (ErrorOverlayType) getIntent().getSerializableExtra("error_type_key");

        if (isMaintenanceMode()) {
            setStatusBarColor(R.color.transparent);
            enableFullscreen();
        }

        setContentView(getLayoutResId());

        ButterKnife.bind(this, this);

        if (isMaintenanceMode()) {
            configureMaintenanceLayout();
        } else {
            configureErrorLayout();
        }

    }

    /**
     * Only maintenance screens, which went fullscreen with a transparent status bar in onCreate,
     * add the system-bar background flag on teardown.
     */
    @Override
    protected void onDestroy() {
        if (isMaintenanceMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        super.onDestroy();
    }

    /**
     * Recomputed on each call rather than cached; onCreate, getLayoutResId, showError and
     * onDestroy all rely on it for this errorType.
     */
    private boolean isMaintenanceMode() {
        return userViewModel.isMaintenanceOverlayAllowed(this.errorType);
    }

    /**
     * Optional lets binding proceed when the layout has no OK button. Each type maps to one
     * action, and finish then closes the screen for every type, including after a URL or help link
     * is opened.
     */
    @Optional
    @OnClick(R.id.server_error_button)
    void onOkButtonClickInternal() {
            switch (errorType) {
            case FORCE_UPDATE:
            case SUGGEST_UPDATE:
                performUpdate();
                break;
            case ROOTED:
            case SUSPENDED:
                openHelpLink();
                break;
            case SCAN_ABROAD:
                openHome();
                break;
            case SERVER_DOWNTIME:
            case POWER_NAP:
                // RESULT_FIRST_USER keeps this result apart from the RESULT_OK that the link
                // returns for SUGGEST_UPDATE.
                setResult(RESULT_FIRST_USER);
                break;
            // OVERLOAD has no branch and ends here, only logging before the screen closes.
            default:
                Logger.debug(TAG, "Unhandled serverErrorType ", errorType);
                break;
        }
        finish();
    }

    /**
     * SCAN_ABROAD opens help through the default deep link and SUGGEST_UPDATE returns RESULT_OK;
     * any other type just closes the screen.
     */
    @Optional
    @OnClick(R.id.server_error_link_text_view)
    void onLinkTextClickInternal() {

        if (ErrorOverlayType.SCAN_ABROAD.equals(errorType)) {
            openScanAbroadHelp();

        } else if (ErrorOverlayType.SUGGEST_UPDATE.equals(errorType)) {
            setOkResultAndFinish();
        }
        finish();
    }

    /**
     * RESULT_OK marks that the SUGGEST_UPDATE link, not the OK button, closed the screen.
     */
    void setOkResultAndFinish() {
        setResult(RESULT_OK);
        finish();
    }
}
