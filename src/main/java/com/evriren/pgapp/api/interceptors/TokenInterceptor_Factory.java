/*
 * Builds TokenInterceptor instances for javax.inject wiring by holding one Provider per
 * constructor dependency. On each get() it pulls a value from every provider and hands them to
 * newInstance, which calls the package-private TokenInterceptor constructor; this works only
 * because both classes share a package. create is a static way to build the factory from the same
 * providers. No interceptor is cached, so each get() returns a new instance, and whether its
 * dependencies are shared depends on what each provider returns.
 */
package com.evriren.pgapp.api.interceptors;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.bereinvention.provider.AlwaysOnScanBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.BaseBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.CatalogueBeConfigProvider;
import com.evriren.pgapp.api.bereinvention.provider.MpfBeConfigProvider;
import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.translation.TranslationLocaleProvider;

import javax.inject.Provider;

/**
 * Holding providers instead of values defers resolving every dependency until an interceptor is
 * actually requested.
 */
public final class TokenInterceptor_Factory implements Provider<TokenInterceptor> {

    /**
     * Each field stays unresolved until get(); none is called during construction.
     */
    private final Provider<PgAccountManager> pgAccountManagerProvider;

    private final Provider<AzureApiTokenProvider> azureApiTokenProvider;

    private final Provider<EnvironmentConfig> configurationProvider;

    private final Provider<TranslationLocaleProvider> translationLocaleProvider;

    private final Provider<CatalogueBeConfigProvider> catalogueBeConfigProvider;

    private final Provider<MpfBeConfigProvider> mpfBeConfigProvider;

    private final Provider<AlwaysOnScanBeConfigProvider> alwaysOnScanBeConfigProvider;

    private final Provider<BaseBeConfigProvider> baseBeConfigProvider;

    /**
     * Only stores the eight providers, so building the factory resolves nothing and cannot fail on
     * a dependency.
     */
    public TokenInterceptor_Factory(
            Provider<PgAccountManager> pgAccountManagerProvider,
            Provider<AzureApiTokenProvider> azureApiTokenProvider,
            Provider<EnvironmentConfig> configurationProvider,
            Provider<TranslationLocaleProvider> translationLocaleProvider,
            Provider<CatalogueBeConfigProvider> catalogueBeConfigProvider,
            Provider<MpfBeConfigProvider> mpfBeConfigProvider,
            Provider<AlwaysOnScanBeConfigProvider> alwaysOnScanBeConfigProvider,
            Provider<BaseBeConfigProvider> baseBeConfigProvider) {
        this.pgAccountManagerProvider = pgAccountManagerProvider;
        this.azureApiTokenProvider = azureApiTokenProvider;
        this.configurationProvider = configurationProvider;
        this.translationLocaleProvider = translationLocaleProvider;
        this.catalogueBeConfigProvider = catalogueBeConfigProvider;
        this.mpfBeConfigProvider = mpfBeConfigProvider;
        this.alwaysOnScanBeConfigProvider = alwaysOnScanBeConfigProvider;
        this.baseBeConfigProvider = baseBeConfigProvider;
    }

    /**
     * Resolves all eight providers afresh, in constructor parameter order, on every call, then
     * delegates construction to newInstance.
     */
    @Override
    public TokenInterceptor get() {
        return newInstance(
                pgAccountManagerProvider.get(),
                azureApiTokenProvider.get(),
                configurationProvider.get(),
                translationLocaleProvider.get(),
                catalogueBeConfigProvider.get(),
                mpfBeConfigProvider.get(),
                alwaysOnScanBeConfigProvider.get(),
                baseBeConfigProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same providers in the same order and
     * returning a new factory each time.
     */
    public static TokenInterceptor_Factory create(
            Provider<PgAccountManager> pgAccountManagerProvider,
            Provider<AzureApiTokenProvider> azureApiTokenProvider,
            Provider<EnvironmentConfig> configurationProvider,
            Provider<TranslationLocaleProvider> translationLocaleProvider,
            Provider<CatalogueBeConfigProvider> catalogueBeConfigProvider,
            Provider<MpfBeConfigProvider> mpfBeConfigProvider,
            Provider<AlwaysOnScanBeConfigProvider> alwaysOnScanBeConfigProvider,
            Provider<BaseBeConfigProvider> baseBeConfigProvider) {
        return new TokenInterceptor_Factory(
                pgAccountManagerProvider,
                azureApiTokenProvider,
                configurationProvider,
                translationLocaleProvider,
                catalogueBeConfigProvider,
                mpfBeConfigProvider,
                alwaysOnScanBeConfigProvider,
                baseBeConfigProvider);
    }

    /**
     * Lets callers that already hold resolved dependencies build an interceptor without providers;
     * each argument maps one-to-one, in order, onto the TokenInterceptor constructor.
     */
    public static TokenInterceptor newInstance(
            PgAccountManager pgAccountManager,
            AzureApiTokenProvider azureApiTokenProvider,
            EnvironmentConfig configuration,
            TranslationLocaleProvider translationLocaleProvider,
            CatalogueBeConfigProvider catalogueBeConfigProvider,
            MpfBeConfigProvider mpfBeConfigProvider,
            AlwaysOnScanBeConfigProvider alwaysOnScanBeConfigProvider,
            BaseBeConfigProvider baseBeConfigProvider) {
        return new TokenInterceptor(
                pgAccountManager,
                azureApiTokenProvider,
                configuration,
                translationLocaleProvider,
                catalogueBeConfigProvider,
                mpfBeConfigProvider,
                alwaysOnScanBeConfigProvider,
                baseBeConfigProvider);
    }
}
