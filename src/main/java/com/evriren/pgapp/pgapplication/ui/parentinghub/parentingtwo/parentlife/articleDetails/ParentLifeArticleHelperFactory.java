/*
 * Builds ParentLifeArticleHelper instances for dependency injection. The constructor stores three
 * providers. Each get call pulls a fresh context, translation store and article tracker from them,
 * casts each one to its expected type and passes them to newInstance. The static newInstance
 * builds a helper directly from ready objects, without providers.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails;

import android.content.Context;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeArticleTracker;

import javax.inject.Provider;

public final class ParentLifeArticleHelperFactory implements Provider {

    private final Provider contextProvider;
    private final Provider translationProvider;
    private final Provider parentLifeProvider;


    public ParentLifeArticleHelperFactory(Provider contextProvider, Provider translationProvider, Provider parentLifeProvider) {
        this.contextProvider = contextProvider;
        this.translationProvider = translationProvider;
        this.parentLifeProvider = parentLifeProvider;
    }

    public static ParentLifeArticleHelperFactory create(Provider contextProvider, Provider translationProvider, Provider parentLifeProvider) {
        return new ParentLifeArticleHelperFactory(contextProvider, translationProvider, parentLifeProvider);
    }

    public static ParentLifeArticleHelper newInstance(Context context, TranslationStore translationStore, ParentLifeArticleTracker parentLifeArticleTracker) {
        return new ParentLifeArticleHelper(context, translationStore, parentLifeArticleTracker);
    }

    @Override
    public ParentLifeArticleHelper get() {
        // The raw providers are cast here, so one that supplies the wrong type fails with a
        // ClassCastException at this call. The argument order must match the helper's constructor.
        return newInstance((Context) contextProvider.get(), (TranslationStore) translationProvider.get(), (ParentLifeArticleTracker) parentLifeProvider.get());
    }
}
