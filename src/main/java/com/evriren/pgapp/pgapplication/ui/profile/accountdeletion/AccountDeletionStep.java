/*
 * Lists the steps and navigation events that the account deletion flow can move between.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion;

public enum AccountDeletionStep {

    ACCOUNT_DELETION_CONFIRMATION,
    ACCOUNT_DELETION_REASON,
    ACCOUNT_DELETION_SUCCESS,
    ON_BACK_PRESSED,
    EXIT_FLOW,
}
