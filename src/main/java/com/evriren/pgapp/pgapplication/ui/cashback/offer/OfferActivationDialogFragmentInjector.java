/*
 * Static helpers that each write one dependency straight into a package-visible field of
 * OfferActivationDialogFragment. No argument is checked, so a null passed in leaves that field
 * null. The injection has to run before the fragment reads these fields.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.OfferCardBinder;

public abstract class OfferActivationDialogFragmentInjector {

    public static void injectViewModelFactory(OfferActivationDialogFragment instance, CashBackOfferViewModel.Factory offerViewModelFactory) {
        instance.offerViewModelFactory = offerViewModelFactory;
    }

    public static void injectActiveOfferItemHelper(OfferActivationDialogFragment instance, OfferCardBinder activeOfferItemHelper) {
        instance.activeOfferItemHelper = activeOfferItemHelper;
    }

    public static void injectTranslationManager(OfferActivationDialogFragment instance, TranslationStore translationManager) {
        instance.translationManager = translationManager;
    }
}
