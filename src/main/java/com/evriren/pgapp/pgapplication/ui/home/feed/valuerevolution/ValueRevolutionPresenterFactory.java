/*
 * Produces ValueRevolutionPresenter objects on demand from eight javax.inject Providers held in
 * final fields. Each get() call asks every provider for one object, casts it to the matching
 * constructor parameter, and passes the eight values in a fixed order to newInstance, which
 * constructs a fresh presenter. newInstance can also be called directly when the dependencies are
 * already at hand, bypassing the providers entirely. create is equivalent to the public
 * constructor.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBalanceProvider;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs.ScanSuccessConfigProvider;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;

import javax.inject.Provider;

public final class ValueRevolutionPresenterFactory implements Provider {

    /**
     * Field names differ from the types they supply: uiProvider yields the SplashState,
     * cashbackProvider the CashBackBalanceProvider, cashbackConfigProvider the
     * CashBackConfigLoader, valueTestGroupProvider the ValueTestGroupResolver, and feedProvider
     * the HomeFeedConfigReader.
     */
    private final Provider translationStoreProvider;
    private final Provider cashbackProvider;
    private final Provider cashbackConfigProvider;
    private final Provider valueTestGroupProvider;
    private final Provider uiProvider;
    private final Provider scanSuccessConfigProvider;
    /**
     * A ValueRevolutionCacheHelperFactory fits here, since its get() returns a
     * ValueRevolutionCacheHelper. In that case every presenter built also receives a newly built
     * cache helper.
     */
    private final Provider cacheHelperProvider;
    private final Provider feedProvider;

    public ValueRevolutionPresenterFactory(Provider translationStoreProvider, Provider cashbackProvider,
        Provider cashbackConfigProvider, Provider valueTestGroupProvider,
        Provider uiProvider, Provider scanSuccessConfigProvider,
        Provider cacheHelperProvider, Provider feedProvider) {
        this.translationStoreProvider = translationStoreProvider;
        this.cashbackProvider = cashbackProvider;
        this.cashbackConfigProvider = cashbackConfigProvider;
        this.valueTestGroupProvider = valueTestGroupProvider;
        this.uiProvider = uiProvider;
        this.scanSuccessConfigProvider = scanSuccessConfigProvider;
        this.cacheHelperProvider = cacheHelperProvider;
        this.feedProvider = feedProvider;
    }

    public static ValueRevolutionPresenterFactory create(Provider translationStoreProvider, Provider cashbackProvider,
        Provider cashbackConfigProvider, Provider valueTestGroupProvider,
        Provider uiProvider, Provider scanSuccessConfigProvider,
        Provider cacheHelperProvider, Provider feedProvider) {
        return new ValueRevolutionPresenterFactory(translationStoreProvider, cashbackProvider, cashbackConfigProvider, valueTestGroupProvider, uiProvider, scanSuccessConfigProvider, cacheHelperProvider, feedProvider);
    }

    public static ValueRevolutionPresenter newInstance(TranslationStore translationStore, CashBackBalanceProvider cashBackBalanceProvider, CashBackConfigLoader cashBackConfigLoader, ValueTestGroupResolver valueTestGroupResolver, SplashState splashState, ScanSuccessConfigProvider scanSuccessConfigProvider, ValueRevolutionCacheHelper valueRevolutionCacheHelper, HomeFeedConfigReader homeFeedConfigReader) {
        return new ValueRevolutionPresenter(translationStore, cashBackBalanceProvider, cashBackConfigLoader, valueTestGroupResolver, splashState, scanSuccessConfigProvider, valueRevolutionCacheHelper, homeFeedConfigReader);
    }

    /**
     * Calls each provider exactly once per presenter. The argument order must match newInstance's
     * parameter order, and the raw casts throw ClassCastException if any provider returns a
     * different type.
     */
    @Override
    public ValueRevolutionPresenter get() {
        return newInstance((TranslationStore) this.translationStoreProvider.get(),
            (CashBackBalanceProvider) this.cashbackProvider.get(),
            (CashBackConfigLoader) this.cashbackConfigProvider.get(),
            (ValueTestGroupResolver) this.valueTestGroupProvider.get(),
            (SplashState) this.uiProvider.get(),
            (ScanSuccessConfigProvider) this.scanSuccessConfigProvider.get(),
            (ValueRevolutionCacheHelper) this.cacheHelperProvider.get(),
            (HomeFeedConfigReader) this.feedProvider.get());
    }
}
