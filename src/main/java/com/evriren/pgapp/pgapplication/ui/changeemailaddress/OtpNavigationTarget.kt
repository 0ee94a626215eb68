/*
 * Shows a form with a new email, its confirmation and, unless the shared view model allows the
 * change without one, a password. Each field gets a validation stream mapped from its text
 * changes, and these streams feed one combined subscription. A throttled tap on the submit button
 * runs a full validate pass before calling the shared view model. The submit's LiveData result
 * closes the host screen, then either pushes the success fragment or passes the error to
 * handleApiError.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger

import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.FragmentUpdateEmailEntryFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setPadding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit

class OtpNavigationTarget : HeaderBackFragment(R.layout.fragment_update_email_entry_fragment) {

    /**
     * Re-evaluated only when the confirm field changes. Edits to the email field are checked
     * against it in emailValidity instead.
     */
    private fun confirmEmailValidity() = with(binding.confirmEmailEditText) {
        setValidationResultObservable(textChangedObservable
                .map { viewModel.validateEmailMatch(binding.emailEditText.text.toString(), it.toString()) }
                .distinctUntilChanged()
        )

        validity
    }

    private fun emailValidity() = with(binding.emailEditText) {
        setValidationResultObservable(
                textChangedObservable.map {
                    val emailResult = viewModel.validateEmailFormat(it.toString())
                    if (!StringUtils.isNullOrEmpty(binding.confirmEmailEditText.text.toString()) &&
                            (it.toString() != binding.confirmEmailEditText.text.toString())) {
                        binding.confirmEmailEditText.setError(true)
                        binding.confirmEmailEditText.errorMessage = getTranslatedText2("auth_error_email_missmatch")
                        binding.confirmEmailEditText.showError()
                    } else {
                        binding.confirmEmailEditText.setError(false)
                    }
                    emailResult
                }.distinctUntilChanged()
        )

        binding.emailEditText.validity
    }

    private fun passwordValidity() = with(binding.passwordEditText) {
        setValidationResultObservable(
                textChangedObservable
                        .map {
                            // A hidden password field always counts as valid
                            when (visibility) {
                                View.VISIBLE -> viewModel.validatePassword(it.toString())
                                else -> ValidationResult.createValid()
                            }
                        }
                        .distinctUntilChanged()
        )
        validity
    }

    /**
     * Both email checks run into locals before they are combined, so && cannot skip either one.
     * The password is validated only when the change needs it.
     */
    private fun isFormValid(binding: FragmentUpdateEmailEntryFragmentBinding): Boolean {
        val emailValidatity = binding.emailEditText.validate()
        val confirmValidity = binding.confirmEmailEditText.validate()
        val isGoodToGo = confirmValidity && emailValidatity

        return if (sharedViewModel.isEmailChangeAllowed()) {
            isGoodToGo
        } else {
            return binding.passwordEditText.validate() && isGoodToGo
        }
    }

    /**
     * setupViews runs first, so the password field is already hidden when the validation streams
     * start reading its visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupValidation()
    }

    override fun getTitle3(): String {
        return sharedViewModel.getEmailChangeKey(this)
    }

    private fun setupViews() {
        // Local copy of the delegated binding, captured by the click lambda below.
        val binding = binding
        if (sharedViewModel.isEmailChangeAllowed()) {
            binding.passwordEditText.hide()
            binding.confirmEmailEditText.setPadding(bottom =
                    resources.getDimensionPixelOffset(R.dimen.extra_double_large_space))
        }

        // Taps within 500 ms of an accepted tap are dropped, so a burst of taps starts only one
        // submit.
        RxView.clicks(binding.changeEmailCTA).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The click is ignored when any required field fails, because an enabled CTA
                    // does not mean the form is valid.
                    if (!isFormValid(binding)) return@subscribe

                    sharedViewModel.applyEmailChange("update_email_address_lets_change_email", this)
                    requestSso()

                    sharedViewModel.logFetchError(getTitle3())
                    // The password text is read even when its field is hidden.
                    sharedViewModel.fetchProfileSetting(binding.passwordEditText.text.toString().nullToEmpty(), binding.emailEditText.text.toString())
                            .observe(viewLifecycleOwner, Observer<Any?> { result ->
                                val response = result as ApiResponse<*>
                                // Runs for success and failure alike, before the result is
                                // checked.
                                closeHostScreen()
                                if (response.isSuccessful()) {
                                    sharedViewModel.resetEmailChange()
                                    sharedViewModel.clearProfileCache()
                                    pushFragment(ChangeEmailSuccessFragment.create())
                                } else {
                                    handleApiError(getTitle3(), response)
                                }
                            })
                }
    }

    private fun setupValidation() {
        val binding = binding
        // combineLatest emits only after all three streams have emitted once. The email match is
        // found by comparing the two texts directly. The Boolean casts throw if a stream emits
        // anything else, and that error reaches the logging handler.
        addDisposable(
                Observable.combineLatest(
                        emailValidity(),
                        confirmEmailValidity(),
                        passwordValidity(),
                        Function3<Any, Any, Any, Boolean> { emailResult, confirmEmailResult, passwordResult ->
                            return@Function3 (emailResult as Boolean) && (passwordResult as Boolean) &&
                                    binding.emailEditText.text.toString() == binding.confirmEmailEditText.text.toString()
                        }
                )
                        .distinctUntilChanged()
                        .subscribe(
                                // The CTA stays enabled; the form is validated again on click
                                { validationResult ->
                                    binding.changeEmailCTA.isEnabled = true
                                },
                                { throwable -> Logger.debugException("BUSINESS", throwable) }
                        )
        )
    }

    companion object {
        /**
         * Factory that takes no arguments.
         */
        fun create(): OtpNavigationTarget {
            return OtpNavigationTarget()
        }
    }

    /**
     * Bound to the fragment's view through the generated bind function.
     */
    private val binding: FragmentUpdateEmailEntryFragmentBinding by viewBinding(FragmentUpdateEmailEntryFragmentBinding::bind)
}
