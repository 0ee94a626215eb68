package com.pg.clubpampers.run;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the device's web browser, as the start and the tests stand in for it: the
 * device has a browser (with no custom-tabs service to bind), and on the Okta tenant's hosted login
 * page that it opens a member sends the form with an e-mail and password; the browser follows the
 * page's redirect back into the app. A page in the app's own web view (PayPal's consent page) is
 * agreed to the same way: its redirect goes through the app's web view client, as a web view follows it.
 */
public final class Browser {

    private Browser() {
    }

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addCategory(Intent.CATEGORY_BROWSABLE);
        pages.addDataScheme("http");
        pages.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, pages);
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    /** Whether the intent opens a web page (which the browser shows). */
    public static boolean opensPage(Intent intent) {
        return Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && ("http".equals(intent.getData().getScheme()) || "https".equals(intent.getData().getScheme()));
    }

    /**
     * Sends the Okta page's form with the e-mail and password; answers the intent of the page's
     * redirect, for the app's activity that takes it.
     */
    public static Intent sendOktaPage(Uri page, String email, String password) throws IOException {
        JsonObject form = new JsonObject();
        form.addProperty("email", email);
        form.addProperty("password", password);
        Uri redirect = Uri.parse(send(page, form));
        Intent open = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo;
        return open.setClassName(target.packageName, target.name);
    }

    /**
     * The member agrees on the page that the app's web view shows (sends its form); the web view
     * follows the page's redirect, which its client may take over.
     */
    public static void agreeOnWebViewPage(WebView view) throws IOException {
        String page = shadowOf(view).getLastLoadedUrl();
        if (page == null) {
            throw new IllegalStateException("the web view shows no page");
        }
        String location = send(Uri.parse(page), new JsonObject());
        if (shadowOf(view).getWebViewClient() == null || !shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, location)) {
            view.loadUrl(location);
        }
    }

    /** A page's refusal of its form (a 4xx answer, e.g. a wrong password), which the page shows as it stays open. */
    public static final class Refused extends IllegalStateException {
        Refused(String shown) {
            super(shown);
        }
    }

    /** Sends the page's form; answers where the page redirects. */
    private static String send(Uri page, JsonObject form) throws IOException {
        Request send = new Request.Builder().url(page.toString())
                .post(RequestBody.create(form.toString(), MediaType.get("application/json"))).build();
        String answer;
        try (Response response = new OkHttpClient().newCall(send).execute()) {
            answer = response.body().string();
            if (!response.isSuccessful()) {
                String shown = "the page " + page + " answers " + response.code() + " " + answer;
                throw response.code() < 500 ? new Refused(shown) : new IllegalStateException(shown);
            }
        }
        return JsonParser.parseString(answer).getAsJsonObject().get("location").getAsString();
    }
}
