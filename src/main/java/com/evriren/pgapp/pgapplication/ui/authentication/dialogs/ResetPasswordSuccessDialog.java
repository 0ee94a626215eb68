/*
 * An info dialog confirming a password reset. Its message comes from a translation whose
 * [USER_EMAIL] placeholder is replaced by the address, which is then coloured. The continue and
 * close buttons each emit on their own PublishSubject and then dismiss, and callers reach those
 * subjects through getCtaObservable and getCloseObservable.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.evriren.pgapp.pgapplication.ui.common.dialog.InfoDialogBase;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.pg.analytics.AnalyticsTracker;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;


public class ResetPasswordSuccessDialog extends InfoDialogBase {
    /**
     * A PublishSubject gives no past events to late subscribers, so callers must subscribe before
     * the user taps.
     */
    PublishSubject<Object> ctaSubject = PublishSubject.create();
    PublishSubject<Object> closeSubject = PublishSubject.create();
    @BindView(R.id.dialogContentTextView)
    TextView mContentTextView;

    /**
     * Must not be null: replace, indexOf and length in populateContent all use it.
     */
    String email;

    public ResetPasswordSuccessDialog(PgAppHolder pgAppHolder, AnalyticsTracker analyticsTracker, String email) {
        super(pgAppHolder, analyticsTracker);
        this.email = email;
    }

    @Override
    protected void populateContent(BaseActivity activity, View contentView) {
        ButterKnife.bind(this, contentView);

        final String message = buildMessage(email);
        final int emailStart = message.indexOf(email);
        final int emailEnd = emailStart + email.length();

        // Highlight the e-mail address inside the translated message.
        final Spannable styledMessage = new SpannableString(message);
        // When the address is not found, start is -1 and the first test skips the colouring; the
        // message is still shown.
        if (emailStart >= 0 && emailEnd <= message.length()) {
            styledMessage.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.passwordSuccessEmailAddressPlaceholderColor)),
                    emailStart, emailEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mContentTextView.setText(styledMessage);
    }

    private String buildMessage(String email) {
        // replace swaps every occurrence of the placeholder, but only the first occurrence of the
        // address is coloured.
        return translate("profile_reset_password_success_dialog_message")
                .replace("[USER_EMAIL]", email);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.reset_password_success_dialog;
    }

    public Observable<Object> getCtaObservable(){
        return ctaSubject;
    }

    public Observable<Object> getCloseObservable(){
        return closeSubject;
    }

    @OnClick(R.id.dialogCTABtn)
    void onCtaBtnClicked() {
        // The value carries no data. It is emitted before dismiss, so subscribers get it while the
        // dialog is still open.
        ctaSubject.onNext(SingletonInstance.INSTANCE);
        this.dismiss();
    }

    @OnClick(R.id.closeTextView)
    void closeTextViewClicked(){
        closeSubject.onNext(SingletonInstance.INSTANCE);
        this.dismiss();
    }
}
