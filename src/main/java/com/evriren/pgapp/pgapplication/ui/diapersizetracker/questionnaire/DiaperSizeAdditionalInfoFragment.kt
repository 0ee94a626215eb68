/*
 * Runs one screen of a diaper-size questionnaire, showing a different group of fields depending on
 * which step the shared view model reports: current diaper, measurement choice, or height and
 * weight. At view creation, setupByFlow picks the step and screen key, populateBabyInfo fills the
 * header and restores earlier selections, and bindFieldListeners sends every picker change back to
 * the view model under a string field key. The same keys link the view model's field registration,
 * picker labels and stored selections. When the parent calls onSaveCompleted, the visible fields
 * of the current step are checked and the questionnaire advances through the view model and the
 * parent view.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.evriren.pgapp.pgapplication.databinding.FragmentDstQuestionnaireAdditionalInfoBinding
import com.evriren.pgapp.pgapplication.ui.common.components.CustomTextViewField
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerListener
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerView
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.api.model.utilities.DateUtils
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DiaperSizeAdditionalInfoFragment : DiaperSizeTrackerFragment(), DiaperSizeTrackerListener {

    private val binding by viewBinding(FragmentDstQuestionnaireAdditionalInfoBinding::bind)
    /**
     * Validation flag that showFieldError clears and only onSaveCompleted sets back to true, so
     * one save attempt's result does not carry into the next.
     */
    private var allFieldsValid = true
    /**
     * Screen key used for tracking and the close-survey error; it stays empty until setupByFlow
     * assigns it.
     */
    private var currentScreenKey = ""

    private fun populateBabyInfo() {
        val viewModel = diaperSizeTrackerViewModel

        bindQuestionHeader()

        // The else branch covers both the measurement-choice and summary steps, so height and
        // weight values are restored on either step.
        if (viewModel.isFirstStep()) {
            populateCurrentDiaperFields()
        } else {
            populateHeightWeightFields()
        }
    }

    private fun populateCurrentDiaperFields() {
        val form = binding

        applyFieldOptions("fieldCurrentDiaperSize", form.currentDiaperSize)
        applyFieldOptions("fieldCurrentPampersDiapers", form.currentPampersDiapers)
        applyFieldOptions("fieldBabyGender", form.genderPicker)
    }

    private fun bindQuestionHeader() {
        val form = binding
        val viewModel = diaperSizeTrackerViewModel

        form.questionHeader.apply {
            questionHeading.text = viewModel.getTitleText()
            // The description is hidden when the feature flag is on or on the measurement-choice
            // screen, but its text is still assigned below, so a later show() displays current
            // text.
            if (viewModel.isDstFeatureEnabled() || currentScreenKey == "dsts_mesurement_choice") {
                questionDescription.hide()
            } else {
                questionDescription.show()
            }
            questionDescription.text = viewModel.getBabyDescription()
        }
    }

    private fun populateHeightWeightFields() {
        val form = binding

        applyFieldOptions("fieldBabyHeight", form.babyHeightPicker)
        applyFieldOptions("fieldBabyWeight", form.babyWeightPicker)
        applyFieldOptions("fieldHowBabyMeasured", form.howBabyMeasured)
        applyFieldOptions("fieldWhenBabyMeasured", form.whenMeasurementTaken)
    }

    // Clears the validation state of the measurement pickers when measurements are optional
    private fun resetMeasurementPickers() {
        if (diaperSizeTrackerViewModel.areBabyMeasurementsOptional()) {
            binding.howBabyMeasured.updateValidationState(false, null)
            binding.whenMeasurementTaken.updateValidationState(false, null)
        }
    }

    private fun onMeasurementChoiceContinue() {
        // The measurement-choice step has no fields to validate, so continuing only tracks the
        // event and hands control to the parent.
        diaperSizeTrackerViewModel.trackScreenView(getTitle3(), "add_my_baby_measurement")
        (parentFragment as? DiaperSizeTrackerView)?.showEmptyState()
    }

    private fun applyFieldOptions(fieldKey: String, field: CustomTextViewField) {
        // When the view model has no selection for the key, the field keeps whatever text it
        // already shows.
        val options = diaperSizeTrackerViewModel.getSelectedOptionByKey(fieldKey)
        options?.let {
            field.setTextContent(it.title)
        }
    }

    override fun getTitle3(): String = currentScreenKey

    private fun showFirstAdditionalInfoFields() {
        // Tracking uses getTitle3(), so setupByFlow must set currentScreenKey before calling this
        // method.
        diaperSizeTrackerViewModel.trackScreenViewed(getTitle3())
        val binder = binding
        binder.firstAdditionalInfoFieldsLayout.show()
        val binderSelf = diaperSizeTrackerViewModel
        val dstForm = binderSelf.getDstConfig()
        if (binderSelf.isWeightFieldVisible()) {
            val field = binder.currentDiaperSize

            // Each field is registered under its key before getPickerLabels is asked for that same
            // key; each block runs only when its view-model visibility check returns true.
            binderSelf.registerFormField(dstForm.currentDiaperSizeField, "fieldCurrentDiaperSize")
            field.setItemsWithHint(
                binderSelf.getPickerLabels("fieldCurrentDiaperSize"),
                binderSelf.getTranslation("dst_baby_info_field_title_current_diaper_size")
            )
            field.show()
        }

        if (binderSelf.isMeasuredFieldVisible()) {
            val field = binder.currentPampersDiapers

            binderSelf.registerFormField(dstForm.currentPampersDiapersField, "fieldCurrentPampersDiapers")
            field.setItemsWithHint(
                binderSelf.getPickerLabels("fieldCurrentPampersDiapers"),
                binderSelf.getTranslation("dst_baby_info_field_title_current_pampers_diaper")
            )
            field.show()
        }

        if (binderSelf.isHowMeasuredFieldVisible()) {
            val binderE = binder.childBirthdayPicker

            binderSelf.registerFormField(dstForm.dateOfBirthField, "fieldDateOfBirth")
            // The translated hint has its [BABY_NAME] token replaced with the baby's name or the
            // view model's default.
            binderE.setPickerTextHint(
                binderSelf.getTranslation("dst_baby_info_field_title_date_of_birth")
                    .replace("[BABY_NAME]", diaperSizeTrackerViewModel.getBabyNameOrDefault())
            )

            // The stored birth date is parsed in the device's default zone, set on the picker,
            // then read back and stored as the field's placeholder, so the view model holds the
            // picker's value even if the user never changes it.
            val dateText = binderSelf.getDateOfBirthText()
            val timeZone = TimeZone.getDefault()
            binderE.setDate(DateUtils.parseDateInZone(dateText, timeZone))
            binderSelf.setPickerPlaceholder(
                DateUtils.formatDateInZone(binder.childBirthdayPicker.getSelectedDate(), TimeZone.getDefault()),
                "fieldDateOfBirth"
            )
            binderE.show()
        }

        if (binderSelf.isGenderFieldVisible()) {
            val field = binder.genderPicker

            binderSelf.registerFormField(dstForm.babyGenderField, "fieldBabyGender")
            field.setTextContent(binderSelf.getBabyGenderText())
            // A missing gender text is stored as an empty selection through orEmpty().
            binderSelf.setPickerSelection(binderSelf.getBabyGenderText().orEmpty(), "fieldBabyGender")
            field.show()
        }
    }

    private fun showSecondAdditionalInfoFields() {
        diaperSizeTrackerViewModel.trackScreenViewed(getTitle3())
        val binderB = binding
        binderB.secondAdditionalInfoFieldsLayout.show()
        val frag = diaperSizeTrackerViewModel
        val form = frag.getDstConfig()
        if (frag.isBirthDateFieldVisible()) {
            val field = binderB.babyHeightPicker

            frag.registerFormField(form.babyHeightField, "fieldBabyHeight")
            field.setItemsWithHint(
                frag.getPickerLabels("fieldBabyHeight"),
                frag.getTranslation("dst_baby_info_field_title_baby_height")
            )
            // Height and weight are shown by revealing their wrapping layouts, not the pickers
            // themselves, which is why validateSecondFields also checks nested fields.
            binderB.babyHeightLayout.show()
        }

        if (frag.isHeightFieldVisible()) {
            val field = binderB.babyWeightPicker

            frag.registerFormField(form.babyWeightField, "fieldBabyWeight")
            field.setItemsWithHint(
                frag.getPickerLabels("fieldBabyWeight"),
                frag.getTranslation("dst_baby_info_field_title_baby_weight")
            )
            binderB.babyWeightLayout.show()
        }

        if (frag.isBrandFieldVisible()) {
            val field = binderB.howBabyMeasured

            frag.registerFormField(form.howBabyMeasuredField, "fieldHowBabyMeasured")
            field.setItemsWithHint(
                frag.getPickerLabels("fieldHowBabyMeasured"),
                frag.getTranslation("dst_baby_info_field_title_how_was_your_baby_measured")
            )
            field.show()
        }

        if (frag.isSizeFieldVisible()) {
            val field = binderB.whenMeasurementTaken

            frag.registerFormField(form.whenBabyMeasuredField, "fieldWhenBabyMeasured")
            field.setItemsWithHint(
                frag.getPickerLabels("fieldWhenBabyMeasured"),
                frag.getTranslation("dst_baby_info_field_title_when_was_the_measurement_taken")
            )
            field.show()
        }
    }

    private fun showAllFieldsRequiredLayout() {
        diaperSizeTrackerViewModel.trackScreenViewedWithAppSection(getTitle3(), "my_perfect_fit")
        val formVal = binding
        // The skip layout replaces the all-fields-required notice on this screen, and the
        // description under the question header is hidden.
        formVal.allFieldsRequired.hide()
        formVal.skipLayout.show()
        formVal.measurementTitleText.setText(diaperSizeTrackerViewModel.getAccuracyHeading())
        ViewUtils.setHtmlText(formVal.measurementDescriptionText, diaperSizeTrackerViewModel.getHeightDescription())
        formVal.questionHeader.questionDescription.hide()
    }

    private fun setupByFlow() {
        val vm = diaperSizeTrackerViewModel

        // Only one branch runs; if the view model reports none of these steps, the key stays empty
        // and no field group is shown.
        if (vm.isFirstStep()) {
            currentScreenKey = "dsts_current_diaper"
            showFirstAdditionalInfoFields()
        } else if (vm.isMeasurementStep()) {
            currentScreenKey = "dsts_mesurement_choice"
            showAllFieldsRequiredLayout()
        } else if (vm.isSummaryStep()) {
            currentScreenKey = "dsts_height_weight"
            showSecondAdditionalInfoFields()
        }
    }

    private fun showFieldError(fieldView: CustomTextViewField) {
        fieldView.setError(getTranslatedText("dst_common_all_field_error"))
        // Only ever clears the flag; resetting it is left to onSaveCompleted.
        allFieldsValid = false
    }

    private fun bindFieldListeners() {
        val vm = diaperSizeTrackerViewModel
        val form = binding

        // Pickers emit the chosen index, which is cast to Int; the gender picker instead reads its
        // selectedItem as a String and ignores the emitted value.
        form.currentDiaperSize.onItemSelected.observe(viewLifecycleOwner) { vm.selectPickerOption(it as Int, "fieldCurrentDiaperSize") }
        form.currentPampersDiapers.onItemSelected.observe(viewLifecycleOwner) { vm.selectPickerOption(it as Int, "fieldCurrentPampersDiapers") }

        form.genderPicker.onItemSelected.observe(viewLifecycleOwner) {
            form.genderPicker.selectedItem?.let { vm.setPickerSelection(it as String, "fieldBabyGender") }
        }

        form.babyHeightPicker.onItemSelected.observe(viewLifecycleOwner) {
            vm.selectPickerOption(it as Int, "fieldBabyHeight")
            // After a height or weight change, the how/when pickers have their validation state
            // cleared, which resetMeasurementPickers does only when measurements are optional.
            resetMeasurementPickers()
        }

        form.babyWeightPicker.onItemSelected.observe(viewLifecycleOwner) {
            vm.selectPickerOption(it as Int, "fieldBabyWeight")
            resetMeasurementPickers()
        }

        form.howBabyMeasured.onItemSelected.observe(viewLifecycleOwner) { vm.selectPickerOption(it as Int, "fieldHowBabyMeasured") }
        form.whenMeasurementTaken.onItemSelected.observe(viewLifecycleOwner) { vm.selectPickerOption(it as Int, "fieldWhenBabyMeasured") }

        // The emitted date is not used; updateBirthDate reads the picker's current selection.
        addDisposable(form.childBirthdayPicker.dateChanges().subscribe { updateBirthDate(vm, form, it) })

        // throttleFirst passes the first tap and drops the rest for 500 ms, so taps at 0 ms and
        // 300 ms open one dialog, and a tap at 600 ms opens another. Because the throttling timer
        // runs on RxJava's computation scheduler, the results are moved back to the main thread
        // before a fragment transaction is made.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(form.infoHeightHelp)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showInfoDialog("info_height") })

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(form.infoWeightHelp)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showInfoDialog("info_weight") })

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(form.ctaAllFieldsReqInfo)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showInfoDialog("info_mandatory_fields") })
    }

    private fun showInfoDialog(key: String) {
        // The dialog is added to this fragment's child fragment manager under one fixed tag for
        // all info keys.
        DiaperBabyInfoDialog.newInstance(key).show(childFragmentManager, "dst_baby_info_dialog")
    }

    private fun updateBirthDate(vm: DiaperSizeTrackerViewModel, form: FragmentDstQuestionnaireAdditionalInfoBinding, ignored: Any?) {
        // The birth date is formatted in the default zone, matching how
        // showFirstAdditionalInfoFields stored the initial value.
        vm.setPickerPlaceholder(
            DateUtils.formatDateInZone(form.childBirthdayPicker.getSelectedDate(), TimeZone.getDefault()),
            "fieldDateOfBirth"
        )
    }

    private fun notifyParentNext() {
        (parentFragment as? DiaperSizeTrackerView)?.showProgress()
    }

    /* ################### INTERNAL VALIDATIONS ################### */

    private fun validateFirstFields(): Boolean {
        val form = binding.firstAdditionalInfoFieldsLayout
        // Only visible direct children that are CustomTextViewField are checked. The loop does not
        // stop at the first failure, so every empty field gets its own error.
        form.children.forEach { child ->
            if (child.visibility == View.VISIBLE && child is CustomTextViewField) {
                val text = child.getTextContent()
                if (text.isNullOrEmpty()) {
                    showFieldError(child)
                }
            }
        }
        return allFieldsValid
    }

    private fun validateSecondFields(): Boolean {
        val container = binding.secondAdditionalInfoFieldsLayout

        // Direct fields are required only when measurements are not optional. Fields nested in a
        // visible LinearLayout, such as height and weight, are required either way. For example,
        // with measurements optional, an empty height picker inside babyHeightLayout fails, but an
        // empty howBabyMeasured passes.
        container.children.forEach { child ->
            if (child.visibility == View.VISIBLE && child is CustomTextViewField) {
                val text = child.getTextContent()
                if ((text == null || text.isEmpty()) &&
                    !diaperSizeTrackerViewModel.areBabyMeasurementsOptional()
                ) {
                    showFieldError(child)
                    // Skips the nested-layout check for this child once it has been marked as an
                    // error.
                    return@forEach
                }
            }

            if (child is LinearLayout && child.visibility == View.VISIBLE) {
                child.children.forEach { nested ->
                    if (nested is CustomTextViewField) {
                        val text = nested.getTextContent()
                        if (text.isNullOrEmpty()) {
                            showFieldError(nested)
                        }
                    }
                }
            }
        }

        return allFieldsValid
    }

    override fun onSizeSelected() {
        // Reports the close-survey error under the current screen key.
        showCloseSurveyError(getTitle3())
    }

    override fun onSaveCompleted() {
        val vm = diaperSizeTrackerViewModel
        // Resets the flag before validating so an earlier failed attempt does not block this one.
        allFieldsValid = true

        when {
            vm.isFirstStep() -> {
                if (validateFirstFields()) {
                    vm.syncSelectedOptions()
                    // Selections are synced to the view model before the step index advances.
                    vm.nextIndex()
                    (parentFragment as? DiaperSizeTrackerView)?.showEmptyState()
                }
            }

            vm.isMeasurementStep() -> {
                onMeasurementChoiceContinue()
            }

            vm.isSummaryStep() -> {
                // The results tap is tracked before validation, so it is recorded even when
                // validation fails and the step does not advance.
                diaperSizeTrackerViewModel.trackScreenView(getTitle3(), "diaper_size_tracker_show_me_results")
                if (validateSecondFields()) {
                    vm.syncSelectedOptions()
                    vm.nextIndex()
                    notifyParentNext()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated directly; the binding delegate binds to this view afterwards
        // through bind.
        return inflater.inflate(R.layout.fragment_dst_questionnaire_additional_info, container, false)
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? DiaperSizeTrackerView)?.hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupByFlow must run first because bindQuestionHeader in populateBabyInfo reads
        // currentScreenKey.
        setupByFlow()
        populateBabyInfo()
        bindFieldListeners()
    }

    companion object Factory {
        /**
         * Takes no arguments; all step and field state comes from the shared
         * diaperSizeTrackerViewModel.
         */
        fun newInstance(): DiaperSizeAdditionalInfoFragment {
            return DiaperSizeAdditionalInfoFragment()
        }
    }
}
