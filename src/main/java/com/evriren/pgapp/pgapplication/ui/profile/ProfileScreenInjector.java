/*
 * Writes a supplied dependency straight into a profile screen's field, replacing any earlier
 * value.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

public abstract class ProfileScreenInjector {
    public static void injectDependency(ProfileScreen screen, ProfileScreenDependency dependency) {
        screen.dependency = dependency;
    }
}
