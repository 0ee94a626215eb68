/*
 * Hands CatalogueSummaryFragment its CatalogueConfigurationProvider by writing the
 * catalogueConfigurationProvider field directly from this package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public  abstract class CatalogueSummaryFragmentInjector {
    public static void injectCatalogueConfigurationProvider(CatalogueSummaryFragment catalogueSummaryFragment, CatalogueConfigurationProvider v) {
        catalogueSummaryFragment.catalogueConfigurationProvider=v;
    }
}
