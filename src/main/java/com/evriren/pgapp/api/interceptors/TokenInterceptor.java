/*
 * Adds authentication and context headers to each outgoing OkHttp request and forwards it down the
 * chain. intercept gets the endpoint and module for the request through EndpointUtils and copies
 * the request into one builder. It then runs the header helpers in a fixed order: subscription
 * key, user and OCR tokens, program code and locale, config X-API-Key, then the beri flag. Every
 * value is read from the injected providers at call time, so account or configuration changes
 * apply to the next request. Helpers append with addHeader, and only the paths guarded by
 * shouldAddApiToken and shouldAddOcrKey look at headers already on the original request.
 */
package com.evriren.pgapp.api.interceptors;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.bereinvention.Module;
import com.evriren.pgapp.api.bereinvention.annotation.EndpointUtils;
import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.models.abbyy.AbbyySDKConfiguration;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.translation.TranslationLocaleProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    public static final String AZURE_API_TOKEN_HEADER_KEY = "Ocp-Apim-Subscription-Key";

    static final String TOKEN_HEADER = "authorization";
    static final String BE_REINVENTION_HEADER = "beri";
    static final String X_API_KEY_HEADER = "X-API-Key";

    private final PgAccountManager pgAccountManager;
    private final AzureApiTokenProvider azureApiTokenProvider;
    private final EnvironmentConfig configuration;
    private final TranslationLocaleProvider translationLocaleProvider;
    private final CatalogueBeConfigProvider catalogueBeConfigProvider;
    private final MpfBeConfigProvider mpfBeConfigProvider;
    private final AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider;
    private final BaseBeConfigProvider baseBeConfigProvider;

    @Inject
    TokenInterceptor(
            PgAccountManager pgAccountManager,
            AzureApiTokenProvider azureApiTokenProvider,
            EnvironmentConfig configuration,
            TranslationLocaleProvider translationLocaleProvider,
            CatalogueBeConfigProvider catalogueBeConfigProvider,
            MpfBeConfigProvider mpfBeConfigProvider,
            AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider,
            BaseBeConfigProvider baseBeConfigProvider) {
        this.pgAccountManager = pgAccountManager;
        this.azureApiTokenProvider = azureApiTokenProvider;
        this.configuration = configuration;
        this.translationLocaleProvider = translationLocaleProvider;
        this.catalogueBeConfigProvider = catalogueBeConfigProvider;
        this.mpfBeConfigProvider = mpfBeConfigProvider;
        this.alwaysOnScanBeConfigProvider = alwaysOnScanBeConfigProvider;
        this.baseBeConfigProvider = baseBeConfigProvider;
    }

    /**
     * Chooses the key source by module: MPF, CATALOGUE and ALWAYS_ON_SCAN each have a dedicated
     * provider, and any other module is resolved through
     * baseBeConfigProvider.getConfigWrapper(module). A null module would throw
     * NullPointerException at the switch, but the shown caller only reaches here when the endpoint
     * is non-null.
     */
    private String getModuleSubscriptionKey(Module module) {
        switch(module) {
            case MPF: return mpfBeConfigProvider.getSubscriptionKey();
            case CATALOGUE: return catalogueBeConfigProvider.getSubscriptionKey();
            case ALWAYS_ON_SCAN: return alwaysOnScanBeConfigProvider.getSubscriptionKey();
            default: return baseBeConfigProvider.getConfigWrapper(module).getSubscriptionKey();
        }
    }

    /**
     * True when the original request has no subscription-key header, so a key the caller set
     * explicitly is not added a second time in the fallback branch.
     */
    private boolean shouldAddApiToken(Request request) {
        if(request.header(AZURE_API_TOKEN_HEADER_KEY) == null ) {
            return true;
        }
        return false;
    }

    /**
     * Same check for ocr-subscription-key, used in both OCR branches of addTokenHeader.
     */
    private boolean shouldAddOcrKey(Request request) {
        if(request.header("ocr-subscription-key") == null ) {
            return true;
        }
        return false;
    }

    /**
     * Checked in order: with a non-null endpoint and a non-empty module key, that key is added
     * even if the request already has one. Otherwise the global Azure token is added only when it
     * is enabled, non-empty and not already present. Example: endpoint null, useAzureApiToken
     * true, token set and header absent gives the global token.
     */
    void addAzureApiTokenToHeader(Request.Builder requestBuilder, String endPoint, Module module, Request request) {
        if (endPoint != null && !StringUtils.isNullOrEmpty(getModuleSubscriptionKey(module))) {
            requestBuilder.addHeader(AZURE_API_TOKEN_HEADER_KEY, getModuleSubscriptionKey(module));
        } else if (azureApiTokenProvider.useAzureApiToken() &&
                !StringUtils.isNullOrEmpty(azureApiTokenProvider.getAzureApiToken()) &&
                shouldAddApiToken(request)) {
            requestBuilder.addHeader(AZURE_API_TOKEN_HEADER_KEY, azureApiTokenProvider.getAzureApiToken());
        }
    }

    /**
     * Only CATALOGUE and ALWAYS_ON_SCAN can get beri: true, each when its own provider reports its
     * own config section enabled; MPF, other modules and null get nothing.
     */
    void addBEReInventionFlag(Request.Builder requestBuilder, Module module) {
        if(module == Module.CATALOGUE) {
            if(catalogueBeConfigProvider.isEnabled(catalogueBeConfigProvider.getBeConfig().getCatalogue())) {
                requestBuilder.addHeader(BE_REINVENTION_HEADER, "true");
            }
        }
        else if(module == Module.ALWAYS_ON_SCAN) {
            if(alwaysOnScanBeConfigProvider.isEnabled(alwaysOnScanBeConfigProvider.getBeConfig().getAlwaysOnScan())) {
                requestBuilder.addHeader(BE_REINVENTION_HEADER, "true");
            }
        }
    }

    /**
     * Added whenever the provider's config X-API-Key is non-empty, without checking the original
     * request.
     */
    void addConfigXApiKey(Request.Builder requestBuilder) {
        if(!StringUtils.isNullOrEmpty(azureApiTokenProvider.getConfigXApiKey())) {
            requestBuilder.addHeader(X_API_KEY_HEADER, azureApiTokenProvider.getConfigXApiKey());
        }
    }

    /**
     * Both headers are always added; OkHttp's addHeader rejects null values, so the country code
     * and locale must be non-null.
     */
    void addProgramCodeHeader(Request.Builder requestBuilder) {
        requestBuilder.addHeader("programCode", configuration.getDefaultCountryCode());
        requestBuilder.addHeader("locale", translationLocaleProvider.getLocale());
    }

    /**
     * Signed-in users with a non-empty token get it as both authorization and ocr-authorization;
     * guests get neither.
     */
    void addTokenHeader(Request.Builder requestBuilder, Request request) {
        if (!pgAccountManager.isGuest()) {
            if (!StringUtils.isNullOrEmpty(pgAccountManager.getUserToken())) {
                requestBuilder.addHeader(TOKEN_HEADER, pgAccountManager.getUserToken());
                requestBuilder.addHeader("ocr-authorization", pgAccountManager.getUserToken());
            }
        }

        // showHorizontalScan selects the standard or the horizontal OCR server config. Its key is
        // added only if that config exists, the key is non-empty and the request lacks
        // ocr-subscription-key. Example: showHorizontalScan false with no standard config adds
        // nothing, even if a horizontal key exists.
        AbbyySDKConfiguration abbyySdkConfiguration = azureApiTokenProvider.getAbbyySdkConfiguration();
        if (abbyySdkConfiguration != null ) {
            if (abbyySdkConfiguration.getOcrServerConfig() != null &&
                    !abbyySdkConfiguration.getShowHorizontalScan() &&
                    !StringUtils.isNullOrEmpty(abbyySdkConfiguration.getOcrServerConfig().getSubscriptionKey()) &&
                    shouldAddOcrKey(request)) {
                requestBuilder.addHeader("ocr-subscription-key", abbyySdkConfiguration.getOcrServerConfig().getSubscriptionKey());
            } else if (abbyySdkConfiguration.getOcrServerConfigHorizontal() != null &&
                    abbyySdkConfiguration.getShowHorizontalScan() &&
                    !StringUtils.isNullOrEmpty(abbyySdkConfiguration.getOcrServerConfigHorizontal().getSubscriptionKey()) &&
                    shouldAddOcrKey(request)) {
                requestBuilder.addHeader("ocr-subscription-key", abbyySdkConfiguration.getOcrServerConfigHorizontal().getSubscriptionKey());
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each helper reads the unmodified chain.request(), while all writes go into the single
        // builder created below.
        String endpoint = EndpointUtils.INSTANCE.getEndpointFromInvocation(chain.request());
        Module module = EndpointUtils.INSTANCE.getModuleFromInvocation(chain.request());

        Request.Builder requestBuilder = chain.request().newBuilder();

        addAzureApiTokenToHeader(requestBuilder, endpoint, module, chain.request());
        addTokenHeader(requestBuilder, chain.request());
        addProgramCodeHeader(requestBuilder);
        addConfigXApiKey(requestBuilder);
        addBEReInventionFlag(requestBuilder, module);

        // Only the rebuilt request proceeds, and its response is returned unchanged.
        return chain.proceed(requestBuilder.build());
    }
}
