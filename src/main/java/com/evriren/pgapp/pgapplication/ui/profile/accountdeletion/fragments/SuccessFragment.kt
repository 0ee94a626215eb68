/*
 * Final step, shown after a successful deletion. On view creation it tracks the deletion and
 * clears biometric credentials when biometrics are active. It also restyles the status bar when
 * the host is an AccountDeletionActivity. Its only button emits EXIT_FLOW, so the base observer
 * asks that host to navigate back.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentAccountDeletionSuccessBinding
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionStep
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class SuccessFragment : AccountDeletionBaseFragment() {

    companion object {
        fun newInstance(): SuccessFragment = SuccessFragment()
    }

    private val binding by viewBinding(FragmentAccountDeletionSuccessBinding::bind)
    override fun getTitle3(): String = "account_deleted"
    /**
     * These are no-ops because setupButtons is overridden without calling super, so the header and
     * footer listeners are never set.
     */
    override fun onPrimaryAction() = Unit
    override fun onSecondaryAction() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_deletion_success, container, false)

    override fun setupButtons() {
        binding.closeButton.setOnClickListener { emitScreen(AccountDeletionStep.EXIT_FLOW) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes a listener that returns true on every call.
        setBackListener { true }
        // Runs in onViewCreated, so a recreated view tracks the deletion again.
        profileNavViewModel.trackAccountDeleted()
        finishFlow()
    }

    private fun finishFlow() {
        profileNavViewModel.apply {
            // The password is cleared only when isBiometricsActive() holds.
            if (isBiometricsActive()) clearBiometricCredentials()
        }
        when (val host = activity) {
            is AccountDeletionActivity -> host.applyStatusBarStyle()
        }
    }
}
