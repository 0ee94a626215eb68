/*
 * Profile check results, including a failed profile response.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ProfilePendingState {
    HAS_PENDING_RECEIPT, NO_PENDING_RECEIPT, FAILURE_PROFILE_RESPONSE
}
