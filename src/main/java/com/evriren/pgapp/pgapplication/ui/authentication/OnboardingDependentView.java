/*
 * Package-private contract for switching a view between dependent and no-dependent states.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

interface OnboardingDependentView {
    void showDependentState();

    void showNoDependentState();
}
