/*
 * Holds one static method that stores an AuthCoordinator as a JoinUsFragment's
 * registrationPresenter.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

public abstract class JoinUsFragmentInjector {

    public static void injectRegistrationPresenter(JoinUsFragment fragment, AuthCoordinator coordinator){
        fragment.registrationPresenter = coordinator;
    }
}
