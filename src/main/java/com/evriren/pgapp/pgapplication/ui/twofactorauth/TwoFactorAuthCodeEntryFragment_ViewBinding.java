/*
 * Looks up each view of the code entry screen by id and assigns it to the matching field of
 * TwoFactorAuthCodeEntryFragment. It also attaches the click handlers: both "did not get the code"
 * views call onDidNotGetTheCodeClick, while the close icon and the cancel text both call
 * onCloseIconClick with the clicked view, which is how that method tells them apart. Every
 * listener is a ButterKnife DebouncingOnClickListener, which ignores a click that comes too soon
 * after another.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorAuthProgressView;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorCodeInput;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthCodeEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TwoFactorAuthCodeEntryFragment targetFragment;

    /**
     * The views that received click listeners are kept in these fields.
     */
    private View didNotGetCodeView;

    private View closeIconView;

    private View newNumberView;

    private View cancelView;

    private View didNotGetCtaView;

    public TwoFactorAuthCodeEntryFragment_ViewBinding(final TwoFactorAuthCodeEntryFragment target,
                                                      final View source) {
        super(target, source);
        targetFragment = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted field name is used in that error message.
        target.progressView = Utils.findRequiredViewAsType(source, R.id.twoFactorAuthCodeEntryProgressView, "field 'progressView'", TwoFactorAuthProgressView.class);
        target.mEntryCodeDescription = Utils.findRequiredViewAsType(source, R.id.entryCodeDescription,
                "field 'mEntryCodeDescription'", TranslationTextView.class);
        target.twoFactorAuthCodeInput = Utils.findRequiredViewAsType(source, R.id.twoFactorAuthCodeInput, "field 'twoFactorAuthCodeInput'", TwoFactorCodeInput.class);
        target.mEntryCodeTitle = Utils.findRequiredViewAsType(source, R.id.entryCodeTitle, "field 'mEntryCodeTitle'", TranslationTextView.class);
        // Looked up with findRequiredView and cast separately, because the uncast view is also
        // needed to attach the listener.
        View view = Utils.findRequiredView(source, R.id.didNotGetTheCodeBtn,
                "field 'mDidNotGetTheCodeBtn' and method 'onDidNotGetTheCodeClick'");
        target.mDidNotGetTheCodeBtn = Utils.castView(view, R.id.didNotGetTheCodeBtn, "field " +
                "'mDidNotGetTheCodeBtn'", UnderlineTextView.class);
        didNotGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onDidNotGetTheCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIconImageView,
                "field 'mCloseIconImageView' and method 'onCloseIconClick'");
        target.mCloseIconImageView = Utils.castView(view, R.id.closeIconImageView, "field " +
                "'mCloseIconImageView'", ImageView.class);
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                // Passes the clicked view through, so onCloseIconClick can check whether the
                // cancel text was tapped.
                target.onCloseIconClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.haveNewPhoneNumberActionText,
                "field 'mHaveNewPhoneNumberActionText' and method 'onGotANewCellNumberTextViewClick'");
        target.mHaveNewPhoneNumberActionText = Utils.castView(view,
                R.id.haveNewPhoneNumberActionText, "field 'mHaveNewPhoneNumberActionText'",
                UnderlineTextView.class);
        newNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onGotANewCellNumberTextViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelActionText,
                "field 'cancelActionText' and method 'onCloseIconClick'");
        target.cancelActionText = Utils.castView(view, R.id.cancelActionText, "field 'cancelActionText'",
                UnderlineTextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onCloseIconClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.didNotGetTheCodeCtaBtn,
                "field 'mDidNotGetTheCodeCtaBtn' and method 'onDidNotGetTheCodeClick'");
        target.mDidNotGetTheCodeCtaBtn = Utils.castView(view, R.id.didNotGetTheCodeCtaBtn,
                "field 'mDidNotGetTheCodeCtaBtn'", TranslationButton.class);
        didNotGetCtaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onDidNotGetTheCodeClick();
            }
        });
    }
}
