/*
 * Collects a baby's details for a gifted T-shirt (first name, city, hospital, birthday, birth
 * time, height and weight), stores them in the shared gifting view model and then opens the shirt
 * summary screen. The three text fields are found by tag when the view is inflated. onViewCreated
 * then sets input limits from the view model, wires the click listeners and builds one validation
 * stream per field. onResume fills the fields from stored details once per view. Height and weight
 * come from number-picker dialogs guarded by the view model's canChangeValues flag. The birth time
 * comes from an injected picker whose LiveData is observed once the activity is created.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.GiftingTshirtUpdateBabyDetailsFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.CustomAutoCompleteTextView
import com.evriren.pgapp.pgapplication.ui.common.components.CustomTextViewField
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.profile.measurement.MeasurementDialogFragment
import com.evriren.pgapp.pgapplication.ui.profile.measurement.NumberPickerDialogModel
import com.evriren.pgapp.pgapplication.ui.tshirtgift.GiftingTShirtBaseFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment
import com.evriren.pgapp.pgapplication.utilities.FormValidator.ValidationResult
import com.evriren.pgapp.pgapplication.utilities.extensions.setDebouncedClickListener
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.isKeyboardVisible
import com.evriren.pgapp.pgapplication.utilities.extensions.setEnabledStyle
import com.pg.clubpampers.android.pl.R
import com.pg.daos.tshirt.GiftTShirtDependentDetails
import java.util.Calendar
import javax.inject.Inject

class BabyDetailsFragment : GiftingTShirtBaseFragment() {

    companion object {

        private const val TAG = "Acme"

        fun newInstance() = BabyDetailsFragment()
    }

    /**
     * The birth time shown on screen comes only from this helper's selectedTime LiveData. This
     * fragment opens the helper's picker and observes its result.
     */
    @Inject
    lateinit var timePickerHelper: BabyTimePicker

    private val binding by viewBinding(GiftingTshirtUpdateBabyDetailsFragmentBinding::bind)

    /**
     * Stays null until saveDetails runs. Because the fragment instance outlives its view, a value
     * set here lets populateFromDetails restore the birthday when a later view is created.
     */
    private var birthdayCalendar: Calendar? = null
    /**
     * Guards onResume so that stored details overwrite the fields only once for each created view.
     */
    private var detailsPopulated = false
    /**
     * These three fields are assigned in onCreateView from views tagged "firstName", "cityName"
     * and "hospitalName". Using any of them before the view is inflated throws.
     */
    private lateinit var firstNameEditTextView: EditTextWithValidationField
    private lateinit var cityNameEditTextView: CustomAutoCompleteTextView
    private lateinit var hospitalNameEditTextView: CustomAutoCompleteTextView

    /**
     * One shared listener is set on both the birth time container and its inner edit text, so a
     * tap on either opens the same picker.
     */
    private val printTimeClickListener = View.OnClickListener { onPrintTimeClicked(it) }

    /**
     * Each field is reset only when it is informative and shows no error, so error messages stay
     * visible.
     */
    override fun applyBottomNavPadding() {
        if (firstNameEditTextView.isInformative && !firstNameEditTextView.hasError()) {
            firstNameEditTextView.resetState()
        }
        if (hospitalNameEditTextView.isInformative && !hospitalNameEditTextView.hasError()) {
            hospitalNameEditTextView.resetState()
        }
        if (cityNameEditTextView.isInformative && !cityNameEditTextView.hasError()) {
            cityNameEditTextView.resetState()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer uses viewLifecycleOwner, which exists only after onViewCreated. Its updates
        // stop when the view is destroyed.
        observePrintTime()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.gifting_tshirt_update_baby_details_fragment, container, false)
        firstNameEditTextView = view.findViewWithTag("firstName")
        cityNameEditTextView = view.findViewWithTag("cityName")
        hospitalNameEditTextView = view.findViewWithTag("hospitalName")
        return view
    }

    override fun onResume() {
        super.onResume()

        // Fields are filled from the view model once per created view, so input entered before
        // a later resume is kept.
        if (!detailsPopulated && giftingTShirtViewModel.hasGiftDetails()) {
            populateFromDetails()
            detailsPopulated = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared for each new view so that the next onResume fills the freshly inflated fields
        // again.
        detailsPopulated = false
        // populateFields runs before the validation setup so the max lengths and birthday limits
        // are in place before any text is checked. It may pop the back stack when the view model
        // has no gift details.
        populateFields()
        setupClickListeners()
        setupValidation()
    }

    private fun observePrintTime() {
        // Each emitted time string replaces the text of the birth time field.
        timePickerHelper.selectedTime.observe(viewLifecycleOwner) { printTime ->
            binding.childBirthTimePicker.setText(printTime)
        }
    }

    private fun onPrintTimeClicked(view: View) {
        if (context?.isKeyboardVisible() != true) applyBottomNavPadding()

        applyBottomNavPadding()
        // The picker is opened with the clicked view's context. The chosen time comes back through
        // the observer set up in observePrintTime.
        timePickerHelper.showTimePicker(view.context)
    }

    private fun onHeightFieldClicked() {
        applyBottomNavPadding()
        // The flag stops a second picker dialog from opening while one is shown. It is set to true
        // again by onHeightPicked or onHeightPickerCancelled.
        if (!giftingTShirtViewModel.canChangeValues) {
            return
        }
        giftingTShirtViewModel.canChangeValues = false
        giftingTShirtViewModel.updatePlaceHolderDialog = true

        showNumberPickerDialog(
            giftingTShirtViewModel.getHeightPickerModel(true),
            R.layout.number_picker_height,
            View.OnClickListener { onHeightPicked(it) }
        )
    }

    private fun resetBirthday(binding: GiftingTshirtUpdateBabyDetailsFragmentBinding) {
        val viewModel = giftingTShirtViewModel
        val date = viewModel.parseDate(viewModel.getDefaultBirthday())
        binding.childBirthdayPicker.setSelectedCalendar(date)
    }

    private fun onHeightPicked(view: View) {
        giftingTShirtViewModel.canChangeValues = true
        // The value is read from the view model's LiveData, and the !! throws if it holds no
        // value. Converting through Float to Int drops any fraction, so 52.7 becomes 52.
        giftingTShirtViewModel.setSelectedHeight(giftingTShirtViewModel.getHeightValue().value!!.toFloat().toInt())
        giftingTShirtViewModel.updateHeight()
        binding.babyHeightPicker.setTShirtContent(giftingTShirtViewModel.heightText)
        applyBottomNavPadding()
    }

    private fun onNextClicked(binding: GiftingTshirtUpdateBabyDetailsFragmentBinding) {
        // Set to true before validateMandatoryFields walks mainLayout, so a failure left over from
        // an earlier attempt does not block this one.
        mandatoryFieldsValid = true
        if (validateMandatoryFields(binding.mainLayout)) {
            binding.mainLayout.clearFocus()
            hideKeyboard()
            // Details are saved before the summary is pushed, so that screen reads the values just
            // entered.
            saveDetails()
            pushFragment(ShirtDetailsSummaryFragment.create())
        }
    }

    private fun onWeightFieldClicked() {
        applyBottomNavPadding()
        if (!giftingTShirtViewModel.canChangeValues) {
            return
        }
        // Unlike the height path, updatePlaceHolderDialog is not set here. The flag is released by
        // onWeightPicked or by the cancel handler.
        giftingTShirtViewModel.canChangeValues = false
        showNumberPickerDialog(
            giftingTShirtViewModel.getWeightPickerModel(),
            R.layout.number_picker,
            View.OnClickListener { onWeightPicked(it) }
        )
    }

    private fun onWeightPicked(view: View) {
        giftingTShirtViewModel.canChangeValues = true
        // Same conversion as for height: the LiveData value must be present, and any fraction is
        // dropped before it is stored.
        giftingTShirtViewModel.setSelectedWeight(giftingTShirtViewModel.getWeightValue().value!!.toFloat().toInt())
        giftingTShirtViewModel.updateWeight()
        binding.babyWeightPicker.setTShirtContent(giftingTShirtViewModel.weightText)
        applyBottomNavPadding()
    }

    private fun populateFields() {
        val binding = binding
        // The hospital field starts disabled. The city validation stream enables it once the city
        // text is valid.
        hospitalNameEditTextView.setEnabledStyle(false)
        val details = giftingTShirtViewModel
        if (details.hasGiftDetails()) {
            binding.babyDetailsTitle.text = details.getBabyDetailsTitle()
            // The extra length lets the validators notice overlong input and trim it back
            firstNameEditTextView.maxLength = details.firstNameMaxLength + details.getExtraInputLength()
            hospitalNameEditTextView.maxLength = details.getHospitalMaxLength() + details.getExtraInputLength()
            cityNameEditTextView.maxLength = details.cityMaxLength + details.getExtraInputLength()

            val birthdayLayout = binding.childBirthdayPicker
            // A max date of 0 is treated as no limit, and the picker keeps its own default
            // maximum.
            if (details.getBirthdayMaxDate() != 0) {
                birthdayLayout.setMaxDate(details.getBirthdayMaxDate())
            }
            birthdayLayout.setMinMonths(details.getBirthdayMinMonths())
            birthdayLayout.setErrorMessageKey(giftingTShirtViewModel.getBirthdayErrorKey())
        } else {
            // Without gift details there is nothing to edit, so the screen leaves straight away.
            popBackStack()
        }
    }

    private fun setupClickListeners() {
        val binding = binding
        binding.childBirthTimePicker.run {
            setOnClickListener(printTimeClickListener)
            // The inner edit text cannot take focus, so a tap opens the time picker instead of the
            // keyboard.
            editText.isFocusable = false
            editText.setOnClickListener(printTimeClickListener)
        }
        binding.letsPreviewTShirtButton.setOnClickListener { onNextClicked(binding) }

        // The city suggestions and picker data are set only when the view model returns at least
        // one name.
        setListIfNotEmpty(cityNameEditTextView, giftingTShirtViewModel.getCityNames())

        // Debounced so that quick repeated taps do not reach the canChangeValues check several
        // times.
        binding.babyWeightPicker.setDebouncedClickListener { onWeightFieldClicked() }

        binding.babyHeightPicker.setDebouncedClickListener { onHeightFieldClicked() }

        binding.childBirthdayPicker.setFragmentManager(parentFragmentManager)
        // Each tap on the birthday picker first resets its selection to the view model's default
        // birthday, parsed from its string form.
        binding.childBirthdayPicker.setOnClickListener { resetBirthday(binding) }

        hospitalNameEditTextView.setupEditorActionListener()

        setKeyboardListeners()
    }

    /**
     * An empty list leaves the view's current list unchanged. The city stream clears the hospital
     * lists first, so there an empty result leaves them empty.
     */
    private fun setListIfNotEmpty(view: CustomAutoCompleteTextView, list: List<String>) {
        if (list.isNotEmpty()) {
            view.setList(list)
            view.setPickerData(list)
        }
    }

    private fun setKeyboardListeners() {
        // The fragment itself is registered, so keyboard show and hide events from all three text
        // fields reach it.
        firstNameEditTextView.setKeyboardVisibilityChangeListener(this)
        cityNameEditTextView.setKeyboardVisibilityChangeListener(this)
        hospitalNameEditTextView.setKeyboardVisibilityChangeListener(this)
    }

    private fun setupValidation() {
        val binding = binding
        // Hidden first names are always valid. Otherwise a flagged result makes the code drop the
        // last character and check the shortened text against the first name pattern. If the text
        // matches, the result stays flagged but becomes valid and carries the max-length message.
        // If not, it carries the first name error text. For example, a flagged "Annabel" becomes
        // "Annabe" and is then checked.
        firstNameEditTextView.validationResultObservable =
            firstNameEditTextView.textChangedObservable
                .map {
                    val validationResult =
                        if (firstNameEditTextView.visibility != View.VISIBLE) {
                            ValidationResult.createValid()
                        } else {
                            val result = giftingTShirtViewModel.validateFirstName(it.toString())
                            if (result.isFlagged) {
                                firstNameEditTextView.setText(
                                    firstNameEditTextView.text.toString()
                                        .truncateText(firstNameEditTextView.text.length - 1)
                                )
                                val actualId = giftingTShirtViewModel.validateFirstNamePattern(firstNameEditTextView.text.toString())
                                if (actualId.isValid) {
                                    result.isFlagged = true
                                    result.isValid = true
                                    result.errorMessage =
                                        giftingTShirtViewModel.getMaxLengthMessage(giftingTShirtViewModel.firstNameMaxLength)
                                } else {
                                    result.errorMessage =
                                        giftingTShirtViewModel.getErrorMessage(giftingTShirtViewModel.firstNameErrorKey)
                                }
                            }
                            result
                        }
                    validationResult
                }
                .distinctUntilChanged()

        // The birthday stream is invalid only while the picker is visible and has no selected
        // date.
        binding.childBirthdayPicker
            .apply {
                validationResultObservable =
                    textChangedObservable
                        .map {
                            if (visibility != View.VISIBLE) {
                                ValidationResult.createValid()
                            } else if (selectedDate == null) {
                                ValidationResult.createInvalid()
                            } else {

                                // The selected date is clamped to the picker's range for display
                                // only: a date before the minimum shows as the minimum, and one
                                // after the maximum shows as the maximum. selectedDate itself is
                                // left unchanged.
                                val selectedTime =
                                    if (selectedDate!!.before(getPickerMinDate())) {
                                        getPickerMinDate()
                                    } else if (selectedDate!!.after(getPickerMaxDate())) {
                                        getPickerMaxDate()
                                    } else {
                                        selectedDate
                                    }

                                setTShirtContent(giftingTShirtViewModel.formatDate(selectedTime!!))

                                ValidationResult.createValid()
                            }
                        }
                        .distinctUntilChanged()
            }

        // Weight and height count as valid whenever their displayed content is non-empty. They
        // need no further check because the values come from the number pickers.
        binding.babyWeightPicker.bindTextFieldValidation()
        binding.babyHeightPicker.bindTextFieldValidation()
        setupHospitalValidation()
        setupCityValidation()

        // These subscriptions only log. Each one is handed to addDisposable so it can be released
        // with the fragment's other disposables, and an error in the stream is logged rather than
        // rethrown.
        addDisposable(
            binding.babyWeightPicker
                .validity
                .subscribe(
                    { Logger.info(TAG, "tshirt baby weight is valid") },
                    { Logger.errorException(TAG, it, "tshirt baby weight picker error") }
                )
        )

        addDisposable(
            binding.babyHeightPicker
                .validity
                .subscribe(
                    { Logger.info(TAG, "tshirt baby height is valid") },
                    { Logger.errorException(TAG, it, "tshirt baby height picker error") }
                )
        )

        addDisposable(
            firstNameEditTextView
                .validity
                .subscribe(
                    { Logger.info(TAG, "FirstName is valid") },
                    { Logger.errorException(TAG, it) }
                )
        )

        addDisposable(
            binding.childBirthdayPicker
                .validity
                .subscribe(
                    { Logger.info(TAG, "birthday is valid") },
                    { Logger.errorException(TAG, it) }
                )
        )
    }

    /**
     * Maps each text change of a picker-style field to valid or invalid by whether textContent is
     * null or empty. Repeated equal results are dropped by distinctUntilChanged.
     */
    private fun CustomTextViewField.bindTextFieldValidation() {
        validationResultObservable =
            textChangedObservable
                .map {
                    val content = textContent
                    if (!content.isNullOrEmpty()) {
                        ValidationResult.createValid()
                    } else {
                        ValidationResult.createInvalid()
                    }
                }
                .distinctUntilChanged()
    }

    private fun setupHospitalValidation() {
        // Follows the first name logic: hidden means valid, and a flagged result drops the last
        // character. Here the shortened text is checked with validateAgainstPattern, using the
        // hospital pattern and error key.
        hospitalNameEditTextView.validationResultObservable =
            hospitalNameEditTextView.textChangedObservable.map {
                val validationResult =
                    if (hospitalNameEditTextView.visibility != View.VISIBLE) {
                        ValidationResult.createValid()
                    } else {
                        val result = giftingTShirtViewModel.validateHospitalName(it.toString())
                        if (result.isFlagged) {
                            hospitalNameEditTextView.setText(
                                hospitalNameEditTextView.text.toString()
                                    .truncateText(hospitalNameEditTextView.text.length - 1)
                            )
                            val actualId = giftingTShirtViewModel.getHospitalPattern()
                            val inputId = hospitalNameEditTextView.text.toString()

                            val isMatching = giftingTShirtViewModel.validateAgainstPattern(
                                actualId,
                                inputId,
                                giftingTShirtViewModel.getHospitalErrorKey()
                            ).isValid
                            // A match means the shortened text is acceptable, so the field shows
                            // the max-length notice instead of the pattern error.
                            if (isMatching) {
                                result.isFlagged = true
                                result.isValid = true
                                result.errorMessage =
                                    giftingTShirtViewModel.getMaxLengthMessage(giftingTShirtViewModel.getHospitalMaxLength())
                            } else {
                                result.errorMessage =
                                    giftingTShirtViewModel.getErrorMessage(giftingTShirtViewModel.getHospitalErrorKey())
                            }
                        }
                        result
                    }
                validationResult
            }
                .distinctUntilChanged()

        addDisposable(
            hospitalNameEditTextView.validity
                .subscribe(
                    { Logger.info(TAG, "hospital value is valid") },
                    { Logger.errorException(TAG, it) }
                )
        )
    }

    private fun setupCityValidation() {
        // City validity also drives the hospital field. The hospital's editing, its icon and its
        // enabled style follow the city result on every change. Unlike the other text fields, this
        // result is neither filtered by visibility nor passed through distinctUntilChanged.
        cityNameEditTextView.validationResultObservable =
            cityNameEditTextView.textChangedObservable.map {
                val validationResult =
                    giftingTShirtViewModel.validateCityName(it.toString())
                val currentCityName = giftingTShirtViewModel.getGiftTShirtRequest().dependent?.birthPlace
                hospitalNameEditTextView.apply {
                    editText.isEnabled = validationResult.isValid
                    icon1.isClickable = validationResult.isValid
                    icon1.isEnabled = validationResult.isValid
                    setEnabledStyle(validationResult.isValid)
                    if (validationResult.isValid) {
                        // The hint colour is set only when the city is valid. An invalid city
                        // leaves the hint as it was.
                        setHintTextColor(R.color.blue_grey_two)
                    }
                    // The hospital text is kept only when the city equals the birth place already
                    // stored in the request. A restored city therefore does not wipe the restored
                    // hospital, while any edit to the city clears it.
                    if (currentCityName != it.toString()) {
                        setText("")
                    }
                    // The hospital suggestions are cleared first and then refilled below only if
                    // the view model returns names, so stale entries never remain.
                    setList(emptyList())
                    setPickerData(emptyList())
                }
                setListIfNotEmpty(hospitalNameEditTextView, giftingTShirtViewModel.getHospitalNames())
                // A flagged city result has its last character removed and is rechecked with the
                // city pattern, in the same way as hospital and first name.
                if (validationResult.isFlagged) {
                    val truncatedName = cityNameEditTextView.text.toString()
                        .truncateText(cityNameEditTextView.text.length - 1)
                    cityNameEditTextView.setText(truncatedName)
                    val actualId = giftingTShirtViewModel.getCityPattern()
                    val inputId = cityNameEditTextView.text.toString()

                    val isMatching = giftingTShirtViewModel.validateAgainstPattern(
                        actualId,
                        inputId,
                        giftingTShirtViewModel.cityErrorKey
                    ).isValid
                    if (isMatching) {
                        validationResult.isFlagged = true
                        validationResult.isValid = true
                        validationResult.errorMessage =
                            giftingTShirtViewModel.getMaxLengthMessage(giftingTShirtViewModel.cityMaxLength)
                    } else {
                        validationResult.errorMessage =
                            giftingTShirtViewModel.getErrorMessage(giftingTShirtViewModel.cityErrorKey)
                    }
                }
                validationResult
            }

        addDisposable(
            cityNameEditTextView.validity
                .subscribe(
                    { Logger.info(TAG, "city value is valid") },
                    { Logger.errorException(TAG, it) }
                )
        )
    }

    private fun populateFromDetails() {
        val binding = binding
        val details = giftingTShirtViewModel.getDependentDetails()
        // Each stored value is cut to its field's limit, and the literal "null" becomes an empty
        // field. The hospital is set before the city so that the city's change handler sees a
        // matching birth place and keeps it.
        hospitalNameEditTextView.setText(details.hospitalId.truncateText(giftingTShirtViewModel.getHospitalMaxLength()))
        cityNameEditTextView.setText(details.birthPlace.truncateText(giftingTShirtViewModel.cityMaxLength))
        binding.babyHeightPicker.setTShirtContent(details.printHeight)
        binding.babyWeightPicker.setTShirtContent(details.printWeight)
        firstNameEditTextView.setText(details.name.truncateText(giftingTShirtViewModel.firstNameMaxLength))

        // The birthday is restored only after saveDetails has run at least once in this fragment
        // instance. The stored text is shown and then parsed back to set the picker's calendar.
        if (birthdayCalendar != null) {
            binding.childBirthdayPicker.setTShirtContent(details.birthday)
            val calendar = giftingTShirtViewModel
                .parseDate(binding.childBirthdayPicker.textViewContent.text.toString())
            binding.childBirthdayPicker.setSelectedCalendarTime(calendar)
        }
    }

    private fun saveDetails() {
        val binding = binding

        // A new details object is built on each save, so every field is taken from what the views
        // show now, not from earlier saved values.
        val details = GiftTShirtDependentDetails()
        details.birthday = binding.childBirthdayPicker.textContent
        // Remembered on the fragment so that populateFromDetails will restore the birthday for a
        // later view.
        birthdayCalendar = binding.childBirthdayPicker.selectedCalendar
        details.birthdayCalendarObj = binding.childBirthdayPicker.selectedCalendar
        details.hospitalId = hospitalNameEditTextView.text.toString()
        details.name = firstNameEditTextView.text.toString()
        details.printTime = binding.childBirthTimePicker.text.toString()
        details.printHeight = binding.babyHeightPicker.textContent
        details.printWeight = binding.babyWeightPicker.textContent
        details.birthPlace = cityNameEditTextView.text.toString()
        details.name = firstNameEditTextView.text.toString()
        giftingTShirtViewModel.saveDependentDetails(details)
    }

    // Cuts the text to maxLength characters; the literal "null" becomes an empty string
    private fun String.truncateText(maxLength: Int): String {
        // For example, "Alexandra" with a maxLength of 5 gives "Alexa", and a text exactly
        // maxLength long comes back unchanged. An empty string is returned as it is, so the length
        // minus 1 of an empty field, which is -1, does nothing.
        return when {
            this.isNotEmpty() && this.length >= maxLength -> this.substring(0, maxLength)
            this == "null" -> ""
            else -> this
        }
    }

    /**
     * The layout passed as positiveButton is set as the dialog's secondary extra view, and the
     * three button and title texts are looked up by translation key. The dialog cannot be
     * cancelled, so it closes only through the pick or cancel listener, and both of those set
     * canChangeValues to true again.
     */
    private fun showNumberPickerDialog(
        pickerDialogModel: NumberPickerDialogModel,
        positiveButton: Int,
        listener: View.OnClickListener
    ) {
        GenericDialogFragment.Builder()
            .setTitle(getTranslatedText(pickerDialogModel.titleTranslationKey))
            .setPrimaryButtonTitle(getTranslatedText(pickerDialogModel.positiveButtonTranslationKey))
            .setPrimaryClickListener(listener)
            .setSecondaryExtraViewResource(positiveButton)
            .setSecondaryButtonTitle(getTranslatedText(pickerDialogModel.negativeButtonTranslationKey))
            .setCancelable(false)
            .setSecondaryClickListener(View.OnClickListener { onHeightPickerCancelled(pickerDialogModel, it) })
            .buildAs(MeasurementDialogFragment::class.java)
            .show(childFragmentManager, MeasurementDialogFragment::class.java.simpleName)
    }

    /**
     * Used as the cancel action for both the height and weight dialogs. It releases
     * canChangeValues so that a picker can be opened again, and it logs the dialog's title key.
     */
    private fun onHeightPickerCancelled(pickerDialogModel: NumberPickerDialogModel, view: View) {
        giftingTShirtViewModel.canChangeValues = true
        Logger.info("UI", pickerDialogModel.titleTranslationKey, "Cancel")
        applyBottomNavPadding()
    }

}
