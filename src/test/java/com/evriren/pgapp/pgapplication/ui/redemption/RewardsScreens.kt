package com.evriren.pgapp.pgapplication.ui.redemption

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.models.Translation
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.api.bereinvention.BeConfigResp
import com.evriren.pgapp.common.utilities.GsonHolder
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.BackendState
import stubs.backend.Member
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration
import java.util.Base64
import java.util.Date
import java.util.UUID

/**
 * Test helper for the rewards, cashback, T-shirt and history jobs: a member signed in at the
 * backend stand-in with the app's remote settings (the shipped defaults plus the given values),
 * the app's activities started as a notification's deep link starts them, and the screen read back.
 */
object RewardsScreens {
    lateinit var backend: BackendState

    fun signIn(points: Double, settings: String = "{}"): Member {
        val server = Backend.startDefault()
        server.reset()
        backend = server.state()
        val merged = JsonParser.parseString(File("src/main/assets/remote_config.json").readText()).asJsonObject
        JsonParser.parseString(settings).asJsonObject.entrySet().forEach { (k, v) -> merged.add(k, v) }
        // Fetched and activated as the splash screen does before home opens.
        RemoteConfigSettings.fetched(merged.toString())
        val graph = ApiTestGraph()
        val form = mapOf("locale" to "pl-PL", "email" to "anna@example.com", "password" to "secret-pass",
            "first_name" to "Anna", "last_name" to "Nowak", "dependent_birthday" to "2024-03-01", "device_id" to "device-1")
        val signUp = ApiTestGraph.await<SignUpResponse>(graph.repository.signUp(form))
        graph.accountManager.createAccount("anna@example.com", signUp.data!!.token)
        return backend.memberByEmail("anna@example.com")!!.also { it.points = points }
    }

    /** The club's texts for the device's locale, fetched from the backend into the app's store as the splash screen does at the start. */
    fun fetchTexts() {
        val graph = ApiTestGraph()
        val texts = ApiTestGraph.await<Translation>(graph.repository.translations(mapOf("locale" to graph.translationLocale.locale)))
        ApplicationProvider.getApplicationContext<PgApp>().translationManager.putAll(texts.data!!.translations)
    }

    /**
     * The member signed in at the Okta tenant stand-in earlier on this device: its login page's form
     * sent, the code exchanged (PKCE) at its token endpoint, and the tokens kept where the Auth0
     * library keeps them (test input, as signIn's account); [expired]: kept as run out a minute ago.
     */
    fun oktaSession(email: String, password: String, expired: Boolean = false) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val clientId = app.getString(R.string.auth0_client_id)
        val domain = app.getString(R.string.auth0_domain)
        val redirect = "${app.getString(R.string.auth0_scheme)}://$domain/android/${app.packageName}/callback"
        val verifier = UUID.randomUUID().toString() + UUID.randomUUID()
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        fun post(url: String, body: JsonObject): JsonObject = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(url)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).asJsonObject
        val page = "https://$domain/authorize?client_id=$clientId&redirect_uri=${URLEncoder.encode(redirect, "UTF-8")}" +
            "&code_challenge=$challenge&code_challenge_method=S256&state=s1"
        val location = post(page, JsonObject().apply { addProperty("email", email); addProperty("password", password) })["location"].asString
        val tokens = post("https://$domain/oauth/token", JsonObject().apply {
            addProperty("grant_type", "authorization_code"); addProperty("client_id", clientId)
            addProperty("code", Uri.parse(location).getQueryParameter("code")); addProperty("code_verifier", verifier)
            addProperty("redirect_uri", redirect)
        })
        CredentialsManager(AuthenticationAPIClient(Auth0(clientId, domain)), SharedPreferencesStorage(app)).saveCredentials(Credentials(
            tokens["id_token"].asString, tokens["access_token"].asString, tokens["token_type"].asString, tokens["refresh_token"].asString,
            Date(System.currentTimeMillis() + if (expired) -60_000 else tokens["expires_in"].asLong * 1000), tokens["scope"].asString))
    }

    /**
     * HomeActivity opened by the app's deep link (pampersclubplnotif://generic?screentoopen=...),
     * with the intent the splash screen builds for it (HomeActivity.launch).
     */
    fun home(screen: String? = null, vararg extras: Pair<String, String>): HomeActivity = homeController(screen, *extras).get()

    /** [home] with its controller, for a test that pauses and stops it below another activity and brings it back, as Android does. */
    fun homeController(screen: String? = null, vararg extras: Pair<String, String>): ActivityController<HomeActivity> {
        val link = Uri.Builder().scheme("pampersclubplnotif").authority("generic")
        screen?.let { link.appendQueryParameter("screentoopen", it) }
        extras.forEach { (k, v) -> link.appendQueryParameter(k, v) }
        val intent = DeeplinkIntentBuilder().buildIntent(link.build().toString())
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { idle() }
    }

    /** Starts the activity the given one started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
        if (next.component?.className != type.name) throw AssertionError("started ${next.component}")
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    fun idle(times: Int = 40) = MemberSession.idle(times)

    /** Runs the main looper until [done] holds (20 s at most), a screen not there yet counting as not yet. */
    fun waitFor(done: () -> Boolean) = MemberSession.waitFor { runCatching(done).getOrDefault(false) }

    /** Lets the app's background calls answer and the main looper's clock run on until [done] holds (20 s at most). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            idle(2)
        }
    }

    fun fragments(activity: FragmentActivity): List<Fragment> = MemberSession.fragments(activity)

    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
        fragments(activity).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }
            ?: throw AssertionError("no ${T::class.java.simpleName} among ${fragments(activity).map { it.javaClass.simpleName }}")

    /** The member agrees on PayPal's consent page (the stand-in's) that the app's web view shows. */
    fun agreeOnPayPalPage(page: WebView) = com.pg.clubpampers.run.Browser.agreeOnWebViewPage(page)

    fun <T : View> find(view: View, type: Class<T>): T {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            runCatching { return find(view.getChildAt(i), type) }
        }
        throw AssertionError("no ${type.simpleName}")
    }

    /** The texts of the shown views under the given one. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Places an order at the backend stand-in as the catalogue's redeem call sends it (test input); a pack's with its size and a delivery address. */
    fun redeem(rewardId: String, retailerId: String? = null, size: String? = null) {
        val graph = ApiTestGraph()
        graph.remoteConfigs.catalogueConfig = GsonHolder.getGson().fromJson(
            """{"beriBaseURL": "http://localhost:8089", "catalogue": {"isEnabled": true}}""", BeConfigResp::class.java)
        val reward = mutableMapOf<String, Any>("id" to rewardId, "quantity" to 1)
        retailerId?.let { reward["retailerId"] = it }
        val order = mutableMapOf<String, Any>("locale" to "pl-PL", "reward" to reward)
        size?.let {
            reward["size"] = it
            order["user"] = mapOf("firstName" to "Anna", "lastName" to "Nowak", "addressLineOne" to "Polna 5", "city" to "Warszawa", "zip" to "00-950")
        }
        val answer = ApiTestGraph.await<Any>(graph.repository.catalogueRedeem(order, rewardId))
        if (!answer.isSuccessful()) throw AssertionError("order refused: ${answer.apiStatusCode} ${answer.errorResponse?.error?.type}")
    }
}
