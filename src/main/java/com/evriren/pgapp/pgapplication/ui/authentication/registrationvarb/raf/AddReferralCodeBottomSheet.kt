/*
 * Shows a bottom sheet where the user types a referral code and hands it back to the caller. The
 * companion launcher creates the sheet, stores the caller's doCallApi callback and shows it.
 * onViewCreated then forces the sheet open, wires the Rx listeners, focuses the input and sets the
 * accessibility text. Pressing the add button passes the typed text to doCallApi, clears the field
 * and dismisses, while the close button only dismisses. The validity subscription is held in
 * disposables, which is cleared when the sheet is dismissed.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.pgapplication.databinding.AddReferralCodeBottomSheetLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * A [DialogFragment][androidx.fragment.app.DialogFragment] that allows
 * users to add referral codes.
 *
 * Any managing activity/fragment can open this sheet using the
 * [show] function and can receive updates through the callbacks
 * passed in.
 */
class AddReferralCodeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the subscription to the input's validity stream; onDismiss clears it so the sheet
     * stops reacting once it is closed.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var binding: AddReferralCodeBottomSheetLayoutBinding
    /**
     * Receives the entered code when the add button is pressed. It is set only through the
     * companion's show; if the sheet is created another way it stays uninitialized and the
     * isInitialized check makes the add button do nothing.
     */
    lateinit var doCallApi: (String) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_referral_code_bottom_sheet_layout, container, false)
        // The binding is made from the view inflated just above, and it is only assigned here, so
        // code that uses binding must run in onViewCreated or later.
        binding = AddReferralCodeBottomSheetLayoutBinding.bind(view)
        return view
    }

    override fun getTheme(): Int = R.style.ReferralCodeBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // expandBottomSheet, bindListeners and the focus and label calls all rely on binding or
        // the dialog, which are ready by the time onViewCreated runs.
        expandBottomSheet()
        bindListeners()
        binding.referralEditText.requestFocus()
        setAccessibilityLabels()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(-1)
    }

    private fun bindListeners() {
        with(binding) {
            referralEditText.run {
                // Handle validation through direct mapping of the entered text
                setSkipValidation(true)
                // Show the entered code in upper case
                editText.isAllCaps = true
                // Each text change is mapped through ReferralCodeValidator, so an empty field
                // gives an invalid result and any other text gives a valid one;
                // distinctUntilChanged stops the same result being emitted again while the user
                // keeps typing valid text.
                setValidationResultObservable(textChangedObservable.map { ReferralCodeValidator(it as CharSequence) }.distinctUntilChanged())
            }

            disposables.add(
                referralEditText.validity
                    .subscribe {
                        addReferralCodeButton.isEnabled = true
                    }
            )

            // throttleFirst lets the first tap through and drops further taps for one second, so a
            // quick double tap calls dismiss once.
            RxView.clicks(crossButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dismiss() }


            // Uses the same one-second throttle as the close button, so a fast double tap sends
            // the code to doCallApi once rather than twice.
            RxView.clicks(addReferralCodeButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (::doCallApi.isInitialized) {
                        // The code is read before clearAndDismiss empties the field; swapping
                        // these two lines would pass the cleared text to the callback.
                        doCallApi.invoke(binding.referralEditText.text.toString())
                        clearAndDismiss()
                    }
                }
        }
    }

    /**
     * Checks only for empty input, so a single space counts as valid. For example, "" gives
     * invalid and "AB12" gives valid.
     */
    private object ReferralCodeValidator : (CharSequence) -> FormValidator.ValidationResult {
        override fun invoke(inputText: CharSequence): FormValidator.ValidationResult {
            if (inputText.isEmpty()) {
                return FormValidator.ValidationResult.createInvalid()
            }
            return FormValidator.ValidationResult.createValid()
        }
    }

    /**
     * Method that clears the edit text values on dismiss of the bottomSheet fragment
     */
    private fun clearAndDismiss() {
        binding.referralEditText.clearText()
        dismiss()
    }


    /**
     * Named companion used as the entry point; callers go through show rather than the constructor
     * so that doCallApi is set before the dialog appears.
     */
    companion object AddReferralCodeBottomSheetLauncher {
        private fun createInstance(): AddReferralCodeBottomSheet {
            return AddReferralCodeBottomSheet()
        }

        fun show(
            fragmentManager: FragmentManager,
            doCallApi: (String) -> Unit
        ) {
            val bottomSheet = createInstance()
            bottomSheet.run {
                this.doCallApi = doCallApi
                // The tag lets the fragment manager find this sheet again by name.
                show(fragmentManager, "AuthAddReferralCodeBottomSheet")
            }
        }
    }

    /**
     * Method that sets the state of the bottom sheet to expanded by default and maintains this state
     */
    private fun expandBottomSheet() {
        // dialog is null when the fragment is not shown as a dialog, and in that case nothing is
        // expanded.
        if (dialog != null) {
            // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog by
            // default.
            val behavior = (dialog as BottomSheetDialog).behavior
            behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // As soon as the user starts dragging, the state is set back to expanded,
                        // so the sheet cannot be dragged down into a collapsed or hidden state.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                })
            }
        }
    }

    /**
     * Method used to get the translation value from the key
     */
    private fun getTranslatedText4(key: String): String {
        var translatorValue = ""
        // Returns an empty string when the fragment has no activity or the activity is not a
        // BaseActivity, so the labels end up blank rather than failing.
        if (activity is BaseActivity) {
            translatorValue = (activity as BaseActivity).translate(key)

        }
        return translatorValue
    }

    /**
     * Method to set the content descriptions for accessibility services
     */
    private fun setAccessibilityLabels() {
        with(binding) {
            crossButton.contentDescription =
                getTranslatedText4("axe_authentication_referral_code_button_close")
            // set the referralEditText description to the field title and also append the field state
            val referralTextFieldContentDescription =
                "${getTranslatedText4("axe_authentication_referral_code_input_title")}, ${
                    getTranslatedText4(
                        "axe_authentication_referral_code_input_state"
                    )
                }"
            referralEditText.contentDescription = referralTextFieldContentDescription
            // Set the list of views for the accessibility services
            val unFocusedViews = arrayListOf<View>(
                root,
                crossButton,
                translationTextView3,
                referralEditText,
                addReferralCodeButton
            )
            unFocusedViews.focusViews()
        }

    }
}
