package com.evriren.pgapp.api;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.evriren.pgapp.account.AccountFactory;
import com.evriren.pgapp.account.AccountManagerWrapper;
import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.apithrottling.ApiThrottleManager;
import com.evriren.pgapp.api.apithrottling.ApiThrottlingConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider;
import com.evriren.pgapp.api.interceptors.TokenInterceptor_Factory;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.services.PgClient_Factory;
import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.common.EnvironmentResolver;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.locale.EnglishLocaleResolver;
import com.evriren.pgapp.locale.LocaleResolver;
import com.evriren.pgapp.api.apithrottling.ApiThrottlingConfigFirebaseProvider;
import com.evriren.pgapp.api.apithrottling.ApiThrottlingConfiguration;
import com.evriren.pgapp.api.bereinvention.BeConfigResp;
import com.evriren.pgapp.api.bereinvention.Module;
import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigFirebaseProvider;
import com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigFirebaseProvider;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigFirebaseProvider;
import com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigFirebaseProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.firebase.TranslationsProjectIdProvider;
import com.evriren.pgapp.api.models.SSLPinningConfiguration;
import com.evriren.pgapp.api.models.abbyy.AbbyySDKConfiguration;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.evriren.pgapp.translation.translationManager;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import stubs.backend.BackendState;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The data layer joined as the app's graph joins it: the repository over PgClient, the token
 * interceptor, the account manager, the environment and the config providers. The remote settings
 * those providers read (PgFirebaseRemoteConfigs in the app, which needs PgApp) are the fields of
 * RemoteSettings here, defaulting to what an empty remote config gives.
 */
public final class ApiTestGraph {
    /**
     * The Robolectric application of the running test. Each new graph reads it again, so a graph
     * belongs to the test that made it.
     */
    public final Context context = RuntimeEnvironment.getApplication();
    public final EnvironmentResolver resolver = new EnvironmentResolver(context);
    /**
     * The environment config and its region checker share one resolver instance.
     */
    public final EnvironmentConfigImpl environment = new EnvironmentConfigImpl(resolver, new RegionChecker(resolver));
    public final AppPreferences preferences = new AppPreferences(context);
    /**
     * The same instance is handed to every provider, to the token interceptor, to the client and
     * to the repository below.
     */
    public final RemoteSettings remoteConfigs = new RemoteSettings();
    public final AccountManagerWrapper accountManagerWrapper = new AccountManagerWrapper(context);
    /**
     * The manager and its factory share one wrapper, the same way AccountTest builds them.
     */
    public final PgAccountManager accountManager = new PgAccountManager(accountManagerWrapper, new AccountFactory(accountManagerWrapper));
    public final LocaleResolver localeResolver = new LocaleResolver(environment);
    public final TranslationLocaleProvider translationLocale = new TranslationLocaleProvider(
            new translationManager(environment, localeResolver), localeResolver, new EnglishLocaleResolver(environment));
    /**
     * These four providers are built once, and the same instances go to both the interceptor and
     * the repository.
     */
    public final CatalogueBeConfigProvider catalogue = new CatalogueBeConfigProvider(remoteConfigs);
    public final MpfBeConfigProvider mpf = new MpfBeConfigProvider(remoteConfigs);
    public final AlwaysOnScanBeConfigProvider alwaysOnScan = new AlwaysOnScanBeConfigProvider(remoteConfigs);
    public final BaseBeConfigProvider base = new BaseBeConfigProvider(remoteConfigs);
    public final ApiThrottleManager throttle = new ApiThrottleManager(new ApiThrottlingConfigProvider(remoteConfigs));
    /**
     * The generated factory methods are called directly in place of dependency injection.
     */
    public final PgRepository repository = new PgRepository(
            PgClient_Factory.newInstance(context,
                    TokenInterceptor_Factory.newInstance(accountManager, remoteConfigs, environment, translationLocale,
                            catalogue, mpf, alwaysOnScan, base),
                    environment, remoteConfigs),
            remoteConfigs, catalogue, mpf, alwaysOnScan, base, throttle);

    /** A graph over the backend stand-in (started once per JVM), emptied first. */
    public static ApiTestGraph onEmptyBackend() {
        Backend.startDefault().reset();
        return new ApiTestGraph();
    }

    /** What the backend stand-in the graph's calls reach holds now. */
    public BackendState backend() {
        return Backend.startDefault().state();
    }

    /** Signs a member up on the backend stand-in and keeps its account, as sign-in does. */
    public SignUpResponse signUpMember(String email, String dependentBirthday) {
        // Locale, password, names and device id are fixed; only the email and the optional
        // birthday vary between members.
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("locale", "pl-PL");
        form.put("email", email);
        form.put("password", "secret-pass");
        form.put("first_name", "Anna");
        form.put("last_name", "Nowak");
        // With a null birthday the field is left out of the form, not sent empty.
        if (dependentBirthday != null) {
            form.put("dependent_birthday", dependentBirthday);
        }
        form.put("device_id", "device-1");
        ApiResponse<SignUpResponse> signUp = await(repository.signUp(form));
        // The account keeps the token the backend returned, so later repository calls in the test
        // are made as this member.
        accountManager.createAccount(email, signUp.data.getToken());
        repository.reset();
        return signUp.data;
    }

    /** Waits for the call behind the LiveData to answer, running the main looper meanwhile. */
    @SuppressWarnings("unchecked")
    public static <T> ApiResponse<T> await(LiveData liveData) {
        // This is only a cast of awaitValue. The caller's T is not checked against what the
        // LiveData holds, so a wrong type fails where the caller uses the value.
        return (ApiResponse<T>) awaitValue(liveData);
    }

    @SuppressWarnings("unchecked")
    public static <T> T awaitValue(LiveData liveData) {
        // A one-element array, because the lambda can only capture effectively final locals; the
        // observer writes the value into it.
        final Object[] box = new Object[1];
        // observeForever needs no lifecycle owner. The observer is not removed afterwards, so it
        // stays attached after the wait.
        liveData.observeForever(value -> box[0] = value);
        // The wait is capped at 15000 ms; with 10 ms sleeps that allows about 1500 rounds of
        // idling the main looper.
        long end = System.currentTimeMillis() + 15000;
        // A null value counts as no answer yet, so a LiveData that emits null keeps the loop
        // running until the cap.
        while (box[0] == null && System.currentTimeMillis() < end) {
            // Idling runs the tasks pending on the main looper, which is where postValue delivers
            // a value set from a background thread.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        if (box[0] == null) {
            throw new AssertionError("no answer from the backend stand-in");
        }
        return (T) box[0];
    }

    /** The remote config values the providers read; null means not set. */
    public static final class RemoteSettings implements AzureApiTokenProvider, TranslationsProjectIdProvider,
            CatalogueBeConfigFirebaseProvider, MpfBeConfigFirebaseProvider, AlwaysOnScanBeConfigFirebaseProvider,
            BaseBeConfigFirebaseProvider, ApiThrottlingConfigFirebaseProvider {
        /**
         * These three fields are the only values a test can set. Each starts null, and the getters
         * hand it out unchanged.
         */
        public BeConfigResp catalogueConfig;
        public ApiThrottlingConfiguration throttling;
        public String translationsProjectId;

        /**
         * Fixed answers follow: empty token and key strings, no pinning or SDK configuration, and
         * the Azure token switched off.
         */
        @Override public String getAzureApiToken() { return ""; }
        @Override public String getConfigXApiKey() { return ""; }
        @Override public SSLPinningConfiguration getSSLPinningConfiguration() { return null; }
        @Override public AbbyySDKConfiguration getAbbyySdkConfiguration() { return null; }
        @Override public boolean useAzureApiToken() { return false; }
        @Override public String getTranslationsProjectId() { return translationsProjectId; }
        @Override public BeConfigResp getBeConfigResp() { return catalogueConfig; }
        @Override public BeConfigResp getMpfBeConfigResp() { return null; }
        @Override public BeConfigResp getAlwaysOnScanBeConfigResp() { return null; }
        /**
         * A new empty map on each call, so a caller that fills it does not change later answers.
         */
        @Override public Map<Module, BeConfigResp> getBaseBeConfigResp() { return new HashMap<>(); }
        @Override public ApiThrottlingConfiguration getApiThrottlingConfiguration() { return throttling; }
    }
}
