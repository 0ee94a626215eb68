package com.evriren.pgapp.pgapplication.ui.profile;

/**
 * What ProfileFragmentInjector hands to a ProfileScreen.
 */
public interface ProfileScreenDependency {
}
