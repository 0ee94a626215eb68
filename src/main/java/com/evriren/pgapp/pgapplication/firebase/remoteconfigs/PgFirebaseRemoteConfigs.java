/*
 * Wraps one FirebaseRemoteConfig instance. loadDefaultConfigs loads defaults, and
 * forceFetchConfigs or fetchConfigsIfExpired fetch new values; each returns its own LiveData that
 * receives a RemoteConfigResult when its asynchronous Task chain ends. A fetch reports only after
 * activate has also run, and a successful activation then requests the Firebase installation
 * token, stores it in instanceId and hands it to JalvibexManager. Every getter first passes its
 * key through resolveKey, which prefers region- and environment-specific variants over the plain
 * key. The provider interface methods parse JSON strings from those keys into config objects and
 * give null or a default object when parsing throws.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
import com.evriren.pgapp.common.CountryEnvironment;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class PgFirebaseRemoteConfigs implements
        AzureApiTokenProvider,
        TranslationsProjectIdProvider,
        CatalogueBeConfigFirebaseProvider,
        MpfBeConfigFirebaseProvider,
        AlwaysOnScanBeConfigFirebaseProvider,
        BaseBeConfigFirebaseProvider,
        ApiThrottlingConfigFirebaseProvider {

    private static final String TAG = PgFirebaseRemoteConfigs.class.getSimpleName();
    /**
     * Gives the current CountryEnvironment, whose name supplies the region and environment parts
     * used by resolveKey.
     */
    private final EnvironmentConfig regionEnvironment;
    private final RemoteConfigDefaults userSettings;
    private final JalvibexManager jalvibexHelper;

    /**
     * Holds the installation token from Firebase Installations. It is null until an activation
     * succeeds and the token request completes, and each later successful activation replaces it.
     */
    private String instanceId;
    /**
     * Taken once from RemoteConfigInstanceProvider in the constructor; every fetch, activate and
     * read call goes through this instance.
     */
    private FirebaseRemoteConfig remoteConfig;

    @Inject
    public PgFirebaseRemoteConfigs(EnvironmentConfig regionEnvironment, RemoteConfigDefaults userSettings, RemoteConfigInstanceProvider remoteConfigInstanceProvider, JalvibexManager jalvibexHelper) {
        this.regionEnvironment = regionEnvironment;
        this.jalvibexHelper = jalvibexHelper;
        this.userSettings = userSettings;
        this.remoteConfig = remoteConfigInstanceProvider.getRemoteConfig();
    }

    //<editor-fold desc="Defaults and fetch">
    public LiveData<RemoteConfigResult> loadDefaultConfigs() {
        // Each call creates a fresh LiveData, which has no value until one of the setDefaultsAsync
        // listeners posts a result.
        MutableLiveData<RemoteConfigResult> defaultConfigsLiveData = new MutableLiveData<>();
        setDefaultConfigs(defaultConfigsLiveData);
        return defaultConfigsLiveData;
    }

    private void setDefaultConfigs(MutableLiveData<RemoteConfigResult> defaultConfigsLiveData) {
        final Task<Void> setDefaults = remoteConfig.setDefaultsAsync(userSettings.getDefaults());
        // A complete listener runs for every outcome. On failure or cancellation, a failed result
        // is posted from here and again from the failure or cancel listener, so observers can see
        // two failed results for one call.
        setDefaults.addOnCompleteListener(setDefaultsTask -> onSetDefaultsComplete(defaultConfigsLiveData, setDefaultsTask));
        setDefaults.addOnFailureListener(e -> onSetDefaultsFailure(defaultConfigsLiveData, e));
        setDefaults.addOnCanceledListener(() -> onSetDefaultsCancelled(setDefaults, defaultConfigsLiveData));
    }

    private void onSetDefaultsComplete(MutableLiveData<RemoteConfigResult> defaultConfigs, Task<Void> task) {
        RemoteConfigResult setDefaultResult;
        if (task.isSuccessful()) {
            setDefaultResult = successResult();
            Logger.debug(TAG, "Firebase Remote config set default configs succeeded");
        } else {
            // taskException substitutes an IllegalStateException when the task has none, so an
            // unsuccessful result always carries an exception.
            setDefaultResult = failedResult(taskException(task,
                    "Setting defaults was not successful but there was no exception either"));
            Logger.warnException(TAG, setDefaultResult.getException(),
                    "Firebase Remote config set default configs failed");
        }
        // postValue can be called from any thread and delivers the result to observers on the main
        // thread.
        defaultConfigs.postValue(setDefaultResult);
    }

    private void onSetDefaultsFailure(MutableLiveData<RemoteConfigResult> defaultConfigs, Exception e) {
        RemoteConfigResult setDefaultResult = failedResult(e);
        Logger.warnException(TAG, setDefaultResult.getException(),
                "setDefaultConfigs: addOnFailureListener");
        defaultConfigs.postValue(setDefaultResult);
    }

    private void onSetDefaultsCancelled(Task<Void> setDefaults, MutableLiveData<RemoteConfigResult> defaultConfigs) {
        defaultConfigs.postValue(failedResult(
                taskException(setDefaults, "Firebase remote config setDefaultConfigs cancelled")));
    }

    public LiveData<RemoteConfigResult> forceFetchConfigs() {
        return fetchConfigs(true);
    }

    public LiveData<RemoteConfigResult> fetchConfigsIfExpired() {
        return fetchConfigs(false);
    }

    private LiveData<RemoteConfigResult> fetchConfigs(boolean forceFetch) {
        final MutableLiveData<RemoteConfigResult> fetchConfigs = new MutableLiveData<>();
        // An expiration of zero accepts no cached values, so the fetch goes to the server. If
        // Firebase throttles it, the fetch fails and RemoteConfigResult.isThrottled reports that.
        long expirationInSeconds = 0;
        long lastFetchInMs = remoteConfig.getInfo().getFetchTimeMillis();
        // A fetch time of 0 means nothing has been fetched yet, so the first call always uses 0.
        // For example, with an earlier fetch and forceFetch false the expiration is 3600, so
        // values younger than one hour are reused without a network call. forceFetchConfigs always
        // passes 0.
        if (lastFetchInMs != 0 && !forceFetch) {
            expirationInSeconds = 3600;
        }
        Task<Void> fetch = remoteConfig.fetch(expirationInSeconds);
        // A successful fetch posts nothing itself; it chains into activate, and the LiveData gets
        // its value only after activation ends. A failed fetch posts here and may post again from
        // the failure or cancel listener.
        fetch.addOnCompleteListener(task -> {
            onFetchComplete(fetchConfigs, task);
        });
        fetch.addOnFailureListener(e -> onFetchFailure(fetchConfigs, e));
        fetch.addOnCanceledListener(() -> onFetchCancelled(fetch, fetchConfigs));

        return fetchConfigs;
    }

    private void onFetchComplete(MutableLiveData<RemoteConfigResult> fetchConfigs, Task<Void> task) {
        if (task.isSuccessful()) {
            Logger.debug(TAG, "Firebase Remote config Fetch Succeeded");
            fetchAndActivate(fetchConfigs);
        } else {
            RemoteConfigResult fetchResult = failedResult(
                    taskException(task, "Fetch was not successful but there was no exception either"));
            Logger.warnException(TAG, fetchResult.getException(),
                    "Firebase Remote config Fetch failed");
            fetchConfigs.postValue(fetchResult);
        }
    }

    private void onFetchFailure(MutableLiveData<RemoteConfigResult> fetchConfigs, Exception e) {
        RemoteConfigResult fetchResult = failedResult(e);
        Logger.warnException(TAG, fetchResult.getException(),
                "Firebase Remote config Fetch failed: addOnFailureListener");
        fetchConfigs.postValue(fetchResult);
    }

    private void onFetchCancelled(Task<Void> fetch, MutableLiveData<RemoteConfigResult> fetchConfigs) {
        fetchConfigs.postValue(failedResult(
                taskException(fetch, "Firebase remote config fetch cancelled")));
    }

    private void fetchAndActivate(MutableLiveData<RemoteConfigResult> fetchConfigs) {
        // activate makes the fetched values the ones the getters read; until it succeeds, reads
        // keep returning the previously active values or defaults.
        final Task<Boolean> activate = remoteConfig.activate();
        activate.addOnCompleteListener(activateTask -> onActivateComplete(fetchConfigs, activateTask));
        activate.addOnFailureListener(e -> onActivateFailure(fetchConfigs, e));
        activate.addOnCanceledListener(() -> onActivateCancelled(activate, fetchConfigs));
    }

    private void onActivateComplete(MutableLiveData<RemoteConfigResult> fetchConfigs, Task<Boolean> activate) {
        RemoteConfigResult activateResult;
        if (activate.isSuccessful()) {
            // The token request starts before the success result is posted but finishes
            // asynchronously. Observers reacting to this success can therefore still get null or
            // an older token from getInstanceId.
            retrieveInstanceId();
            activateResult = successResult();
            Logger.debug(TAG, "Firebase Remote config Activate Succeeded");
        } else {
            activateResult = failedResult(
                    taskException(activate, "Activate was not successful but there was no exception either"));
            Logger.warnException(TAG, activateResult.getException(),
                    "Firebase Remote config Activate failed");
        }
        fetchConfigs.postValue(activateResult);
    }

    private void onActivateFailure(MutableLiveData<RemoteConfigResult> fetchConfigs, Exception e) {
        RemoteConfigResult activateResult = failedResult(e);
        Logger.warnException(TAG, activateResult.getException(),
                "activateConfigs: addOnFailureListener");
        fetchConfigs.postValue(activateResult);
    }

    private void onActivateCancelled(Task<Boolean> activate, MutableLiveData<RemoteConfigResult> fetchConfigs) {
        fetchConfigs.postValue(failedResult(
                taskException(activate, "Firebase remote config activateConfig cancelled")));
    }

    private RemoteConfigResult failedResult(Exception e) {
        RemoteConfigResult failedResult = new RemoteConfigResult();
        failedResult.setSuccessful(false);
        failedResult.setException(e);
        return failedResult;
    }

    private RemoteConfigResult successResult() {
        RemoteConfigResult successResult = new RemoteConfigResult();
        successResult.setSuccessful(true);
        return successResult;
    }

    /**
     * Returns the task's own exception when it has one, or else a new IllegalStateException with
     * the given message.
     */
    private Exception taskException(Task<?> task, String message) {
        Exception exception = task.getException();

        if (exception == null) {
            exception = new IllegalStateException(message);
        }
        return exception;
    }
    //</editor-fold>

    //<editor-fold desc="Access to keys and values">
    String resolveKey(String key) {

        // Tries up to seven candidate keys built by RemoteConfigKeys, in a fixed order, and
        // returns the first whose string value is non-empty. If none has a value, the plain key is
        // returned unchanged, so reads fall back to its own value or the Firebase default.
        CountryEnvironment countryEnvironment = regionEnvironment.getEnvironment();
        // The environment name is lowercased and split on underscores: region takes the part
        // before the first underscore and environment the part after it. For example, a name
        // "AB_CD" gives "ab" and "cd". The name must contain an underscore, or the index 1 access
        // throws ArrayIndexOutOfBoundsException.
        String region = countryEnvironment.toString().toLowerCase().split("_")[0];
        String environment = countryEnvironment.toString().toLowerCase().split("_")[1];
        // This is logged on every getter call, because each typed getter resolves its key afresh.
        Logger.debug(TAG, "PgFirebaseRemoteConfigs#findKey, region and environment: "+
                countryEnvironment.toString() + " key: " + key);
        // Each candidate is built twice, once for the check and once for the return. The branch
        // order sets priority, so moving a branch changes which variant wins when several hold
        // values.
        if (hasValue(RemoteConfigKeys.prefixKeyWithCountryAndroid(key, region, environment))) {
            return RemoteConfigKeys.prefixKeyWithCountryAndroid(key, region, environment);
        }

        if (hasValue(RemoteConfigKeys.prefixKeyWithCountryAndRegion(key, region, environment))) {
            return RemoteConfigKeys.prefixKeyWithCountryAndRegion(key, region, environment);
        }

        if (hasValue(RemoteConfigKeys.androidKeyWithPrefix(key, region))) {
            return RemoteConfigKeys.androidKeyWithPrefix(key, region);
        }

        if (hasValue(RemoteConfigKeys.androidKeyWithCountry(key, environment))) {
            return RemoteConfigKeys.androidKeyWithCountry(key, environment);
        }
        if (hasValue(RemoteConfigKeys.prefixKeyWithRegion(key, region))) {
            return RemoteConfigKeys.prefixKeyWithRegion(key, region);
        }
        if (hasValue(RemoteConfigKeys.androidKey(key))) {
            return RemoteConfigKeys.androidKey(key) ;
        }
        if (hasValue(RemoteConfigKeys.prefixKeyWithCountry(key, environment))) {
            return RemoteConfigKeys.prefixKeyWithCountry(key, environment);
        }

        return key;
    }

    private boolean hasValue(String key) {
        // A key whose string value is null or empty counts as absent, and resolution moves on to
        // the next candidate.
        return !StringUtils.isNullOrEmpty(remoteConfig.getString(key));
    }

    public boolean isEnabled(String key) {
        // A key with no value anywhere reads as false, since that is the Firebase default for
        // booleans.
        return remoteConfig.getBoolean(resolveKey(key));
    }

    public int getIntValue(String key){
        // The narrowing cast keeps only the low 32 bits, so a stored 4294967297 becomes 1 and
        // 2147483648 becomes -2147483648. Use getLongValue for values outside the int range.
        return (int)remoteConfig.getLong(resolveKey(key));
    }

    public long getLongValue(String key) {
        return remoteConfig.getLong(resolveKey(key));
    }

    public String getStringValue(String key) {
        return remoteConfig.getString(resolveKey(key));
    }

    // Callers read the same values under these names.
    public String getConfigString(String key) {
        return getStringValue(key);
    }

    public String getString(String key) {
        return getStringValue(key);
    }

    public boolean getBoolean(String key) {
        return isEnabled(key);
    }

    public long getLong(String key) {
        return getLongValue(key);
    }

    /**
     * get a value from firebase remote config in its object representation if the key doesn't exist null is returned
     *
     * @param key the key to retrieve from firebase remote config
     * @return the Object representation of a value of a firebase remote config key, and null if the key doesn't exist
     */
    public Object getObjectValue(String key) {
        try {
            // This uses the shared Gson from GsonHolder. Any exception from reading or parsing,
            // such as malformed JSON, is swallowed and gives null.
            String value = getStringValue(key);
            return GsonHolder.getGson().fromJson(value, Object.class);
        } catch (Exception e) {
            return null;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Instance Id of the Firebase Installation">

    private void retrieveInstanceId() {
        // getToken(false) asks for the current installation token without forcing a refresh.
        Task<InstallationTokenResult> instanceId = FirebaseInstallations
                .getInstance().getToken(false);

        // Only the complete listener stores the token; the static failure and cancel listeners
        // just log, so a failed request leaves the previous instanceId in place.
        instanceId.addOnCompleteListener(this::onInstanceIdComplete);
        instanceId.addOnFailureListener(PgFirebaseRemoteConfigs::onInstanceIdFailure);
        instanceId.addOnCanceledListener(PgFirebaseRemoteConfigs::onInstanceIdCancelled);
    }

    private void onInstanceIdComplete(Task<InstallationTokenResult> task) {
        // This guards against a successful task that has no result before the token is read.
        if (task.isSuccessful() && task.getResult() != null) {
            instanceId = task.getResult().getToken();
            // Each newly obtained token is passed on to JalvibexManager as well.
            jalvibexHelper.setFirebaseInstanceId(instanceId);
            Logger.debug(TAG, "FirebaseInstanceId retrieved");
        } else {
            Logger.warn(TAG, "failed to get FirebaseInstanceId");
        }
    }

    private static void onInstanceIdFailure(Exception exception) {
        Logger.warnException(TAG, exception, "failed to get FirebaseInstanceId: addOnFailureListener");
    }

    private static void onInstanceIdCancelled() {
        Logger.warnException(TAG, new Exception("addOnCanceledListener getInstanceId"), "cancelled to get FirebaseInstanceId: addOnCanceledListener");
    }

    public String getInstanceId() {
        return instanceId;
    }
    //</editor-fold>

    @Override
    public AbbyySDKConfiguration getAbbyySdkConfiguration() {
        try {
            // When reading or parsing throws, a default AbbyySDKConfiguration is returned, whereas
            // the other JSON-backed getters here return null.
            String configString = getStringValue("abbyySDKConfiguration");

            return GsonHolder.getGson().fromJson(configString, AbbyySDKConfiguration.class);
        } catch (Exception e) {
            Logger.errorException("PnG", e, "returning new instance of Abbyy SDK configuration as exception occurred");

            return new AbbyySDKConfiguration();
        }
    }

    @Override
    public String getAzureApiToken() {
       return getStringValue("configAzureAPIToken");
    }

    @Override
    public boolean useAzureApiToken() {
        return isEnabled("useConfigAzureAPIToken");
    }

    @Override
    public BeConfigResp getBeConfigResp() {
        try {
            // This returns null when parsing throws, so callers of this and the two sibling
            // BeConfigResp getters must handle a null result.
            String BeConfigRespConfigString = getStringValue("backendReInventionFeature");
            return GsonHolder.getGson().fromJson(BeConfigRespConfigString, BeConfigResp.class);
        } catch (Exception e) {
            Logger.errorException("PnG", e, "returning new instance of Be config exception occurred");
            return null;
        }
    }

    @Override
    public BeConfigResp getMpfBeConfigResp() {
        try {
            String BeConfigRespConfigString = getStringValue("backendReInventionMpf");
            return GsonHolder.getGson().fromJson(BeConfigRespConfigString, BeConfigResp.class);
        } catch (Exception e) {
            Logger.errorException("PnG", e, "returning new instance of Be config exception occurred");
            return null;
        }
    }

    @Override
    public BeConfigResp getAlwaysOnScanBeConfigResp() {
        try {
            String BeConfigRespConfigString = getStringValue("backendReInventionAlwaysOnScan");
            return GsonHolder.getGson().fromJson(BeConfigRespConfigString, BeConfigResp.class);
        } catch (Exception e) {
            Logger.errorException("PnG", e, "returning new instance of Be config exception occurred");
            return null;
        }
    }

    @Override
    public Map<Module, BeConfigResp> getBaseBeConfigResp() {
        try {
            // The value is expected to be a JSON array of BeConfigResp objects, and each entry is
            // keyed by its module name matched to a Module constant.
            Map<Module, BeConfigResp> modules = new HashMap<>();
            String configString = getStringValue("backendReInventionBase");

            Type listType = new TypeToken<List<BeConfigResp>>() {}.getType();
            // This list is parsed with a plain Gson instance rather than the GsonHolder one, so
            // settings held there do not apply here.
            List<BeConfigResp> beConfigList = new Gson().fromJson(configString, listType);

            for (BeConfigResp resp : beConfigList) {
                try {
                    // Locale.ROOT keeps the uppercasing independent of the device language. An
                    // unknown name throws IllegalArgumentException and skips only that entry,
                    // while a repeated module replaces the earlier entry in the map.
                    Module moduleEnum = Module.valueOf(resp.getModule().toUpperCase(Locale.ROOT));
                    modules.put(moduleEnum, resp);
                } catch (IllegalArgumentException e) {
                    Logger.warn("ConfigString", "Skipping unknown module: " + resp.getModule());
                }
            }
            return modules;

        } catch (Exception e) {
            // Any other exception ends up here and discards the whole map, returning null. This
            // includes a NullPointerException from an entry with a null module name.
            Logger.error("PnG", "Error retrieving config", e);
            return null;
        }
    }

    @Override
    public String getTranslationsProjectId() {
        return getStringValue("translationsProjectId");

    }

    @Override
    public SSLPinningConfiguration getSSLPinningConfiguration() {
        try {
            String configString = getStringValue("SSLPinningConfig");

            // This returns null when reading or parsing throws, unlike getAbbyySdkConfiguration,
            // which falls back to a default object.
            return GsonHolder.getGson().fromJson(configString, SSLPinningConfiguration.class);
        } catch (Exception e) {
            Logger.errorException("PnG", e, "returning new instance of Abbyy SDK configuration as exception occurred");

            return null;
        }
    }

    @Override
    public ApiThrottlingConfiguration getApiThrottlingConfiguration() {

        try {
            String configString = getStringValue("apiThrottlingConfiguration");

            return GsonHolder.getGson().fromJson(configString, ApiThrottlingConfiguration.class);

        } catch (Exception e) {
            Logger.errorException("PnG", e, "returning new instance of Be config exception occurred");
            return null;
        }
    }

    @Override
    public String getConfigXApiKey() {
         // This key also goes through resolveKey, so region and environment variants of
         // android_configXApiKey take precedence when they hold values.
         return getStringValue("android_configXApiKey");
    }
}
