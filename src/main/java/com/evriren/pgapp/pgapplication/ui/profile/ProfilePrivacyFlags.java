package com.evriren.pgapp.pgapplication.ui.profile;

import javax.inject.Inject;

/**
 * The two dialog switches the account view model keeps for the session: the privacy flag (starts
 * set, so the first session-ended error logs out and shows its dialog) and the email-pending flag
 * (starts clear, so the user-not-found dialog may show).
 */
public final class ProfilePrivacyFlags {

  private boolean privacyFlag = true;
  private boolean emailPending;

  @Inject
  public ProfilePrivacyFlags() {
  }

  public boolean isPrivacyAccepted() {
    return privacyFlag;
  }

  public void setPrivacyFlag(boolean flag) {
    this.privacyFlag = flag;
  }

  public boolean isPrivacyPolicyShown() {
    return emailPending;
  }

  public void setEmailPending(boolean emailPending) {
    this.emailPending = emailPending;
  }
}
