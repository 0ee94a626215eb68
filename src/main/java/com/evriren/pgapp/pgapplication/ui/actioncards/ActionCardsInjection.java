package com.evriren.pgapp.pgapplication.ui.actioncards;

public abstract class ActionCardsInjection {

    // Member injection of the fragment's view model factory
    public static void injectListener(ActionCardsFragment fragment,
                                      ActionCardsViewModel.ActionCardsViewModelFactory factory) {

        // Writes the fragment field directly, so the field needs package access from here.
        fragment.actionCardsViewModelFactory = factory;

    }
}
