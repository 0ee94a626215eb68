/*
 * First step of the deletion flow. Its outline button tracks the confirm CTA and emits
 * ACCOUNT_DELETION_REASON, which the base observer turns into a pushed ReasonFragment. Its
 * underline button tracks the decline CTA and goes back through requestBack.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionStep
import com.pg.clubpampers.android.pl.R

class ConfirmationFragment : AccountDeletionBaseFragment() {

    companion object {
        fun newInstance(): ConfirmationFragment = ConfirmationFragment()
    }

    override fun getTitle3(): String = "delete_my_account"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_deletion_confirmation, container, false)

    override fun onPrimaryAction() {
        profileNavViewModel.trackCtaEvent(getTitle3(), "yes_delete_my_account")
        emitScreen(AccountDeletionStep.ACCOUNT_DELETION_REASON)
    }

    override fun onSecondaryAction() {
        profileNavViewModel.trackCtaEvent(getTitle3(), "no_take_me_back")
        // Emits ON_BACK_PRESSED, so the host activity's back handling runs.
        requestBack()
    }
}
