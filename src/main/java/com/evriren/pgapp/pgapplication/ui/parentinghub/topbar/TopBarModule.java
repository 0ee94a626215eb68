/*
 * Offers a public static factory for TopBarMapper, so code outside this package can build one even
 * though the mapper's constructor is package-private.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.topbar;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper;

import javax.inject.Provider;

public abstract class TopBarModule implements Provider {

    public static TopBarMapper provideTopBarMapper(TranslationStore translator, DependentAgeHelper parentingHelper) {

        return new TopBarMapper(translator, parentingHelper);
    }

}
