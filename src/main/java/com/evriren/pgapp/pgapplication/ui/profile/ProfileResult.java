/*
 * Serializable result of a profile load: a success flag, the profile on success, or an error list
 * with the message, endpoint and HTTP code on failure.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile Result, Instead of return API Response.
 */
public class ProfileResult implements Serializable{
    /**
     * Starts as an empty list, so getErrors does not return null unless setErrors(null) is called.
     */
    private List errors = new ArrayList<>();
    private Profile profile;
    private String errorMessage = "";
    private boolean success;
    private String endpoint = "";
    /**
     * -1 means there is no HTTP code, as when the response itself was null.
     */
    private int httpCode = -1;

    public ProfileResult() {
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public List getErrors() {
        return errors;
    }

    public void setErrors(List errors) {
        this.errors = errors;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Always produces an ERROR status with null data, whatever success holds.
     */
    public ApiResponse toApiResponse(){
        // A null or empty error list yields a null errorResponse, so only a non-empty list is
        // wrapped. For example, one technicalError entry gives an ErrorResponse holding that
        // single error.
        final ApiResponse.ErrorResponse errorResponse = errors != null && !errors.isEmpty() ? new ApiResponse.ErrorResponse(errors): null;
        return new ApiResponse(ApiResponse.Status.ERROR, null, errorResponse, httpCode, endpoint, errorMessage);
    }
}
