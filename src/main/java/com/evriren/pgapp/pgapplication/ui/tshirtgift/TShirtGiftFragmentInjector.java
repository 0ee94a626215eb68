/*
 * Static setter that puts the injected view model factory into a GiftingTShirtBaseFragment field.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift;

public abstract class TShirtGiftFragmentInjector {

    public static void injectGiftingTShirtViewModelFactory(GiftingTShirtBaseFragment fragment, TShirtGiftViewModel.Factory viewModelFactory) {
        fragment.giftingTShirtViewModelFactory = viewModelFactory;
    }
}
