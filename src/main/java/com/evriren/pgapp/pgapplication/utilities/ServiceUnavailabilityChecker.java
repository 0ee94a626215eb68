package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.api.models.errorcodes.ErrorCodesToTriggerServiceUnavailabilityScreen;

import java.util.List;

import javax.inject.Inject;

/**
 * Looks up error codes in the configured service-unavailability lists. A null config or a null
 * list counts as "not listed".
 */
public final class ServiceUnavailabilityChecker {

    @Inject
    public ServiceUnavailabilityChecker() { }

    /**
     * Checks if the error code is included in the Android error code list
     * of the service unavailability configuration.
     */
    public final boolean isAndroidServiceUnavailable(
            ErrorCodesToTriggerServiceUnavailabilityScreen errorCodesToTriggerServScreenUnavailability,
            int errorCode
    ) {
        boolean result = false;
        if (errorCodesToTriggerServScreenUnavailability != null) {
            List<Integer> androidList = errorCodesToTriggerServScreenUnavailability.getAndroid();
            // errorCode is boxed, so contains compares Integer values by equals rather than by
            // reference.
            Boolean boolObj = androidList != null ? androidList.contains(errorCode) : null;
            if (boolObj != null) {
                result = boolObj;
            }
        }
        return result;
    }

    /**
     * Checks if the error code is included in the HTTP error code list
     * of the service unavailability configuration.
     */
    public final boolean isHttpServiceUnavailable(
            ErrorCodesToTriggerServiceUnavailabilityScreen errorCodesToTriggerServScreenUnavailability,
            int errorCode
    ) {
        boolean result = false;
        if (errorCodesToTriggerServScreenUnavailability != null) {
            List<Integer> httpList = errorCodesToTriggerServScreenUnavailability.getHttp();
            Boolean boolObj = httpList != null ? httpList.contains(errorCode) : null;
            if (boolObj != null) {
                result = boolObj;
            }
        }
        return result;
    }
}
