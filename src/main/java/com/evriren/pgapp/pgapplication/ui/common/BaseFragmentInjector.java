/*
 * Static setters that each write one injected dependency straight into a CommonBaseFragment field,
 * for an injector to call once the fragment exists. Being in the same package lets them reach the
 * package-private factory fields. The two factory setters take different types that share the
 * simple name AccountViewModel.Factory: one comes from this ui.common package and one from the
 * viewmodels package.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;

public abstract class BaseFragmentInjector {
    public static void setDeepLinkHandler(CommonBaseFragment instance, DeeplinkIntentBuilder deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void setSharedViewModelFactory(CommonBaseFragment instance, com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory sharedViewModelFactory) {
        instance.sharedViewModelFactory = sharedViewModelFactory;
    }

    public static void setOktaManager(CommonBaseFragment instance, OktaAuthManager oktaManager) {
        instance.oktaManager = oktaManager;
    }

    public static void setTranslator(CommonBaseFragment instance, TranslationStore translator) {
        instance.translator = translator;
    }

    public static void setViewModelFactory(CommonBaseFragment instance, AccountViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
