/*
 * Writes a reason adapter directly into the reason fragment's field, overwriting any earlier
 * value, so the fragment uses whatever instance it was last given.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments;

import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.adapers.AccountDeletionReasonAdapter;

public abstract class ReasonFragmentInjector {
    public static void injectAccountDeletionReasonAdapter(ReasonFragment fragment,
            AccountDeletionReasonAdapter accountDeletionReasonAdapter) {
        fragment.accountDeletionReasonAdapter = accountDeletionReasonAdapter;
    }
}
