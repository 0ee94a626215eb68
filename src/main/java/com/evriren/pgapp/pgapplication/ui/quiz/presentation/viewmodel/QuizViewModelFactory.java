/*
 * Builds QuizViewModel instances from six javax.inject providers. The providers are stored at
 * construction. Each get() call asks every provider for a value, casts it to the type the view
 * model constructor expects and passes the values through newInstance. create and newInstance are
 * static entry points. newInstance builds a view model directly from dependencies that are already
 * resolved, with no providers involved.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.locale.EnglishLocaleResolver;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class QuizViewModelFactory implements Provider {
    /**
     * The providers are raw, so the casts in get() are the only type check: a provider that
     * returns another type fails there with a ClassCastException. Note the pairing: localeProvider
     * supplies the EnglishLocaleResolver and commonProvider supplies the RegionChecker.
     */
    private final Provider repositoryProvider;
    private final Provider translationProvider;
    private final Provider localeProvider;
    private final Provider commonProvider;
    private final Provider analyticsProvider;
    private final Provider preferencesProvider;

    public QuizViewModelFactory(Provider repositoryProvider, Provider translationProvider, Provider localeProvider, Provider commonProvider, Provider analyticsProvider, Provider preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.translationProvider = translationProvider;
        this.localeProvider = localeProvider;
        this.commonProvider = commonProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static equivalent of the constructor, taking the six providers in the same order.
     */
    public static QuizViewModelFactory create(Provider repositoryProvider, Provider translationProvider, Provider localeProvider, Provider commonProvider, Provider analyticsProvider, Provider preferencesProvider) {
        return new QuizViewModelFactory(repositoryProvider, translationProvider, localeProvider, commonProvider, analyticsProvider, preferencesProvider);
    }

    public static QuizViewModel newInstance(PgRepository repository, TranslationLocaleProvider translationLocaleProvider, EnglishLocaleResolver localeResolver, RegionChecker regionChecker, AnalyticsTracker analyticsTracker, AppPreferences appPreferences) {
        return new QuizViewModel(repository, translationLocaleProvider, localeResolver, regionChecker, analyticsTracker, appPreferences);
    }

    @Override
    public QuizViewModel get() {
        // Every call builds a new QuizViewModel and queries each provider again. The arguments
        // must follow the constructor order: repository, translation locale provider, locale
        // resolver, region checker, analytics tracker, preferences.
        return QuizViewModelFactory.newInstance((PgRepository) this.repositoryProvider.get(), (TranslationLocaleProvider) this.translationProvider.get(), (EnglishLocaleResolver) this.localeProvider.get(), (RegionChecker) this.commonProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (AppPreferences) this.preferencesProvider.get());
    }
}
