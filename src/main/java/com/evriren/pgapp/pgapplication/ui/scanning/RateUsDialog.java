/*
 * Shows a non-cancelable rate-us prompt and reports the user's choice as events. populateContent
 * binds the views, hides the soft keyboard and fills three translated texts. Each of the two
 * buttons emits a SingletonInstance on its own subject and then dismisses, so callers learn which
 * button was used by subscribing to observeRateUs or observeNotNow.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RateUsDialog extends InfoDialogBase {

    @BindView(R.id.rateUsDialogTextView) TranslationTextView rateUsMessage;
    @BindView(R.id.rateUsButton) TranslationButton rateUsBtn;
    @BindView(R.id.notNowTextView) UnderlineTextView ratingNotNowLink;

    /**
     * A PublishSubject delivers only to observers that are subscribed at the moment of the click,
     * so subscribe before the dialog is shown or the event is lost.
     */
    private PublishSubject<SingletonInstance> rateUsSubject = PublishSubject.create();
    private PublishSubject<SingletonInstance> notNowSubject = PublishSubject.create();

    public RateUsDialog(PgAppHolder pgAppHolder,AnalyticsTracker analyticsTracker) {
        super(pgAppHolder,analyticsTracker);
    }

    private void bindTexts(){
        rateUsMessage.setText(translate("rate_us_dialog_title"));
        rateUsBtn.setText(translate("rate_us_dialog_button"));
        ratingNotNowLink.setText(translate("common_not_now"));
    }

    @Override
    protected void populateContent(BaseActivity thisActivity, View contentView) {
        ButterKnife.bind(RateUsDialog.this,contentView);
        // Hides any open soft keyboard for the content view's window before the texts are set.
        ViewUtils.hideKeyboard(thisActivity,contentView);
        bindTexts();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.rate_us_dialog;
    }

    @Override
    protected boolean isCancelableOnTouch() {
        return false;
    }

    /**
     * Exposed with the Observable type, so callers get only the subscribing side.
     */
    public Observable<SingletonInstance> observeRateUs(){
        return rateUsSubject;
    }

    public Observable<SingletonInstance> observeNotNow(){
        return notNowSubject;
    }

    @OnClick(R.id.notNowTextView)
    void onNotNowLinkClicked() {
        // The emission comes before dismiss, so a subscriber that does not switch schedulers runs
        // before the dialog closes.
        notNowSubject.onNext(SingletonInstance.INSTANCE);
        dismiss();
    }

    @OnClick(R.id.rateUsButton)
    void onRateUsBtnClicked() {
        // Same order as the not-now link: emit first, then dismiss.
        rateUsSubject.onNext(SingletonInstance.INSTANCE);
        dismiss();
    }
}
