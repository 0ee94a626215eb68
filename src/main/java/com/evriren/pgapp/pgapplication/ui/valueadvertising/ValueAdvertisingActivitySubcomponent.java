package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import dagger.android.b;

/**
 * Declares the activity subcomponent and its builder, with no members of their own.
 */
public interface ValueAdvertisingActivitySubcomponent extends b {
    interface ValueAdvertisingActivitySubcomponentBuilder extends b.a {}
}
