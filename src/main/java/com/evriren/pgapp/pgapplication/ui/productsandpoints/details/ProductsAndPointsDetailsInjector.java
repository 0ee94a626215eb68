package com.evriren.pgapp.pgapplication.ui.productsandpoints.details;

import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.FeatureHighlightAdapter;

public abstract class ProductsAndPointsDetailsInjector {

    public static void injectProductsAndPointsDetailsViewModelFactory(ProductsAndPointsDetailsFragment fragment, ProductsAndPointsDetailsViewModel.ProductsAndPointsDetailsViewModelFactory viewModelFactory) {
        fragment.productsAndPointsDetailsViewModelFactory = viewModelFactory;
    }

    /**
     * Each method writes one fragment field directly; a repeated call replaces the earlier value.
     */
    public static void injectDialogFactory(ProductsAndPointsDetailsFragment fragment, DialogFactory dialogHelper) {
        fragment.dialogFactory = dialogHelper;
    }

    public static void injectFeatureHighlightFactory(ProductsAndPointsDetailsFragment fragment, FeatureHighlightAdapter featureHighlightFactory) {
        fragment.featureHighlightFactory = featureHighlightFactory;
    }

    /**
     * Sets the shared products-and-points factory, which is a separate field from the details
     * view-model factory set by injectProductsAndPointsDetailsViewModelFactory.
     */
    public static void injectProductsAndPointsViewModelFactory(ProductsAndPointsDetailsFragment fragment, ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory viewModelFactory) {
        fragment.productsAndPointsViewModelFactory = viewModelFactory;
    }

    /**
     * Takes the same adapter type as injectFeatureHighlightFactory but fills a different field, so
     * each field needs its own call.
     */
    public static void injectProductsAndPointsDetailsFeatureHighlightAdapter(ProductsAndPointsDetailsFragment fragment, FeatureHighlightAdapter featureHighlightHelper) {
        fragment.productsAndPointsDetailsFeatureHighlightAdapter = featureHighlightHelper;
    }

}
