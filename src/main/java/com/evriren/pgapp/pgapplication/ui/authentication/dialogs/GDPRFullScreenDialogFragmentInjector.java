/*
 * Static setters that each assign one of the fragment's three package-visible injected fields: the
 * view-model factory, the navigation holder and the translation store. They let a fragment be
 * filled without going through Dagger, and the abstract class holds only static members.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationViewModel;

public abstract class GDPRFullScreenDialogFragmentInjector {
    public static void setViewModelFactory(GDPRFullScreenDialogFragment instance, RegistrationViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    public static void setNavigationHelper(GDPRFullScreenDialogFragment instance, PgAppHolder navigationHelper) {
        instance.navigationHelper = navigationHelper;
    }
    public static void setTranslationManager(GDPRFullScreenDialogFragment instance, TranslationStore translationManager) {
        instance.translationManager = translationManager;
    }
}
