/*
 * Holds the five collaborators the in-menu value advertising screen needs, so they can be injected
 * as one object: repository, analytics tracker, locale resolver, menu helper and club details
 * presenter. The injected constructor stores each one unchanged, and the getters hand it back. The
 * view model factory receives this bundle, and the view model copies every reference out of it in
 * its constructor.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsPresenter;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Inject;

public class ValueAdvertisingInMenuDependencies {

    private final PgRepository repository;
    private final AnalyticsTracker analytics;
    private final AppLocaleResolver localeResolver;
    private final ValueAdvertisingMenuHelper menuHelper;
    private final ClubDetailsPresenter presenter;

    /**
     * The constructor is package-private, so apart from injection only code in this package can
     * build the bundle, for example the factory's newInstance.
     */
    @Inject
    ValueAdvertisingInMenuDependencies(PgRepository repository,
                                       AnalyticsTracker analytics,
                                       AppLocaleResolver localeResolver,
                                       ValueAdvertisingMenuHelper menuHelper,
                                       ClubDetailsPresenter presenter) {
        this.repository = repository;
        this.analytics = analytics;
        this.localeResolver = localeResolver;
        this.menuHelper = menuHelper;
        this.presenter = presenter;
    }

    public ClubDetailsPresenter getPresenter() { return presenter; }

    public ValueAdvertisingMenuHelper getMenuHelper() {
        return menuHelper;
    }

    public AppLocaleResolver getLocaleResolver() {
        return localeResolver;
    }

    public PgRepository getRepository() {
        return repository;
    }

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }
}
