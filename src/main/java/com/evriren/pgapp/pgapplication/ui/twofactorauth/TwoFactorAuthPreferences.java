/*
 * Keeps two-factor state in the KeyValueStore base under three fixed keys: the verified flag, the
 * current onboarding flow type and an active flag. The flow type is read back with a cast to
 * OnboardingTrigger, so a value of another type under that key fails with ClassCastException.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;

import javax.inject.Inject;

public class TwoFactorAuthPreferences extends KeyValueStore {

  private static final String KEY_IS_USER_VERIFIED = "KEY_IS_USER_VERIFIED";

  private static final String KEY_TWO_FACTOR_FLOW_TYPE = "KEY_TWO_FACTOR_FLOW_TYPE";

  private static final String KEY_IS_ACTIVE = "KEY_IS_ACTIVE";

  /**
   * No-argument injectable constructor; all state lives in the base store.
   */
  @Inject
  public TwoFactorAuthPreferences() {
  }

  public boolean isUserVerified() {
    return getBoolean(KEY_IS_USER_VERIFIED);
  }

  public OnboardingTrigger getFlowType() {
    return (OnboardingTrigger) getValue(KEY_TWO_FACTOR_FLOW_TYPE);
  }

  public void setActive(final boolean isActive) {
    putValue(KEY_IS_ACTIVE, isActive);
  }

  public void setUserVerified(final boolean isUserVerified) {
    putValue(KEY_IS_USER_VERIFIED, isUserVerified);
  }

  public void setFlowType(final OnboardingTrigger onboardingTrigger) {
    putValue(KEY_TWO_FACTOR_FLOW_TYPE, onboardingTrigger);
  }
}
