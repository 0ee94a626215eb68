/*
 * Declares a raw AndroidInjector whose nested Builder is a raw AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints;

import dagger.android.AndroidInjector;

public interface ProductsAndPointsBannerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
