package com.evriren.pgapp.pgapplication.ui.profile;

/**
 * The profile screen's holder of the dependency that ProfileScreenInjector writes into it.
 */
public class ProfileScreen {
    ProfileScreenDependency dependency;
}
