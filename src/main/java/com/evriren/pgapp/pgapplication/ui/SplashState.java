/*
 * Serializable holder for a profile, redemption limits, a source string, a flag and one pending
 * API response. The response is transient, so it is gone after deserialization. consumeResponse
 * hands it out at most once by clearing it when its data matches a requested type.
 */
package com.evriren.pgapp.pgapplication.ui;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.RedemptionLimits;
import com.evriren.pgapp.api.services.ApiResponse;

import java.io.Serializable;

import javax.inject.Inject;

public class SplashState implements Serializable {
  private static final long serialVersionUID = 8571634364L;
  private Profile profile;
  private RedemptionLimits redemptionLimits;
  private String source;
  private boolean flagged;
  private transient ApiResponse response;

  @Inject
  public SplashState() {
    flagged = false;
    // Starts with empty objects rather than null. clearProfile later sets the profile to null, so
    // getProfile can return null.
    profile = new Profile();
    redemptionLimits = new RedemptionLimits();
  }

  public void clearProfile() {
    profile = null;
  }

  private void clearResponse() {
    response = null;
  }

  public String getSource() {
    return source;
  }

  /** Returns and clears the stored response if its data is an instance of one of the classes. */
  public ApiResponse consumeResponse(Class... clazzes) {
    ApiResponse apiResponse = response;
    ApiResponse consumed = null;
    if (apiResponse == null) {
      return null;
    }
    // Example: if the response data is a String, consumeResponse(Integer.class, String.class)
    // returns the response and clears it, so a repeat call returns null. With no classes or no
    // match, the response is kept and null is returned.
    for (Class clazz : clazzes) {
      if (clazz.isInstance(response.data)) {
        consumed = response;
        clearResponse();
        break;
      }
    }
    return consumed;
  }

  public synchronized Profile getProfile() {
    return profile;
  }

  public RedemptionLimits getRedemptionLimits() {
    return redemptionLimits;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  public void setResponse(ApiResponse response) {
    this.response = response;
  }

  public synchronized void setProfile(Profile profile) {
    this.profile = profile;
  }

  public void setRedemptionLimits(RedemptionLimits redemptionLimits) {
    this.redemptionLimits = redemptionLimits;
  }
}
