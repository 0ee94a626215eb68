/*
 * Builds the Retrofit-backed PgApis service on an OkHttp client with 60-second timeouts, logging
 * and Chucker network interceptors, and the injected token interceptor. When the remote
 * configuration asks for it, the client also gets certificate pins chosen by their validity dates.
 * getOkHttpBuilder supplies the base client, and getRetrofitBuilder adds the token interceptor and
 * pinning and binds the base URL and the shared Gson converter. pgServices caches the resulting
 * service until reset clears it, while pgServicesWithoutRetry returns a fresh, uncached one each
 * time.
 */
package com.evriren.pgapp.api.services;

import android.content.Context;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.interceptors.TokenInterceptor;
import com.evriren.pgapp.api.models.SSLPinningConfiguration;
import com.evriren.pgapp.api.utilities.DisplayDateUtils;
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.jalvibex.library.Jalvibex;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScoped
public class PgClient {
    /**
     * In seconds, applied separately to connect, read and write.
     */
    static final int TIMEOUT = 60;
    private final Context context;
    private final TokenInterceptor tokenInterceptor;
    /**
     * Lazily built cache, written by pgServices and cleared by reset; the only mutable field.
     */
    private PgApis pgApis;
    private final AzureApiTokenProvider azureApiTokenProvider;
    private final EnvironmentConfig configuration;

    @SuppressWarnings({"unused", "RedundantSuppression"})
    @Inject
    PgClient(
            @ApplicationContext final Context _context,
            final TokenInterceptor _tokenInterceptor,
            final EnvironmentConfig _configuration,
            final AzureApiTokenProvider _azureApiTokenProvider) {
        super();
        context = _context;
        tokenInterceptor = _tokenInterceptor;
        configuration = _configuration;
        azureApiTokenProvider = _azureApiTokenProvider;
    }

    /**
     * Returns each of the two keys whose start and expiry dates bracket the current time. During
     * an overlap both are returned, so either certificate matches; outside both windows the list
     * is empty.
     */
    private ArrayList<String> getSSLKey(final SSLPinningConfiguration sslConfig) {

        final ArrayList<String> keyList = new ArrayList<>();
        final Date currentDate = new Date();
        final Date key1StartDate = DisplayDateUtils.convertStringToDate(sslConfig.getPKStartDate1());
        final Date key1EndDate = DisplayDateUtils.convertStringToDate(sslConfig.getPKExpiryDate1());
        final Date key2StartDate = DisplayDateUtils.convertStringToDate(sslConfig.getPKStartDate2());
        final Date key2EndDate = DisplayDateUtils.convertStringToDate(sslConfig.getPKExpiryDate2());

        if (DisplayDateUtils.isDateInBetween(key1StartDate, key1EndDate, currentDate)) {
            keyList.add(sslConfig.getSSLPK1());
        }

        if (DisplayDateUtils.isDateInBetween(key2StartDate, key2EndDate, currentDate)) {
            keyList.add(sslConfig.getSSLPK2());
        }
        return keyList;
    }

    ChuckerInterceptor getChuckerInterceptor() {
        return new ChuckerInterceptor.Builder(context).build();
    }

    /**
     * In production the Jalvibex wrapper is applied first; the two network interceptors are then
     * added in order, logging before Chucker.
     */
    OkHttpClient.Builder getOkHttpBuilder(final boolean enableRetry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);

        if (configuration.isProduction()) {
            // The wrapped builder must be reassigned; the interceptors below are added to whatever
            // Jalvibex returns.
            builder = Jalvibex.addNetworkLoggingToOkHttpBuilder(builder);
        }

        builder.addNetworkInterceptor(new CustomHttpLoggingInterceptor());
        builder.addNetworkInterceptor(getChuckerInterceptor());
        // With enableRetry false, OkHttp does not silently retry after a connection failure, so
        // the error reaches the caller.
        builder.retryOnConnectionFailure(enableRetry);

        return builder;
    }

    Retrofit getRetrofitBuilder(final boolean enableRetry) {
        final OkHttpClient.Builder builder = getOkHttpBuilder(enableRetry);
        // Added as an application interceptor, so OkHttp runs it once per call, ahead of the
        // network interceptors.
        builder.addInterceptor(tokenInterceptor);
        // Read on every build, so a rebuilt client picks up a changed pinning configuration.
        SSLPinningConfiguration sslPinConfiguration = azureApiTokenProvider.getSSLPinningConfiguration();

        if (sslPinConfiguration != null && Boolean.TRUE.equals(sslPinConfiguration.getEnableSSLPinning())) {
            try {
                ArrayList<String> sslKey = getSSLKey(sslPinConfiguration);
                if (!sslKey.isEmpty()) {
                    final CertificatePinner.Builder pinnerBuilder;
                    pinnerBuilder = new CertificatePinner.Builder();

                    for (String key : sslKey) {
                        if (key != null && !key.trim().isEmpty()) {
                            // Blank keys are skipped; each remaining key becomes a pin of the form
                            // sha256/<key> for the configured host name.
                            pinnerBuilder.add(sslPinConfiguration.getHostName(), String.format("sha256/%s", key));
                        }
                    }

                    builder.certificatePinner(pinnerBuilder.build());
                } else {
                    Logger.warn("NETWORK", "SSL Pinning is enabled but no valid key found. Skipping pinning.");
                }
            } catch (Exception exception) {
                Logger.errorException("NETWORK", exception, "SSL Certificate Pinner error ");
            }
        }

        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.DEFAULT_GSON))
                .build();
    }


    /**
     * Only the first call after construction or reset builds a service, so that call's enableRetry
     * value sticks; later calls return the cached instance whatever flag they pass.
     */
    public PgApis pgServices(final boolean enableRetry) {
        if (pgApis == null) {
            pgApis = getRetrofitBuilder(enableRetry).create(PgApis.class);
        }
        return pgApis;
    }

    /**
     * Builds a new client and service on every call and never touches the cache.
     */
    public PgApis pgServicesWithoutRetry(final boolean enableRetry) {
        return getRetrofitBuilder(enableRetry).create(PgApis.class);
    }

    /**
     * Makes the next pgServices call rebuild, which re-reads the pinning configuration and applies
     * that call's enableRetry argument.
     */
    public void reset() {
        pgApis = null;
    }
}
