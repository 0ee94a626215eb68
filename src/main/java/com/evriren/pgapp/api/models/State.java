/*
 * Enumerates three status values, LOADING, SUCCEEDED and FAILED, with no fields or behavior.
 */
package com.evriren.pgapp.api.models;

public enum State {
    LOADING,
    SUCCEEDED,
    FAILED;
}
