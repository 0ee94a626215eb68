/*
 * Lets the user pick deletion reasons before the account is deleted. The injected adapter shows
 * the view model's default reasons and reports selections through reasonsEvent. The observer on
 * reasonsEvent stores them and enables the submit button. Both footer buttons track their CTA and
 * call submitAccountDeletion; they differ only in the flag passed to trackDeletionReasons.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evriren.pgapp.api.models.Reason
import com.evriren.pgapp.pgapplication.databinding.FragmentAccountDeletionReasonBinding
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.adapers.AccountDeletionReasonAdapter
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class ReasonFragment : AccountDeletionBaseFragment() {

    companion object {
        fun newInstance(): ReasonFragment = ReasonFragment()
    }

    @Inject
    lateinit var accountDeletionReasonAdapter: AccountDeletionReasonAdapter
    private val binding by viewBinding(FragmentAccountDeletionReasonBinding::bind)
    /**
     * Passed to the adapter as its selection listener; it is typed Any, so the observer casts each
     * value to List<*>.
     */
    private val reasonsEvent = SingleLiveEvent<Any>()
    override fun getTitle3(): String = "delete_my_account_reason"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_deletion_reason, container, false)

    /**
     * Keeps only the entries that are Reason; any other element of defaultReasons is dropped.
     */
    private fun bindReasons() = accountDeletionReasonAdapter.submitReasons(
        newReasonList = viewModel.defaultReasons.filterIsInstance<Reason>(),
        onListItemSelectedListener = reasonsEvent
    )

    /**
     * Only the outline submit button is toggled; the underline skip button stays usable, so
     * deletion can go ahead with no reason chosen.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.footerLayout.footerOutlineCTA.apply {
            if (enabled)
                setTextColor(ContextCompat.getColor(context, R.color.cyan))
            else
                setTextColor(ContextCompat.getColor(context, R.color.cyan_30))
            isEnabled = enabled
        }
    }

    private fun setupViews() {
        binding.footerLayout.apply {
            footerOutlineCTA.text = getTranslatedText("delete_my_account_reasons_screen_submit_button")
            footerUnderlineCTA.text = getTranslatedText("delete_my_account_reasons_screen_skip_button")
        }
        setSubmitEnabled(false)
        binding.accountDeletionReasonRV.adapter = accountDeletionReasonAdapter
        // Any emission enables submit, even an empty list, and this fragment never disables it
        // again.
        reasonsEvent.observe(viewLifecycleOwner, { reasons ->
            viewModel.setSelectedReasons(reasons as List<*>)
            setSubmitEnabled(true)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews, so the adapter is attached and the selection observer registered
        // before the list is submitted.
        bindReasons()
    }

    override fun onPrimaryAction() {
        profileNavViewModel.trackCtaEvent(getTitle3(), "submit_and_delete_my_account")
        viewModel.trackDeletionReasons(false)
        submitAccountDeletion()
    }

    override fun onSecondaryAction() {
        profileNavViewModel.trackCtaEvent(getTitle3(), "skip_and_delete_my_account")
        viewModel.trackDeletionReasons(true)
        submitAccountDeletion()
    }
}
