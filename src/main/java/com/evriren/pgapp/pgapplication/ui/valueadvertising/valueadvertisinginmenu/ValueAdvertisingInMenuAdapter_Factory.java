/*
 * A static helper that builds ValueAdvertisingInMenuAdapter from a given TextHighlighter; the
 * class itself is abstract and is never instantiated.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

import javax.inject.Provider;

public abstract class ValueAdvertisingInMenuAdapter_Factory implements Provider {

    public static ValueAdvertisingInMenuAdapter newInstance(TextHighlighter textFormatter) {
        return new ValueAdvertisingInMenuAdapter(textFormatter);
    }
}
