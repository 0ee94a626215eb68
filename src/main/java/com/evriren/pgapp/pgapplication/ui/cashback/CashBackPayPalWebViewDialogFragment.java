/*
 * Shows a sign-in page in a WebView and watches its navigations for the redirect back to the app.
 * onCreate obtains the CashBackViewModel from the activity, and onActivityCreated observes the
 * view model's PayPal status for the URL to load. The nested WebViewClient routes every navigation
 * and load error back into the fragment. A navigation that starts with the view model's redirect
 * URI passes any code parameter to the view model and closes the fragment. Errors the view model
 * judges as the service not responding publish a dialog error and close it.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class CashBackPayPalWebViewDialogFragment extends CommonBaseFragment {

    @BindView(R.id.cashBackWebView)
    WebView cashBackWebView;
    @Inject
    CashBackViewModel.CashBackViewModelFactory viewModelFactory;
    private CashBackViewModel viewModel;
    /**
     * A PublishSubject delivers only to current subscribers, so subscribe before the page can
     * redirect. handleUrl and onDismiss both emit, so a subscriber may receive more than one value
     * for one close.
     */
    PublishSubject<SingletonInstance> dismissSubject = PublishSubject.create();

    /**
     * A null or empty URL skips WebView setup and goes straight to dismiss(). The client is installed
     * before loadUrl so that redirects from the very first load already pass through handleUrl.
     */
    private void loadUrl(final String signInUrl) {

        if (!StringUtils.isNullOrEmpty(signInUrl)) {
            enableJavaScript();
            cashBackWebView.requestFocus(View.FOCUS_DOWN);
            cashBackWebView.setWebViewClient(new PayPalWebViewClient(this));
            cashBackWebView.loadUrl(signInUrl);
        } else dismiss();
    }

    private void enableJavaScript() {
        WebSettings settings = cashBackWebView.getSettings();
        if (null != settings) {
            settings.setJavaScriptEnabled(true);
        }
    }

    /**
     * dismiss() runs before the error is published. The published value is always
     * PayPalError.ofDialog(), whatever the error was.
     */
    private void failAndDismiss() {
        dismiss();
        viewModel.getErrorLiveData().setValue(PayPalError.ofDialog());
    }

    // Intercepts the redirect back to the app and hands the authorization code to the view model.
    private boolean handleUrl(final Uri url) {
        // Logs only the scheme, host and path, so the query, which may carry the code, stays out
        // of the log.
        Logger.debug("CashBack", "shouldOverrideURLLoading: url: ", url.getScheme(), "://", url.getHost(), url.getPath());
        final String redirectUrl = viewModel.getPayPalRedirectUri();

        // getQueryParameterNames throws on opaque URIs such as mailto:, so these are left to the
        // WebView untouched.
        if (url.isOpaque()) {
            return false;
        }

        for (final String name : url.getQueryParameterNames()) {
            Logger.debug("CashBack", "shouldOverrideURLLoading: name: ", name);
        }

        // The match is a string prefix of the whole URL, so any path or query after the redirect
        // URI still matches.
        if (url.toString().startsWith(redirectUrl)) {
            // Without a code parameter, the page still closes and dismissSubject still fires, but
            // the view model receives nothing.
            if (url.getQueryParameterNames().contains("code")) {
                final String code = url.getQueryParameter("code");
                Logger.debug("CashBack", "shouldOverrideURLLoading: code received");
                viewModel.onVerificationCodeSent(code);
            }
            dismissSubject.onNext(SingletonInstance.INSTANCE);
            dismiss();
            // Returning true keeps the WebView from loading the redirect URL itself.
            return true;
        }
        // Every other URL loads normally inside the WebView.
        return false;
    }

    public static CashBackPayPalWebViewDialogFragment newInstance() {
        return new CashBackPayPalWebViewDialogFragment();
    }

    public Observable<SingletonInstance> getDismissSubject() {
        return dismissSubject;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Observed with the view lifecycle owner. Each new status value either loads a URL or,
        // when null or empty, dismisses.
        viewModel.getPayPalStatus().observe(this.getViewLifecycleOwner(), signInUrl -> loadUrl((String) signInUrl));

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is only set when getActivity() is non-null. Every later use of viewModel in this class
        // assumes it was set.
        FragmentActivity activity = getActivity();

        if (activity != null) {

            // Scoped to the activity, so this instance is shared with any other fragment of the
            // same activity that asks for CashBackViewModel.
            viewModel = (CashBackViewModel) new ViewModelProvider(activity, viewModelFactory).get(CashBackViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cash_back_pay_pal_web_view_dialog_fragment, container, false);
        // Fills cashBackWebView, which loadUrl and enableJavaScript depend on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Emits before super.onDismiss, so subscribers hear of the close before the base class
        // completes it.
        dismissSubject.onNext(SingletonInstance.INSTANCE);
        super.onDismiss(dialog);
    }

    /**
     * Holds the fragment and reads its viewModel on every callback.
     */
    static class PayPalWebViewClient extends WebViewClient {

        final CashBackPayPalWebViewDialogFragment fragment;

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (fragment.viewModel.isAndroidPayPalNotResponding(errorCode)) {
                fragment.failAndDismiss();
            }
        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {

            super.onReceivedError(view, request, error);
            // Like onReceivedHttpError, only a failure of the page itself closes it.
            if (request.isForMainFrame() && fragment.viewModel.isAndroidPayPalNotResponding(error.getErrorCode())) {
                fragment.failAndDismiss();
            }
        }

        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {

            super.onReceivedHttpError(view, request, errorResponse);
            // Only the status code is consulted. Sub-resource failures reach this callback too, but
            // only main-frame failures close the page.
            if (request.isForMainFrame() && fragment.viewModel.isHttpPayPalNotResponding(errorResponse.getStatusCode())) {
                fragment.failAndDismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // Both overloads funnel into handleUrl, the String overload after Uri.parse, so the
            // redirect check is the same on either callback.
            final Uri url = request.getUrl();
            return fragment.handleUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final Uri uri = Uri.parse(url);
            return fragment.handleUrl(uri);
        }

        PayPalWebViewClient(CashBackPayPalWebViewDialogFragment fragment) {
            this.fragment = fragment;
        }
    }

}
