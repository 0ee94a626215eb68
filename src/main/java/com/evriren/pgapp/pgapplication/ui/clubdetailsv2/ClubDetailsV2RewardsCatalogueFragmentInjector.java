/*
 * Sets the fragment's catalogueConfigurationProvider field directly from the supplied provider;
 * that assignment is the only effect, with no checks on either argument.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetailsv2;

import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider;

public abstract class ClubDetailsV2RewardsCatalogueFragmentInjector {
    public static void setCatalogueConfigurationProvider(ClubDetailsV2RewardsCatalogueFragment clubDetailsV2RewardsCatalogueFragment, CatalogueConfigurationProvider catalogueConfigurationProvider) {
        clubDetailsV2RewardsCatalogueFragment.catalogueConfigurationProvider = catalogueConfigurationProvider;
    }
}
