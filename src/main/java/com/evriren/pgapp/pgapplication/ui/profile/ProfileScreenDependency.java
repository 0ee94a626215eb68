package com.evriren.pgapp.pgapplication.ui.profile;

/**
 * What ProfileScreenInjector hands to a ProfileScreen.
 */
public interface ProfileScreenDependency {
}
