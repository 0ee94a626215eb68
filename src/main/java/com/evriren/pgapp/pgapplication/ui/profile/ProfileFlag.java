/*
 * Holds one mutable on/off flag that starts false until setEnabled changes it.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import javax.inject.Inject;

public final class ProfileFlag {

  @Inject
  public ProfileFlag() {
  }

  private boolean enabled;

  public final boolean isEnabled() {
    return enabled;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
