/*
 * Assigns the StateListAdapter directly to CatalogueStateListDialogFragment's stateListAdapter
 * field, without going through a setter.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public  abstract class CatalogueStateListDialogFragmentInjector {
    public static void injectStateListAdapter(CatalogueStateListDialogFragment catalogueStateListDialogFragment, StateListAdapter v) {
        catalogueStateListDialogFragment.stateListAdapter=v;
    }
}
