/*
 * Injects a view-model factory into a dialog by writing the dialog's
 * productsAndPointsViewModelFactory field directly; being abstract and static-only, it holds no
 * state.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog;

import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel;

public abstract class PointsSizeSelectorBinder {

    public static void attachListener(BaseProductsAndPointsDialog pointsSizeSelectorDialog, ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory value) {
        pointsSizeSelectorDialog.productsAndPointsViewModelFactory = value;

    }
}
