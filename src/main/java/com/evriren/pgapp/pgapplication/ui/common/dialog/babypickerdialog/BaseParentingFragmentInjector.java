/*
 * Static injection helpers for BaseParentingFragment. Two write the picker view model and the
 * header adapter straight into fragment fields, while three hand view-model factories to the
 * fragment's own inject methods.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingHeaderViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.MyBabyViewModel;

abstract public class BaseParentingFragmentInjector {
    /**
     * A plain field write with no checks, so a later call replaces the earlier view model.
     */
    public static void injectDependentPicker(BaseParentingFragment fragment,
                                       BabyPickerViewModel babyPickerViewModel) {
        fragment.dependentPicker = babyPickerViewModel;
    }

    /**
     * The selector adapter is stored in the fragment's parentingExpandableHeaderAdapter field, replacing any earlier one.
     */
    public static void injectParentingExpandableHeaderAdapter(BaseParentingFragment fragment, BabySelectorAdapter selector) {
        fragment.parentingExpandableHeaderAdapter = selector;
    }

    /**
     * Delegates to the fragment, so what gets stored is decided by injectDependentEditFactory.
     */
    public static void injectDependentCallback(BaseParentingFragment fragment,
                                               DependentEditViewModel.DependentEditViewModelFactory dependentEditViewModelFactory) {
        fragment.injectDependentEditFactory(dependentEditViewModelFactory);
    }

    /**
     * Follows the same delegation pattern as the two methods below it, for the my-baby and header
     * factories.
     */
    public static void injectDeleteCallback(BaseParentingFragment fragment, MyBabyViewModel.MyBabyViewModelFactory myBabyViewModelFactory) {
        fragment.injectMyBabyFactory(myBabyViewModelFactory);
    }

    public static void injectHeaderCallback(BaseParentingFragment fragment, ParentingHeaderViewModel.ViewModelFactory parentingHeaderViewModelFactory) {
        fragment.injectParentingHeaderFactory(parentingHeaderViewModelFactory);
    }

}
