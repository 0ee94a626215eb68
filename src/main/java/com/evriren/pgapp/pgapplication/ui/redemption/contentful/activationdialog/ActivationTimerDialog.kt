/*
 * Builds a non-cancelable dialog whose content depends on one boolean argument stored by
 * newInstance under "is_already_activated_dialog". onViewCreated first calls updateContent to fill
 * the title, button labels, icon, description and coupon image from injected translations, then
 * wires both buttons. In the first-time activation variant the description is the translated text
 * with [TIME_PLACEHOLDER] replaced by the configured timer period. The reactivation variant hides
 * the icon and description and shows the coupon image instead. Each button dismisses the dialog
 * and then runs the callback stored by its setter.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.CatalogueActivationTimerDialogFragmentBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.CatalogueConfigurationProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setBoldSpans
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

/**
 * Reusable time‑based action dialog with a title, description, icon, and two buttons
 * (Primary / Secondary).
 *
 * <p>Callers can configure optional behavior via {@link #setPrimaryAction(Function0)}
 * and {@link #setSecondaryAction(Function0)}. If not set, the dialog only closes.</p>
 */
class ActivationTimerDialog : DaggerAppCompatDialogFragment() {

    /**
     * Instance of the translation manager class for translation operations
     */
    @Inject
    lateinit var translationManager: TranslationStore

    /**
     * Supplies the timer period written into the activation description.
     */
    @Inject
    lateinit var catalogueConfigurationProvider: CatalogueConfigurationProvider

    /**
     * No-op defaults until a setter replaces them; the lambdas live only in fields, not in
     * arguments, so an instance rebuilt from arguments starts with these defaults.
     */
    private var primaryAction: () -> Unit = { /* Do nothing */ }
    private var secondaryAction: () -> Unit = { /* Do nothing */ }

    private val binding by viewBinding(CatalogueActivationTimerDialogFragmentBinding::bind)

    override fun getTheme(): Int {
        return R.style.TimerActivationDialogTheme
    }

    /**
     * Sets the callback to be invoked when the primary button is clicked.
     */
    fun setPrimaryAction(action: () -> Unit) {
        primaryAction = action
    }

    /**
     * Sets the callback to be invoked when the secondary button is clicked.
     */
    fun setSecondaryAction(action: () -> Unit) {
        secondaryAction = action
    }

    private fun setupClickListeners() {
        // Listeners are attached after updateContent, so the labels are in place before either
        // button can be pressed.
        with(binding) {
            primaryButton.setOnClickListener {
                onPrimaryClick()
            }
            secondaryButton.setOnClickListener {
                onSecondaryClick()
            }
        }
    }

    /**
     * Dismissal is requested before the callback runs, so any screen the callback opens appears
     * while this dialog is already closing.
     */
    private fun onPrimaryClick() {
        dismiss()
        primaryAction.invoke()
    }

    private fun onSecondaryClick() {
        dismiss()
        secondaryAction.invoke()
    }

    private fun updateContent() {
        // A missing arguments bundle or missing key reads as false and selects the first-time
        // activation texts.
        val isAlreadyActivated =
            arguments?.getBoolean("is_already_activated_dialog") == true
        with(binding) {
            if (isAlreadyActivated) {
                titleText.text = translationManager.getTranslatedText("catalogue_timer_activation_dialog_reactivate_title")
                primaryButton.text = translationManager.getTranslatedText("catalogue_timer_activation_dialog_reactivate_primary_cta")
                secondaryButton.text = translationManager.getTranslatedText("catalogue_timer_activation_dialog_reactivate_secondary_cta")
                // Both branches set the visibility of icon, description and coupon image
                // explicitly, so the layout's defaults never decide which of them appear.
                dialogFragmentIcon.hide()
                descriptionText.hide()
                couponImageContainer.show()
            } else if(!isAlreadyActivated) {
                titleText.text = translationManager.getTranslatedText("catalogue_timer_activation_dialog_activate_title")
                primaryButton.text = translationManager.getTranslatedText("catalogue_timer_activation_dialog_activate_primary_cta")
                secondaryButton.text = translationManager.getTranslatedText("catalogue_timer_activation_dialog_activate_secondary_cta")
                // Every occurrence of the placeholder is replaced; if getTimerPeriod() returns 30,
                // "[TIME_PLACEHOLDER]" becomes "30" before the text goes to setBoldSpans.
                descriptionText.setBoldSpans(
                    translationManager.getTranslatedText("catalogue_timer_activation_dialog_activate_description").replace(
                        "[TIME_PLACEHOLDER]",
                        catalogueConfigurationProvider.getTimerPeriod().toString()
                    )
                )
                dialogFragmentIcon.show()
                descriptionText.show()
                couponImageContainer.hide()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.catalogue_activation_timer_dialog_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateContent()
        // Back presses and outside touches no longer close the dialog, which leaves the two
        // buttons as the only way out.
        isCancelable = false
        setupClickListeners()
    }

    companion object {
        fun newInstance(isAlreadyActivated: Boolean): ActivationTimerDialog {
            val dialog = ActivationTimerDialog()
            val bundle = Bundle()
            // This key must match the one updateContent reads.
            bundle.putBoolean("is_already_activated_dialog", isAlreadyActivated)
            dialog.arguments = bundle
            return dialog
        }
    }
}
