/*
 * Shows a full-screen, non-cancelable dialog with a translated title, a continue button and an
 * HTML body whose links are rewired to open legal pop-overs. onCreate gets the activity-scoped
 * RegistrationViewModel, and onCreateView inflates and binds the views before populateViews fills
 * them and tracks the social-login return. A tap on a link goes through handleUrlClick to
 * showLegalPopOver. That method asks the view model for a pop-over model for the URL and shows it
 * as a pop-over, or opens the URL through the host activity when there is none. The continue
 * button puts true into the loading LiveData and then dismisses.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.GDPRPopOverDialogModel;
import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel.Factory;
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class GDPRFullScreenDialogFragment extends dagger.android.support.DaggerDialogFragment {

    @BindView(R.id.gdprCTABtn)
    Button gdprContinueBtn;
    @BindView(R.id.gdprContentTextView)
    AppCompatTextView gdprContentTextView;
    @BindView(R.id.gdprTitle)
    AppCompatTextView gdprTitle;

    /**
     * Set by Dagger field injection, or directly through the static setters of
     * GDPRFullScreenDialogFragmentInjector.
     */
    @Inject
    Factory viewModelFactory;
    @Inject
    PgAppHolder navigationHelper;
    @Inject
    TranslationStore translationManager;

    private RegistrationViewModel viewModel;
    /**
     * Created once for each fragment instance; in this class it is written only by setLoading, and
     * the continue button is the caller shown here.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    @Override
    public int getTheme() {
        return R.style.FullScreenDialogWithStatusBarAnimationTheme;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void setLoading(boolean isLoading) {
        loadingState.setValue(isLoading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is set only when the host is a BaseActivity. populateViews and the link
        // handlers dereference it, so this fragment expects such a host.
        if (getActivity() instanceof BaseActivity) {
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(RegistrationViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authentication_gdpr_dialog, container, false);
        // Binding must come before populateViews, because it assigns the three view fields that
        // populateViews writes to.
        ButterKnife.bind(this, view);
        populateViews();
        return view;
    }

    private void populateViews() {
        gdprTitle.setText(translate("auth_signup_legal_popup_title"));
        gdprContinueBtn.setText(translate("common_continue"));
        // Called on every onCreateView, so a view that is recreated tracks the social-login return
        // again.
        viewModel.trackSocialLoginReturn();
        setLinkedText(gdprContentTextView, translate("auth_signup_legal_popup_text_with_overlay"));
        // Back presses and outside touches no longer close the dialog, so the continue button is
        // what dismisses it here.
        setCancelable(false);
    }
    private String translate(String key) {
        return translationManager.translate(key);
    }

    @OnClick(R.id.gdprCTABtn)
    void onCtaBtnClicked() {
        // Loading is flagged before dismiss() runs.
        setLoading(true);
        dismiss();
    }

    private void showLegalPopOver(String url) {
        // A blank URL, or a host that is not a BaseActivity, makes the tap do nothing.
        if (viewModel.isNotBlank(url) && getActivity() instanceof BaseActivity) {
            // When no pop-over model comes back for this URL, the else branch opens the URL in the
            // host activity.
            GDPRPopOverDialogModel gdprPopOverDialogModel = viewModel.getGdprModel(url);
            if (gdprPopOverDialogModel != null) {
                showPopOver(gdprPopOverDialogModel);
            } else {
                ((BaseActivity) getActivity()).openUrl(url);
            }
        }
    }

    /**
     * Takes no arguments, because all content comes from translations and the shared view model.
     */
    public static GDPRFullScreenDialogFragment newInstance() {
        return new GDPRFullScreenDialogFragment();
    }

    // Replaces a plain URL span with an underlined one whose clicks go through showLegalPopOver.
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are read before the replacement so the new span covers exactly the
        // same characters with the same edge behaviour.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is read from the original span, which the closure still holds after that
                // span is removed from the text.
                handleUrlClick(GDPRFullScreenDialogFragment.this, span.getURL());
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // getContext() is null once the fragment is detached; the link then keeps the
                // colour set by super.updateDrawState.
                Context context = getContext();
                if (context != null) {
                    ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the URLSpan leaves the custom span as the only clickable span over that text,
        // so a tap runs handleUrlClick instead of opening the link by the default route.
        strBuilder.removeSpan(span);
    }

    private void setLinkedText(TextView textView, String infoText) {
        // Html.fromHtml turns each anchor tag in the translated text into a URLSpan over the link
        // text.
        CharSequence text = Html.fromHtml(infoText);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        // getSpans returns an array, so spans can be replaced inside the loop. For example, two
        // anchors give two URLSpans, and each becomes a custom span.
        URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        textView.setText(strBuilder);
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpans, and the
        // links would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static void handleUrlClick(GDPRFullScreenDialogFragment dialogFragment, String url) {
        dialogFragment.showLegalPopOver(url);
    }

    private void showPopOver(GDPRPopOverDialogModel gdprPopOverDialogModel) {
        // The cast relies on the BaseActivity check already made in showLegalPopOver.
        viewModel.createGdprDialog(gdprPopOverDialogModel).show((BaseActivity) getActivity());

    }
}
