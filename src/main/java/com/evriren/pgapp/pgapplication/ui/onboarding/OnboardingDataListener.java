/*
 * Callback contract that hands a DynamicOnBoardingSequence to its implementer through
 * injectPreselector.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding;

import com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingSequence;

public interface OnboardingDataListener {
    void injectPreselector(DynamicOnBoardingSequence dynamicOnBoardingSequence);

}
