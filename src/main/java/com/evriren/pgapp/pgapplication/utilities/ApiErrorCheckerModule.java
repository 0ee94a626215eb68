/*
 * A static method builds a new ApiErrorChecker from the given remote configs on each call. The
 * class is abstract and declares no get method.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public abstract class ApiErrorCheckerModule implements Provider<ApiErrorChecker> {

  public static ApiErrorChecker provideApiErrorChecker(
      PgFirebaseRemoteConfigs remoteConfigs) {
    return new ApiErrorChecker(remoteConfigs);
  }

}
