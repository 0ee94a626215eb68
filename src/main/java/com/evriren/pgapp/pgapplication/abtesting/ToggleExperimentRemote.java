/*
 * An on/off experiment: CONTROL_GROUP is disabled and VARIANT_A is enabled. Through Named, getName
 * exposes the constant's own name as the reported value.
 */
package com.evriren.pgapp.pgapplication.abtesting;

import com.pg.analytics.Named;

public enum ToggleExperimentRemote implements Named {
  CONTROL_GROUP(false),
  VARIANT_A(true);

  private final boolean enabled;

  ToggleExperimentRemote(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public String getName() {
    return name();
  }
}
