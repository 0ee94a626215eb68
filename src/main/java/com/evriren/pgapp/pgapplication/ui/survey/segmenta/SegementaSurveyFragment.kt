/*
 * Shows a survey page, whose URL comes from the fragment arguments, in a WebView with JavaScript
 * and DOM storage turned on. readArguments stores the URL. loadSurveyUrl runs straight after
 * viewModel.refresh() in onViewCreated and again in onRefreshComplete, and each time it does
 * nothing unless the URL is non-empty. Before loading, it calls requestSso and tags the profile
 * store's source. When a navigation matches the notification scheme, the WebView does not load it:
 * the link goes back to SegmantaSurveyActivity as a result and the survey closes. When a page
 * finishes loading, closeHostScreen is called.
 */
package com.evriren.pgapp.pgapplication.ui.survey.segmenta

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.BindView
import butterknife.ButterKnife
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.staticpages.FileChooserFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNotificationSchemeLink
import com.pg.analytics.ScreenNameMissing
import com.pg.clubpampers.android.pl.R

class SegementaSurveyFragment : FileChooserFragment() {

    companion object {
        private const val KEY_SURVEY_URL = "key_url"

        /**
         * The URL, possibly null, is saved under KEY_SURVEY_URL, and readArguments reads it back;
         * a null URL later makes loadSurveyUrl skip loading.
         */
        fun newInstance(surveyUrl: String?): SegementaSurveyFragment {
            val args = Bundle()
            args.putString(KEY_SURVEY_URL, surveyUrl)
            val fragment = SegementaSurveyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var surveyUrl: String? = null

    /**
     * ButterKnife fills this in onCreateView, so it is null until then, which is why every use
     * goes through ?.
     */
    @BindView(R.id.webviewContent)
    @JvmField
    var mWebViewContent: WebView? = null

    private fun setUpWebView() {
        mWebViewContent?.apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    onSurveyPageLoaded()
                    super.onPageFinished(view, url)
                }

                // app links are handed back to the activity instead of being loaded in the web view
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // If the request or its url is null, this string is null too.
                    val copyDeepLink = request?.url?.toString()
                    return when {
                        // Returning true stops the WebView from loading the link itself. The cast
                        // uses as?, so if the host is another activity no result is set, but
                        // closeSurvey still runs.
                        copyDeepLink.isNotificationSchemeLink() -> {
                            (activity as? SegmantaSurveyActivity)?.finishWithDeepLink(
                                copyDeepLink.coalesceNullable()
                            )
                            closeSurvey()
                            true
                        }
                        else -> {
                            // Any other URL loads in the WebView as usual.
                            false
                        }
                    }
                }
            }
            setWebChromeClient(createChromeClient())
        }
    }

    private fun loadSurveyUrl() {
        // TextUtils.isEmpty treats null and "" alike, so in both cases there is no SSO request, no
        // source tag and no load.
        if (!TextUtils.isEmpty(surveyUrl)) {
            requestSso()
            sharedViewModel.profileStore.setSource("segmenta_survey")
            mWebViewContent?.loadUrl(sharedViewModel.resolveUrl(surveyUrl))
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.run {
            surveyUrl = getString(KEY_SURVEY_URL)
        }
    }

    /**
     * Returns no title and logs two ScreenNameMissing warnings, one naming the survey URL and one
     * naming this class.
     */
    override fun getTitle3(): String? {
        Logger.warn("UI", ScreenNameMissing(surveyUrl, null))
        Logger.warn("UI", ScreenNameMissing(SegementaSurveyFragment::class.java.simpleName, null))
        return null
    }

    override fun onRefreshComplete() {
        loadSurveyUrl()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_segmenta_survey, container, false).also {
        ButterKnife.bind(
            this, it
        )
        // Must run after bind; if it ran earlier, mWebViewContent would still be null and the
        // whole setup block would be skipped.
        setUpWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refresh()
        loadSurveyUrl()
    }

    private fun onSurveyPageLoaded() {
        closeHostScreen()
    }

    private fun closeSurvey() {
        finishActivity()
    }
}
