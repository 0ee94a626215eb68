/*
 * Loads a single URL into a WebView with JavaScript and DOM storage turned on. The factory methods
 * put the URL, and optionally a title or a script, into the arguments bundle, and readArguments
 * copies them into fields. onCreateView binds the view and installs the WebView clients.
 * onViewCreated then calls loadPage, which requests SSO and loads the URL as resolved by the
 * shared view model, and a finished refresh calls loadPage again.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

/**
 * Shows a single URL in a WebView. An optional script is run after every page load; it is kept in
 * a field and in the arguments bundle.
 */
public class StaticURLFragment extends FileChooserFragment {
    @BindView(R.id.webviewContent)
    WebView mWebViewContent;

    public static StaticURLFragment newInstance(String url) {
        StaticURLFragment fragment = new StaticURLFragment();

        Bundle args = new Bundle();
        args.putString("key_url", url);
        fragment.setArguments(args);

        return fragment;
    }

   /**
    * Casts the script to String, so an object of any other type throws ClassCastException; a null
    * script leaves the bundle without a key_script entry.
    */
   public static StaticURLFragment newInstanceWithScript(String url, Object script) {
       StaticURLFragment staticURLFragment = newInstance(url);
       if (null != script) {
           staticURLFragment.script = (String) script;
           // The bundle copy matters because readArguments overwrites the script field from
           // key_script, which would otherwise reset it to null.
           staticURLFragment.getArguments().putString("key_script", staticURLFragment.script);
       }
       return staticURLFragment;
   }

    /**
     * Builds its own bundle rather than going through newInstance, so no script is ever stored
     * here.
     */
    public static StaticURLFragment newInstanceWithTitle(String url, String title) {
        StaticURLFragment fragment = new StaticURLFragment();

        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putString("key_title", title);
        fragment.setArguments(args);
        return fragment;
    }

    String url;
    String title;
    String script;

    @Override
    protected void readArguments() {
        super.readArguments();

        Bundle args = this.getArguments();
        // With no arguments, the fields keep any values already set, such as a script assigned by
        // newInstanceWithScript.
        if (args == null) {
            return;
        }

        this.url = args.getString("key_url");
        this.title = args.getString("key_title");
        this.script = args.getString("key_script");
    }

    private String getHeaderTitle() {
        // A null or empty title falls back to the "common_header_back" key; getHeaderScreenName
        // then passes either one through getTranslatedText.
        return this.title != null && !this.title.isEmpty() ? this.title : "common_header_back";
    }

    void loadPage() {
        // A null or empty URL skips both the SSO request and the load, which leaves the WebView
        // empty.
        if (!TextUtils.isEmpty(this.url)) {
            this.requestSso();
            this.mWebViewContent.loadUrl(sharedViewModel.resolveUrl(this.url));
        }
    }

    @Override
    protected String getHeaderScreenName() {
        return this.getTranslatedText(getHeaderTitle());
    }

    @Override
    protected void onRefreshComplete() {
        this.loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.static_page, container, false);
        ButterKnife.bind(this, baseView);
        this.setupWebView();
        return baseView;
    }

    private void setupWebView() {
        WebSettings settings = this.mWebViewContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // closeHostScreen runs every time a page finishes, before the script is evaluated.
                closeHostScreen();
                super.onPageFinished(view, url);
                try {
                    // The script field is read when each page finishes, so every load runs the
                    // script's current value; the null callback discards its result.
                    if (null != script && !script.isEmpty()) {
                        mWebViewContent.evaluateJavascript(script, null);
                    }
                } catch (Exception exception) // failures of the injected script are ignored
                {
                }
            }
        });
        mWebViewContent.setWebChromeClient(createChromeClient());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client was installed in onCreateView, so the script hook is already in place for
        // this first load.
        this.loadPage();
    }

    @Override
    public String getTitle3() {
        // Logs two ScreenNameMissing warnings, one carrying the URL and one the class name, and
        // returns null as the title.
        Logger.warnException("UI", new ScreenNameMissing(url, null));
        Logger.warnException("UI", new ScreenNameMissing(this.getClass().getSimpleName(), null));
        return null;
    }
}
