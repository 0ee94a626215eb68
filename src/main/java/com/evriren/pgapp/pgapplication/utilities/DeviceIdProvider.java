/*
 * Injectable wrapper that returns the Android ID, which DeviceInfo reads from the application
 * context.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class DeviceIdProvider {

  private final Context context;

  @Inject
  public DeviceIdProvider(@ApplicationContext Context context) {
    this.context = context;
  }

  public String getDeviceId() {
    return DeviceInfo.getAndroidId(context);
  }

}
