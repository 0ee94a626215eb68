/*
 * Turns a remote config string into a DurationConfig for the one-time scanning call to action. The
 * first number becomes the short duration and the second becomes the long duration.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Inject;

public class HomeScanningCtaRepository {
  private final PgFirebaseRemoteConfigs remoteConfigs;

  @Inject
  public HomeScanningCtaRepository(PgFirebaseRemoteConfigs remoteConfigs) {
    this.remoteConfigs = remoteConfigs;
  }

  public DurationConfig getOneTimeScanningCta() {

    // Remote value has the form "<delay>,<duration>"
    String timings = remoteConfigs.getStringValue("homeOneTimeScanningCTADelayAndDuration");

    DurationConfig config = new DurationConfig();
    // Both numbers are parsed before either setter runs, so a non-number, a missing comma, a space
    // or a null string leaves the new config untouched. For example, "3000,5000" sets 3000 and
    // 5000, and any fields after the second are ignored.
    try {
      String[] values = timings.split(",");
      long delay = Long.parseLong(values[0]);
      long duration = Long.parseLong(values[1]);
      config.setShortDuration(delay);
      config.setLongDuration(duration);
    } catch (Exception e) {
      Logger.warnException("BUSINESS", e, "Wrong value:", "homeOneTimeScanningCTADelayAndDuration", "falling back to default");
    }
    return config;
  }


}
