/*
 * Shows a dialog-style fragment for adding or editing a dependent, with name, birthday and gender
 * fields and an option to register an expected baby through a due-date picker. The host calls
 * setDependent, and optionally setScreenName, before onCreate, which turns them into the view
 * model's dialogState (a BabyDialogConfig). onViewCreated then builds the toolbar, fields,
 * validation, due-date controls and accessibility order from that state. Saving goes through one
 * of the view model's add, update or create-with-birthday calls; each returns an observable
 * DependentModel whose LOADING, FAILED and SUCCEEDED states show a progress dialog, show an error
 * dialog or dismiss the dialog. After a successful save the optional onResult callback gets the
 * saved dependent; if the dialog stops without a successful save, a close event is emitted on the
 * view model's events flow.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.State
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.DependentFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.common.delegates.CustomRoleAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent
import com.evriren.pgapp.pgapplication.utilities.FormValidator
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.invisible
import com.evriren.pgapp.pgapplication.utilities.extensions.isUnborn
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.analytics.Titled
import com.pg.api.model.utilities.DateUtils
import com.pg.clubpampers.android.pl.R
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.DependentModel
import com.pg.service.dependent.dialog.BabyDialogConfig
import com.pg.service.dependent.dialog.BabyDialogMode
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * onResult is invoked only from onDependentLoaded, after a save succeeds, so closing without
 * saving never calls it.
 */
class DependentFragment(
    private val onResult: ((Dependent?) -> Unit)? = null
) : CommonBaseFragment(), Titled {

    /**
     * The screen name handed to the dialog state when the fragment is created.
     */
    private var screenName: String? = null

    /**
     * Used once, in onCreate, to obtain the DependentEditViewModel.
     */
    @Inject
    lateinit var dependentDialogViewModelFactory: DependentEditViewModel.DependentEditViewModelFactory

    /**
     * Receives the saved dependent as the selected one, but only when an onResult callback was
     * supplied and the saved dependent is non-null.
     */
    @Inject
    lateinit var parentingHubDependent: ParentingHubDependent

    /**
     * Supplies the title, subtitle and button text keys when an existing dependent is edited.
     */
    @Inject
    lateinit var dependentHelper: DependentFormHelper

    /**
     * Its isPortugalOrSpain check switches the focus order, the title/subtitle layout and whether
     * updateDueDateVisibility does anything.
     */
    @Inject
    lateinit var configuration: EnvironmentConfig

    /**
     * Assigned in onCreate only when the fragment has an activity; every view setup step reads it,
     * so those steps require onCreate to have assigned it.
     */
    private lateinit var dependentDialogViewModel: DependentEditViewModel

    /**
     * Valid only while the fragment's view exists, so it is touched only from onViewCreated onward
     * and from view-bound listeners.
     */
    private val binding by viewBinding(DependentFragmentBinding::bind)

    /**
     * Set once the dialog was dismissed after a successful save, so onStop does not emit the close event.
     */
    private var wasDismissed: Boolean = false

    companion object {
        /**
         * Creates a Dependent fragment without callback
         */
        @JvmStatic
        fun newInstance() = DependentFragment(null)

        /**
         * Creates a Dependent fragment that hands the saved dependent to [onResult]
         */
        fun newInstanceWithCallback(onResult: (dependent: Dependent?) -> Unit) =
            DependentFragment(onResult)
    }

    /**
     * Read only in onCreate, so setDependent must be called before the fragment is created to have
     * any effect.
     */
    private var dependent: Dependent? = null

    /**
     * Becomes true only through setDependent(null); if setDependent is never called, both fields
     * stay unset and onCreate leaves dialogState as the view model already holds it.
     */
    private var isNewDependent = false

    /**
     * Set once the due-date picker result is observed for the current view.
     */
    private var isDueDateObserved = false

    /**
     * The checks run in order: an existing name error blocks saving silently, then the birthday
     * must pass isDateValid, otherwise the birthday picker shows a required-field error.
     */
    private fun setUpSaveButton() {
        Logger.debug("DependentViewModel", "setUpSaveButton")
        binding.saveButton.setOnClickListener {
            when {
                binding.firstNameEditText.hasError() -> return@setOnClickListener // if editText is invalid just get out
                // isDateValid is also true when the birthday picker is hidden, so a hidden picker
                // never blocks saving.
                isDateValid() -> saveDependent()
                else -> binding.childBirthdayPicker.setError(translate("validation_field_required_short"))
            }
        }
    }

    /**
     * Runs last in onViewCreated, so the visibility set by earlier steps decides which optional
     * views join the order; it also flips the close button back to important for accessibility
     * after setUpToolbar marked it not important.
     */
    private fun setUpFocusOrder() {
        binding.includeBinding.imgClose.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.childBirthdayPicker.contentDescription =
            translate("axe_form_input_baby_birthday")
        val focusedViews: MutableList<View> = ArrayList()
        // Outside Portugal/Spain the order may include the subtitle (when a subtitleKey is set)
        // and the add-due-baby button; otherwise it may include the due-date text link instead.
        if (!configuration.isPortugalOrSpain()) {
            focusedViews.add(binding.addBabyHeaderTextView)
            focusedViews.add(binding.includeBinding.imgClose)
            if (dependentDialogViewModel.dialogState.subtitleKey != null) {
                focusedViews.add(binding.textSubTitle)
            }
            focusedViews.add(binding.firstNameEditText)
            focusedViews.add(binding.childBirthdayPicker)
            focusedViews.add(binding.genderPicker)
            focusedViews.add(binding.saveButton)
            if (binding.addDueBabyButton.visibility == View.VISIBLE) {
                focusedViews.add(binding.addDueBabyButton)
            }
        } else {
            focusedViews.add(binding.addBabyHeaderTextView)
            focusedViews.add(binding.includeBinding.imgClose)
            focusedViews.add(binding.firstNameEditText)
            focusedViews.add(binding.childBirthdayPicker)
            focusedViews.add(binding.genderPicker)
            focusedViews.add(binding.saveButton)
            if (binding.dueDateNextBabyTextView.visibility == View.VISIBLE) {
                focusedViews.add(binding.dueDateNextBabyTextView)
            }
        }
        focusedViews.focusViews()
    }

    /**
     * The observer is bound to viewLifecycleOwner, so updates stop arriving once the view is
     * destroyed.
     */
    private fun updateBaby(dependent: Dependent) {
        Logger.debug("DependentViewModel", "updateBaby")
        dependentDialogViewModel.updateDependent(dependent)
            .observe(viewLifecycleOwner) { receivedDependent: DependentModel ->
                handleDependentModel(
                    receivedDependent
                )
            }
    }

    /**
     * Any state other than the three handled ones is ignored, leaving the UI unchanged.
     */
    private fun handleDependentModel(dependentModel: DependentModel) {
        when (dependentModel.currentState) {
            State.LOADING -> showProgressDialog()
            State.FAILED -> handleFailure(dependentModel)
            State.SUCCEEDED -> {
                // Called without a model; onDependentLoaded reads the saved dependent from the
                // view model's saveResult instead.
                onDependentLoaded()
            }

            else -> {}
        }
    }

    private fun addDependent(dependent: Dependent) {
        Logger.debug("DependentViewModel", "addDependent")
        dependentDialogViewModel.saveNewDependent(dependent)
            .observe(viewLifecycleOwner) { state: DependentModel ->
                handleDependentModel(
                    state
                )
            }
        // The analytics event fires as soon as the save starts, not when it succeeds.
        DependentAnalytics.addBabyAnalytics("profile_my_baby_add_baby")
    }

    /**
     * Works only outside Portugal/Spain and with an attached context: it hides the waves image,
     * makes both header backgrounds transparent and, because it runs after setUpDueDateButtons,
     * overrides that step so the due-date text is always hidden here and only the add-due-baby
     * button can show.
     */
    private fun updateDueDateVisibility() {
        if (!configuration.isPortugalOrSpain()) {
            val context = context
            if (context != null) {
                binding.wavesImage.hide()
                binding.headerContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.transparent
                    )
                )
                binding.includeBinding.container.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.transparent
                    )
                )
                binding.extraSpaceView.invisible()
                binding.addDueBabyButton.contentDescription =
                    translate("my_baby_empty_add_due_date_button")
                if (dependentDialogViewModel.dialogState.showDueDateOption) {
                    binding.dueDateNextBabyTextView.hide()
                    binding.addDueBabyButton.show()
                } else {
                    binding.dueDateNextBabyTextView.hide()
                    binding.addDueBabyButton.hide()
                }
            }
        }
    }

    /**
     * The picker type is always applied; for an existing dependent the name is filled only if
     * non-empty, the birthday only if it parses in the default time zone, and the title and button
     * text are set. For a new dependent the fields keep their layout defaults and bindTitle is not
     * called.
     */
    private fun bindDependent(dialogConfig: BabyDialogConfig) {
        Logger.debug("DependentViewModel", "bindDependent", dialogConfig)
        binding.childBirthdayPicker.setPickerType(dialogConfig.pickerType)
        val dependent = dialogConfig.dependent
        if (dialogConfig.isNewDependent) {
            // no need to bind
        } else {
            var name = dependent.name
            if (!StringUtils.isNullOrEmpty(name)) {
                binding.firstNameEditText.setText(name)
            }
            val date = DateUtils.parseDateInZone(dependent.birthday, TimeZone.getDefault())
            if (date != null) binding.childBirthdayPicker.setDate(date)
            binding.genderPicker.setTextContent(dependentDialogViewModel.getGenderDisplay())
            // The name variable is reused to carry the title key into bindTitle.
            name = dialogConfig.titleKey
            bindTitle(name)
            binding.saveButton.text = translate(dialogConfig.buttonTextKey)
        }
    }

    private fun hideKeyboard() {
        ViewUtils.hideKeyboard(activity, binding.firstNameEditText.editText)
    }

    /**
     * Read at save time, so the dependent is built from whatever the fields hold when the button
     * is pressed; a gender picker with no selection passes null.
     */
    private val dependentInDialog: Dependent
        get() {
            Logger.debug("DependentViewModel", "getDependent")
            val updatedName = binding.firstNameEditText.text.toString()
            val updatedDate = binding.childBirthdayPicker.selectedDate
            val updatedGender = binding.genderPicker.selectedItem as String?

            return dependentDialogViewModel.buildUpdatedDependent(
                updatedName,
                updatedDate,
                updatedGender
            )
        }

    /**
     * Either the dialog state or the fragment's own flag marks a new dependent. When editing, a
     * name the user cleared shows a required error instead of saving, and any other edit goes to
     * updateBaby.
     */
    private fun saveDependent() {
        when {
            dependentDialogViewModel.dialogState.isNewDependent || isNewDependent -> addDependent(dependentInDialog)
            dependentDialogViewModel.isNameCleared(binding.firstNameEditText.text.toString()) -> {
                binding.firstNameEditText.setErrorMessage(
                    translate(
                        "validation_field_required_short"
                    )
                )
            }

            else -> updateBaby(dependentInDialog)
        }
    }

    /**
     * The dialog key from getTitle3 titles the error dialog, together with the API error details
     * carried by the model.
     */
    private fun handleFailure(dependentModel: DependentModel) {
        dismissProgress()
        showDialogWithDetails(
            getTitle3(),
            dependentModel.errors,
            dependentModel.apiResponse,
            dependentModel.apiEndpoint,
            dependentModel.apiStatusCode
        )
    }

    /**
     * wasDismissed is set right after dismiss so that the onStop following the dismissal does not
     * emit a close event. The callback receives postCallDependent, which may be null.
     */
    private fun onDependentLoaded(dependentModel: DependentModel? = null) {
        dependentDialogViewModel.setBabyFlowDone()
        dismissProgress()
        dismiss()
        wasDismissed = true
        onResult?.let { callback ->
            callback(dependentDialogViewModel.saveResult.value?.postCallDependent)
            dependentDialogViewModel.saveResult.value?.postCallDependent?.let {
                parentingHubDependent.setSelectedParentingHubDependent(
                    it
                )
            }
        }
    }

    /**
     * Both due-date controls lead to submitDueDate, but their listeners are attached only when the
     * dialog state allows the due-date option.
     */
    private fun setUpDueDateButtons() {
        binding.childBirthdayPicker.setFragmentManager(parentFragmentManager)
        if (dependentDialogViewModel.dialogState.showDueDateOption) {
            binding.dueDateNextBabyTextView.show()
            binding.dueDateNextBabyTextView.setOnClickListener {
                submitDueDate()
            }
            binding.addDueBabyButton.setOnClickListener { submitDueDate() }
        } else {
            binding.dueDateNextBabyTextView.hide()
        }
    }

    /**
     * Returning false leaves the default IME handling in place; pressing Next closes the keyboard
     * and opens the birthday picker.
     */
    private fun setUpNameField() {
        binding.firstNameEditText.editText.setOnEditorActionListener { v: TextView, action: Int, _: KeyEvent? ->
            if (action == EditorInfo.IME_ACTION_NEXT) {
                ViewUtils.hideKeyboard(
                    activity, v
                )
                binding.childBirthdayPicker.performClick()
            }
            false
        }
    }

    /**
     * The name counts as valid when hidden, or when it is empty and either the dependent is new or
     * had no stored name; any other value goes to the view model's validateField.
     * distinctUntilChanged drops repeated identical results.
     */
    private fun setUpValidation() {
        binding.firstNameEditText.validationResultObservable =
            binding.firstNameEditText.textChangedObservable.map { name: CharSequence? ->
                when {
                    binding.firstNameEditText.visibility != View.VISIBLE -> {
                        FormValidator.ValidationResult.createValid()
                    }

                    (dependentDialogViewModel.dialogState.isNewDependent || StringUtils.isNullOrEmpty(
                        dependentDialogViewModel.dialogState.dependent.name
                    )) && StringUtils.isNullOrEmpty(name.toString()) -> {
                        FormValidator.ValidationResult.createValid()
                    }

                    else -> {
                        dependentDialogViewModel.validateField(name.toString())
                    }
                }
            }.distinctUntilChanged()
        // Subscribed with empty success and error handlers; the disposable is tracked through
        // addDisposable.
        addDisposable(binding.firstNameEditText.validity.subscribe({ }, { }))

        binding.childBirthdayPicker.setFragmentManager(parentFragmentManager)
        binding.childBirthdayPicker.validationResultObservable =
            binding.childBirthdayPicker.textChangedObservable.map {
                when {
                    binding.childBirthdayPicker.visibility != View.VISIBLE -> FormValidator.ValidationResult.createValid()

                    // The birthday is invalid only while the picker is visible and no date has
                    // been picked, matching isDateValid.
                    binding.childBirthdayPicker.selectedDate == null -> FormValidator.ValidationResult.createInvalid()

                    else -> FormValidator.ValidationResult.createValid()
                }
            }.distinctUntilChanged()
        addDisposable(
            binding.childBirthdayPicker
                .validity.subscribe({ }, { })
        )
    }

    /**
     * Used by the save button; it mirrors the birthday validation rule without waiting for the
     * validity stream.
     */
    private fun isDateValid(): Boolean {
        return binding.childBirthdayPicker.visibility != View.VISIBLE || binding.childBirthdayPicker.selectedDate != null
    }

    /**
     * The event sent to the view model carries the dialog key from getTitle3, and then the
     * due-date picker opens.
     */
    private fun submitDueDate() {
        dependentDialogViewModel.sendEvent(getTitle3())
        pickDueDate()
    }

    /**
     * The picker opens on every call, but its date-set subscription is added once per view;
     * without the flag each tap would add another subscriber, and one picked date would create
     * several dependents.
     */
    private fun pickDueDate() {
        with(binding.childDueDatePicker) {
            setFragmentManager(parentFragmentManager)
            // Past dates cannot be chosen for a due date.
            setAllowPreviousDate(false)
            performClick()
        }
        if (isDueDateObserved) return
        isDueDateObserved = true
        addDisposable(binding.childDueDatePicker.dateSetSubject.subscribe {
            val date = binding.childDueDatePicker.selectedDate
            // Each picked date creates a new dependent with that date as its birthday, and the
            // result goes through handleDependentModel, so success dismisses the dialog just like
            // a normal save.
            val createdDependent = dependentDialogViewModel.createDependentWithBirthday(date)
            createdDependent.observe(viewLifecycleOwner) { receivedDependent: DependentModel ->
                handleDependentModel(
                    receivedDependent
                )
            }
        })
    }

    /**
     * The close button dismisses without saving, so wasDismissed stays false and onStop emits the
     * close event. It starts out hidden from accessibility here, and setUpFocusOrder later makes
     * it important again.
     */
    private fun setUpToolbar() {
        binding.includeBinding.imgClose.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.includeBinding.imgBack.setVisibilityFlags(false)
        binding.includeBinding.imgClose.setMargins(
            right = resources.getDimensionPixelOffset(R.dimen.medium_large_space).toFloat()
        )
        with(binding.includeBinding) {
            container.setBackgroundColor(
                ContextCompat.getColor(
                    container.context,
                    R.color.cyan
                )
            )
            imgClose.setOnClickListener { dismiss() }
        }
        binding.includeBinding.imgClose.supportImageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.includeBinding.imgClose.context,
                R.color.screenPopButtonColor
            )
        )
    }

    /**
     * The due-date text is announced with a link role rather than as plain text.
     */
    private fun updateTitleAccessibility(dialogConfig: BabyDialogConfig) {
        binding.addBabyHeaderTextView.contentDescription = translate(dialogConfig.titleKey)
        ViewCompat.setAccessibilityDelegate(
            binding.dueDateNextBabyTextView,
            CustomRoleAccessibilityDelegate(translate("axe_role_link"))
        )
    }

    /**
     * In landscape the bottom container's bottom constraint is cleared so it follows the content;
     * in portrait it is pinned to the parent's bottom. This runs at view creation and on every
     * configuration change.
     */
    private fun updateBottomMargin(configuration: Configuration) {
        val set = ConstraintSet()
        set.clone(binding.rootContainer)
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            set.clear(R.id.bottomContainer, ConstraintSet.BOTTOM)
        } else {
            set.connect(
                R.id.bottomContainer,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }
        set.applyTo(binding.rootContainer)
    }

    /**
     * Choosing a birthday or a gender hides the keyboard left open from the name field.
     */
    private fun observeFields() {
        addDisposable(binding.childBirthdayPicker.dateChanges().subscribe { _: Date? -> hideKeyboard() })
        addDisposable(binding.genderPicker.selectionSubject.subscribe { _ -> hideKeyboard() })
    }

    /**
     * Takes effect only if called before onCreate, which copies the value into dialogState.
     */
    fun setScreenName(screenName: String) {
        this.screenName = screenName
    }

    /**
     * Outside Portugal/Spain, a subtitleKey gives a title plus a visible subtitle line. Otherwise,
     * when a subtitleKey exists, the subtitle text replaces the title in the header, and without
     * one the title is shown alone.
     */
    private fun bindTitle(title: String?) {
        binding.addBabyHeaderTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.extra_large_text_size)
        )

        if ((dependentDialogViewModel.dialogState.subtitleKey != null) && (!configuration.isPortugalOrSpain())) {
            binding.addBabyHeaderTextView.text = translate(title)
            binding.textSubTitle.show()
            binding.textSubTitle.text =
                translate(dependentDialogViewModel.dialogState.subtitleKey!!)
        } else {
            if (dependentDialogViewModel.dialogState.subtitleKey != null)
                binding.addBabyHeaderTextView.text =
                    translate(dependentDialogViewModel.dialogState.subtitleKey)
            else
                binding.addBabyHeaderTextView.text = translate(title)
        }
    }

    /**
     * Passing null marks the dialog as adding a new dependent.
     */
    fun setDependent(dependent: Dependent?) {
        this.dependent = dependent
        isNewDependent = dependent == null
    }

    /**
     * Returns an empty string when the view model has no dialog key; the value is used as the
     * error dialog title and as the due-date event.
     */
    override fun getTitle3(): String {
        return dependentDialogViewModel.getDialogKey().orEmpty()
    }

    /**
     * Moves the screen reader's focus to the view once it is laid out.
     */
    private fun setInitialAccessibilityFocus(view: View) {
        // Posting defers the focus action until the view has been attached and laid out.
        view.post { view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateBottomMargin(newConfig)
    }

    /**
     * Every branch needs an activity, because the view model is created only then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DependentDialogTheme)
        if (activity != null) {
            dependentDialogViewModel =
                getViewModel(DependentEditViewModel::class.java, dependentDialogViewModelFactory)
            // Resets saveResult so onDependentLoaded cannot pick up a dependent saved by an
            // earlier dialog sharing this view model.
            dependentDialogViewModel.saveResult.value = DependentModel()
            if (dependent != null) {
                // An existing dependent opens in UNBORN or BORN mode depending on isUnborn.
                val babyState = if (dependent!!.isUnborn()) {
                    BabyDialogMode.UNBORN
                } else {
                    BabyDialogMode.BORN
                }
                val babyDialogConfig =
                    BabyDialogConfig(mode = babyState, dependent = dependent!!)
                // Inside this branch dependent is non-null, so the first argument is always false.
                val babyModel = dependentHelper.createDialogModel(
                    (dependent == null),
                    babyState,
                    dependent,
                    null
                )

                babyDialogConfig.subtitleKey = babyModel.subtitleKey
                babyDialogConfig.titleKey = babyModel.titleKey
                babyDialogConfig.buttonTextKey = babyModel.buttonTextKey

                dependentDialogViewModel.dialogState = babyDialogConfig
            } else if (isNewDependent) {
                val babyDialogConfig =
                    BabyDialogConfig(isNewDependent = true)

                dependentDialogViewModel.dialogState = babyDialogConfig
            }

            // Applies to both the edit and the new-dependent cases, overwriting any screen name
            // already in the state.
            screenName?.let { dependentDialogViewModel.dialogState.screenName = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dependent_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        dependentDialogViewModel.trackDependentSaved()
    }

    /**
     * Emits on every stop that did not follow a successful save, including stops where the dialog
     * remains open, such as the app going to the background.
     */
    override fun onStop() {
        super.onStop()
        if (!wasDismissed) {
            viewLifecycleOwner.lifecycleScope.launch {
                dependentDialogViewModel.events.emit(SingletonInstance.INSTANCE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because a new view has a new due-date picker that still needs its date
        // subscription.
        isDueDateObserved = false
        // The order matters: the toolbar is set before the focus order overrides the close
        // button's accessibility flag, the due-date buttons are set before updateDueDateVisibility
        // adjusts them, and the focus order comes last so it sees the final visibility.
        setUpToolbar()
        setInitialAccessibilityFocus(binding.includeBinding.imgClose)
        setUpSaveButton() // Configure click handler for save button.
        bindDependent(dependentDialogViewModel.dialogState) // Set initial UI states based on user.
        updateTitleAccessibility(dependentDialogViewModel.dialogState)
        setUpValidation() // Input validation for name and birthday fields.
        setUpNameField() //  Handle editor action for name field.
        observeFields() //  Subscribe to field value changes.
        setUpDueDateButtons() //  Configure due date buttons and listeners.
        updateDueDateVisibility() //  Update visibility of due date-related UI elements.
        updateBottomMargin(resources.configuration) // Adjust bottom margin based on orientation.
        setUpFocusOrder() //  Set focus order for accessibility.

    }
}
