package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import dagger.android.b;

/**
 * Declares the fragment subcomponent and its builder, with no members of their own.
 */
public interface ValueAdvertisingFragmentSubcomponent extends b {

    interface ValueAdvertisingFragmentSubcomponentBuilder extends b.a {}
}
