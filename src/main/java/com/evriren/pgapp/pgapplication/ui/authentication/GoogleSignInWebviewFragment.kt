/*
 * Runs Google sign-in inside a WebView. It clears cookies, loads the login URL from the auth view
 * model and watches page events to pull out the account email and the returned token. The HTML of
 * each finished page is scanned for the first email-like string, which is kept in email. When a
 * page starts loading with token= in its URL, the token and current email are posted to
 * googleSignInResult and the screen closes. A URL with error=access_denied just closes the screen.
 * The WebView's pause and resume follow the fragment's.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evriren.pgapp.pgapplication.databinding.GoogleSignInWebviewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.invisible
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import java.util.regex.Pattern

class GoogleSignInWebviewFragment : BaseAuthenticationFragment() {

    private val bindingDelegate = viewBinding(GoogleSignInWebviewBinding::bind)
    private val binding by bindingDelegate
    /**
     * Last email found by extractEmail. It keeps its initial value until some page's HTML yields a
     * match, and only this class can change it.
     */
    var email: String = ""
        private set


    companion object {
        @JvmStatic
        fun newInstance() = GoogleSignInWebviewFragment()
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.google_sign_in_webview, container, false)
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderFont()
        binding.header.closeImageView.setOnClickListener {
            exitScreen()
        }
        setUpWebView()
    }

    private fun applyHeaderFont() {
        with(binding.header) {
            setTitleFont(

                R.string.common_header_font,
                getFragmentDimension(R.dimen.common_header_text_size)
            )
        }
    }

    /**
     * Closes the hosting screen and pops this fragment off the back stack. Used by the close
     * button, by a received token and by a denied access.
     */
    private fun exitScreen() {
        closeHostScreen()
        popBackStack()
    }

    /**
     * Keeps the first match in the HTML. If nothing matches, the earlier email is left unchanged.
     * The input is a JavaScript result, so it arrives as a JSON-quoted string.
     */
    private fun extractEmail(emailPageHtml: String) {
        val pattern = Pattern.compile(
            "([A-Za-z0-9_\\-\\.\\+])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]+)",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(emailPageHtml)
        if (matcher.find()) {
            val email = matcher.group()
            this.email = email
        }
    }

    private fun setUpWebView() {
        // Removes every stored cookie before loading, so the page starts with no earlier session
        // cookies. The completion callback ignores the result.
        CookieManager.getInstance().removeAllCookies { }
        binding.webView.settings.let { webSettings ->
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            // Replaces the WebView's default user agent with a fixed mobile browser string for
            // every request.
            webSettings.userAgentString =
                "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) " +
                    "AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile " +
                    "Safari/535.19"
        }

        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView,
                    url: String
                ) {
                    super.onPageFinished(view, url)
                    // The HTML is read asynchronously, so email is set only after this callback
                    // has returned, while closeHostScreen runs right away.
                    binding.webView?.let { webView ->
                        webView.evaluateJavascript("document.body.outerHTML;") { emailPageHtml ->
                            extractEmail(emailPageHtml)
                        }
                        closeHostScreen()
                    }
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    url?.run {
                        when {
                            contains("token=") -> {
                                // Takes everything after the first token= up to the end of the
                                // URL. For ...?token=abc&x=1 the token is abc&x=1.
                                val token = substring(indexOf("token=") + 6, length)
                                // Uses whatever email earlier pages produced. Because extraction
                                // is asynchronous, it may still hold its initial value.
                                authViewModel.googleSignInResult.value =
                                    GoogleSignInDetails(token = token, email = email)
                                exitScreen()
                            }

                            contains("error=access_denied") -> {
                                exitScreen()
                            }

                            else -> super.onPageStarted(view, url, favicon)
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Runs for each navigation the WebView asks about. It requests SSO, logs a
                    // fetch error under this screen's title, and hides the WebView once the URL
                    // contains the Google redirect URL.
                    binding.webView?.let { webView ->
                        requestSso()
                        sharedViewModel.logFetchError(getTitle3())
                        val url = request?.url.toString()
                        val redirectUrl = authViewModel.getGoogleRedirectUrl()
                        if (url.contains(redirectUrl)) {
                            webView.invisible()
                        }
                    }
                    // The default result lets the WebView load the URL itself, so the page events
                    // above still fire.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

        // Loading starts only after the client has been set, so the first page's events reach the
        // handlers above.
        binding.webView.loadUrl(authViewModel.getGoogleLoginUrl())

    }
}
