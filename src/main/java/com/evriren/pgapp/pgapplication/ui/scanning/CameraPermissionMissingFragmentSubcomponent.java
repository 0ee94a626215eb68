package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface CameraPermissionMissingFragmentSubcomponent extends b {
    /**
     * Builder is empty; the extended interface supplies every member.
     */
    interface Builder extends b.a {
    }
}
