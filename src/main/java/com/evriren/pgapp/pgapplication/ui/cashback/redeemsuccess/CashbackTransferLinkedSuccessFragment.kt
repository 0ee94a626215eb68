package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.CashbackTransferLinkedSuccessFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

abstract class CashbackTransferLinkedSuccessFragment : CashBackBaseFragment() {

    private val binding by viewBinding(CashbackTransferLinkedSuccessFragmentBinding::bind)

    override fun getTitle() =
        cashBackTwoFactorController.getScreenName(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.cashback_transfer_linked_success_fragment, container, false
        )
    }

    /**
     * Listeners are bound here, once the view exists, because the binding is made from the
     * inflated view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Both the close icon and the finish button just end the activity. This screen has no other
     * exit.
     */
    private fun bindClickListeners() = binding.run {
        closeIcon.setOnClickListener { finishActivity() }
        finishButton.setOnClickListener { finishActivity() }
    }
}
