package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import java.util.List;

import javax.inject.Inject;

public class ApiErrorChecker {

  private final PgFirebaseRemoteConfigs remoteConfigs;

  @Inject
  ApiErrorChecker(PgFirebaseRemoteConfigs remoteConfigs) {
    this.remoteConfigs = remoteConfigs;
  }

  /**
   * Check whether the first error of the response has a type containing "code"
   *
   * @param res api return response
   * @return whether the first error type contains "code"
   */
  public boolean hasErrorCode(ApiResponse res) {
    // Only the first error is checked, with a case-sensitive substring match: "error_code"
    // matches, "CODE" does not. A null getErrors() list throws.
    return res != null && res.errorResponse != null && !res.errorResponse
        .getErrors().isEmpty()
        && ((ApiResponse.ErrorResponse.Error) res.errorResponse.getErrors().get(0)).getType() != null
        && ((ApiResponse.ErrorResponse.Error) res.errorResponse.getErrors().get(0)).getType()
        .contains("code");
  }

  /**
   * Check whether the first error of the list has a type containing "code"
   *
   * @param errors errors from api response
   * @return whether the first error type contains "code"
   */
  public boolean hasErrorCodeInList(List errors) {
    // errors must not be null. Its first element must be an ApiResponse.ErrorResponse.Error, or
    // the cast throws.
    return !errors.isEmpty() && ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType() != null
        && ((ApiResponse.ErrorResponse.Error) errors.get(0)).getType().contains("code");
  }
}
