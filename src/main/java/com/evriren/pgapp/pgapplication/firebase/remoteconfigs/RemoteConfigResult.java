/*
 * Outcome of a defaults, fetch or activate Task as posted to LiveData: a success flag plus the
 * exception when the Task failed.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

public class RemoteConfigResult {

    private Exception exception;

    /**
     * This is false until setSuccessful(true) is called. Failed results built by
     * PgFirebaseRemoteConfigs always carry an exception, and successful ones carry none.
     */
    private boolean successful;

    public Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean isThrottled() {
        // This is true only for a FirebaseRemoteConfigFetchThrottledException; a null exception or
        // any other failure gives false.
        return exception instanceof FirebaseRemoteConfigFetchThrottledException;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    @Override
    public String toString() {
        return "FirebaseRemoteConfigResult{" +
                "isSuccessful=" + successful +
                ", exception=" + exception +
                '}';
    }
}
