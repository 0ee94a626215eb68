/*
 * Provider that returns a fresh ProductsAndPointsDetailsState on every get call, while the factory
 * itself is one shared instance. The nested holder class creates that instance lazily, through JVM
 * class initialisation, the first time create is called.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details;

import javax.inject.Provider;

public final class ProductsAndPointsDetailsFactory implements Provider<ProductsAndPointsDetailsState> {

    @Override
    public ProductsAndPointsDetailsState get() {
        return newDetails();
    }
    
    public static ProductsAndPointsDetailsState newDetails() {
        return new ProductsAndPointsDetailsState();
    }
    
    public static ProductsAndPointsDetailsFactory create() {
        return DetailsHolder.getInstance();
    }
    
    private abstract static class DetailsHolder {
        private static final ProductsAndPointsDetailsFactory INSTANCE = new ProductsAndPointsDetailsFactory();

        static ProductsAndPointsDetailsFactory getInstance() {
            return INSTANCE;
        }
    }
}
