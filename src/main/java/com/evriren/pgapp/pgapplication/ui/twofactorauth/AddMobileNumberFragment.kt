/*
 * Collects a mobile number for two-factor authentication, checks it as it is typed and submits it
 * through TwoFactorPhoneUpdateBase. Each edit is first reformatted by the view model's text
 * provider. Once the text is stable it is validated: the underline and error text switch between
 * valid and error states, and the button is enabled only for a valid, non-empty number. The
 * throttled button click checks the cached validity again, and a verified number leads to the
 * success screen.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.databinding.AddMobileNumberFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddMobileNumberFragment : TwoFactorPhoneUpdateBase() {

    private val binding: AddMobileNumberFragmentBinding by viewBinding(AddMobileNumberFragmentBinding::bind)

    /**
     * Holds the result of the latest validation in afterTextChanged. The click handler reads it,
     * so a click submits only when the latest text was valid.
     */
    private var isPhoneValid: Boolean = false

    @Inject
    lateinit var phoneNumberWatcherProvider: PhoneNumberWatcherProvider

    companion object {
        @JvmStatic
        fun create(): AddMobileNumberFragment = AddMobileNumberFragment()
    }

    /**
     * The verified number itself is not used here; this only pushes the success screen.
     */
    override fun onPhoneNumberVerified(thePhoneNumber: String) { pushFragment(TwoFactorAuthCodeEntrySuccessFragment.newInstance()) }

    /**
     * Falls back to an empty title when the two-factor view model is null.
     */
    override fun getTitle3(): String = twoFactorAuthViewModel?.getScreenName(this).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.add_mobile_number_fragment, container, false)

    override fun onResume() {
        super.onResume()
        setBackListener { true }
        // Focus returns to the input on every resume, and the add-number screen view is tracked
        // each time as well.
        binding.phoneNumberInput.requestFocus()
        twoFactorAuthViewModel.trackAddPhoneNumberScreen()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setValidState() {
        binding.bottomLine.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
        ))

        binding.textViewError.hide()
    }

    private fun setInvalidState() {
        binding.bottomLine.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                R.color.errorColor
        ))

        binding.textViewError.show()
    }

    private fun setupListeners() {

        binding.phoneNumberInput.addTextChangedListener(object:TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                val formattedText = twoFactorAuthViewModel.textProvider.formatNumber(text)
                // When formatting changes the text, setText fires afterTextChanged again with the
                // formatted value, so validation runs only on that second pass. Moving the
                // selection puts the caret after the text. The comparison ignores case, so a
                // difference in letter case alone never rewrites the field.
                if (!formattedText.equals(text, true)) {
                    binding.phoneNumberInput.setText(formattedText)
                    binding.phoneNumberInput.setSelection(formattedText.length)
                    return
                }

                isPhoneValid = viewModel.validatePhoneNumber(text).isValid

                if (isPhoneValid) {
                    setValidState()
                } else {
                    setInvalidState()
                }

                // An empty field keeps the button disabled even when validation reports it as
                // valid.
                binding.validateMyPhoneNumberButton.isEnabled = isPhoneValid && text.isNotEmpty()
            }
        })

        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // submits once. The handler runs on the main thread because it reads the input view's
        // text.
        RxView.clicks(binding.validateMyPhoneNumberButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isPhoneValid) {
                        twoFactorAuthViewModel.trackValidateClick()
                        submitPhoneNumber(binding.phoneNumberInput.text.toString())
                    }
                }


    }
}
