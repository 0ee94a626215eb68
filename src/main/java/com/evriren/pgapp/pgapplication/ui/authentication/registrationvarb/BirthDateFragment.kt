/*
 * Registration step where the user enters a baby's date or skips the step. A date picked in the
 * dialog, or restored from sharedViewModel.scanCode, is held in calendar and selectedDate. A date
 * later than the current time switches the screen to due-date mode, with different texts, doodle
 * and header animation, and sets isDueDateMode, which getProfile hands to the helper when building
 * the profile to save. Continue submits the selected date through fetchProfileForBirthday, while
 * skip records the skipped step and goes straight to the base class's save-and-advance flow.
 * onViewCreated runs setupViews first because the listeners, the restore and the focus order rely
 * on skipTextView and the reset calendar.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.pgapplication.databinding.JoinUsVarBAddBabyFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.DateLimits
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import com.evriren.pgapp.pgapplication.utilities.ViewUtils

import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.invisible
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.service.dependent.dialog.BabyDialogMode
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class BirthDateFragment : BaseRegistrationFragment() {

    private val binding: JoinUsVarBAddBabyFragmentBinding by viewBinding(JoinUsVarBAddBabyFragmentBinding::bind)
    /**
     * Holds the chosen date and starts at the current moment; its time is compared with the
     * current time to choose between birth and due-date mode.
     */
    private var calendar = Calendar.getInstance()
    private lateinit var skipTextView: TranslationTextView
    /**
     * Stays null until a date is picked or restored, so the continue button does nothing before
     * then.
     */
    private var selectedDate: Date? = null
    
    /**
     * True only while the held date is in the future; the skip path resets it to false before
     * saving.
     */
    private var isDueDateMode = false

    override fun getLayoutResId(): Int = R.layout.join_us_var_b_add_baby_fragment

    companion object {
        @JvmStatic
        fun newInstance(): BirthDateFragment {
            return BirthDateFragment()
        }
    }

    override fun getTitle3(): String = authViewModel.getScreenNameForFragment(this)
    override fun getProgressBar(): ProgressBar? = binding.deRegistrationHeader.registrationProgressBar

    override fun onResume() {
        super.onResume()
        authViewModel.trackScreenViewed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
        applyHeaderLogos()
        restoreSavedDate()
        setupAccessibility()
    }

    private fun applyHeaderLogos() {
        // Runs after setupViews, so with doodles disabled the static logo that setupViews hid is
        // shown again in place of the Lottie view.
        if (!appLogger.isDoodleEnabled()) {
            binding.deRegistrationHeader.registrationLottieView.hide()
            binding.deRegistrationHeader.registrationHeaderLogo.show()
            binding.deRegistrationHeader.addBabyHeaderLogo.hide()
        }
    }

    override fun getProfile(): Profile? {
        val profile = sharedViewModel.getCurrentProfile()
        // The current mode is passed along with the profile, so the flag must match the held date
        // at the time of saving.
        return registrationVarBHelper.applyOnboardingFlags(profile, isDueDateMode)
    }

    override fun onProfileSaved() {
        viewModel.markSecurityPopupShown()
        // Once the baby's step is saved (a date or a skip), the step isn't offered again after the registration.
        viewModel.markProfileAsViewed()
    }

    override fun onSignInSucceeded() {
        authViewModel.trackBabyAdded()
        // Follows the same save-and-advance path as the skip button, after tracking that a baby
        // was added.
        updateProfileAndProceedFlow()
        sharedViewModel.logFetchError(getTitle3())
    }

    private fun setupAccessibility() {
        setHeaderLogoDescription(binding.deRegistrationHeader.registrationHeaderLogo)
        binding.continueButton.contentDescription = getTranslatedText2("axe_authentication_baby_screen_done_button_title")

        // Builds the accessibility focus order; the skip view and the due-date note are included
        // only under the conditions that make them visible.
        val views = mutableListOf<View>()
        views.add(binding.deRegistrationHeader.registrationHeaderLogo)
        if (authViewModel.isEmailFlagEnabled()) {
            views.add(binding.deRegistrationHeader.signInTextView)
        }
        views.add(binding.titleTextView)
        views.add(binding.descriptionTextView)
        views.add(binding.babyBirthDateBtn)
        // Runs after restoreSavedDate, so a restored future date puts the due-date note into the
        // focus order.
        if (calendar.timeInMillis > System.currentTimeMillis()) {
            views.add(binding.smallDescriptionTextView)
        }
        views.add(binding.continueButton)
        views.focusViews()
    }

    private fun setupViews() {
        // Resets the calendar to now, dropping any earlier value; restoreSavedDate reapplies a
        // saved date afterwards.
        calendar = Calendar.getInstance()
        skipTextView = binding.deRegistrationHeader.signInTextView
        skipTextView.translate("auth_baby_data_skip_button")
        binding.deRegistrationHeader.registrationHeaderLogo.hide()
        binding.deRegistrationHeader.addBabyHeaderLogo.invisible()
        // The same percent is passed as both progress values.
        animateProgressSilently(
            binding.deRegistrationHeader.registrationLottieView,
            getDefaultAnimation(),
            binding.deRegistrationHeader.registrationProgressBar,
            getProgressPercent(),
            getProgressPercent()
        )
        // Before any pick, the field has empty text and today's formatted date as its hint.
        resetDateInput()
        updateSkipVisibility()
    }

    private fun bindClickListeners() {
        // Taps within a second of the first one are dropped, so rapid taps cannot open several
        // picker dialogs.
        RxView.clicks(binding.babyBirthDateBtn)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showDatePickerDialog()
            }

        // Debounce waits for 500 ms without another tap, so only the last tap of a burst is
        // handled, on the main thread.
        addDisposable(RxView.clicks(binding.continueButton)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                selectedDate?.let { fetchProfileForBirthday(it) }
            })

        addDisposable(RxView.clicks(skipTextView)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isDueDateMode = false
                // The skipped step is recorded only when the current profile and its id are
                // non-null; the profile save runs regardless.
                sharedViewModel.getCurrentProfile()?.id?.let { authViewModel.saveSkippedStep(it) }
                updateProfileAndProceedFlow()
                sharedViewModel.logFetchError(getTitle3())
            })
    }

    private fun updateSkipVisibility() {
        // This email-flag rule applies at setup and in birth-date mode; due-date mode shows the
        // skip control unconditionally.
        if (authViewModel.isEmailFlagEnabled()) {
            skipTextView.show()
        } else {
            skipTextView.hide()
        }
    }

    private fun getDefaultAnimation(): Int {
        // Phones get the small animation variants; the due-date and birth-date animations below
        // use the same tablet check.
        return if (!ConfigUtils.isTablet()) R.raw.header_add_baby_default_animation_small else R.raw.header_add_baby_default_animation
    }

    private fun getDueDateAnimation(): Int {
        return if (!ConfigUtils.isTablet()) R.raw.header_due_date_animation_small else R.raw.header_due_date_animation
    }

    private fun getBirthDateAnimation(): Int {
        return if (!ConfigUtils.isTablet()) R.raw.header_birth_date_animation_small else R.raw.header_birth_date_animation
    }

    private fun formatSelectedDate(): String {
        // Formats the calendar's time rather than selectedDate, building a new formatter with the
        // view model's pattern on each call.
        return SimpleDateFormat(authViewModel.getDateFormat()).format(calendar.time)
    }

    private fun resetDateInput() {
        binding.babyBirthDateBtn.setText("")
        binding.babyBirthDateBtn.hint = formatSelectedDate()
        binding.babyBirthDateBtn.contentDescription =
            "${formatSelectedDate()}, ${getTranslatedText2("axe_authentication_baby_date_of_birth_input_title")}"
    }

    /**
     * Restores a previously entered date, if any, and switches to the matching birth date or due date mode.
     */
    private fun restoreSavedDate() {
        // scanCode holds the text last written by updateDateUi; if it cannot be parsed, the text
        // is still restored but the calendar, selectedDate and mode stay unchanged.
        sharedViewModel.scanCode?.let {
            binding.babyBirthDateBtn.setText(it)
            val date = sharedViewModel.parseDate(sharedViewModel.scanCode!!, authViewModel.getDateFormat())
            date?.let {
                calendar.timeInMillis = it
                selectedDate = Date(calendar.timeInMillis)
                refreshDateMode()
            }

        }

    }

    private fun showDatePickerDialog() {
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                // The month is zero-based, matching Calendar.MONTH; the time of day is left as set
                // when the calendar was created.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // A fresh Date copy of the calendar's time enables the continue button.
                selectedDate = Date(calendar.timeInMillis)
                updateDateUi()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).also { dialog ->
            DateLimits.getMinDate()?.let { dialog.datePicker.minDate = it.time }
            // A null limit from DateLimits leaves the picker unbounded on that side.
            DateLimits.getMaxDate(BabyDialogMode.DEFAULT)?.let { dialog.datePicker.maxDate = it.time }
        }.show()
    }

    private fun updateDateUi() {
        authViewModel.trackBirthDateFilled("register_add_baby")
        binding.babyBirthDateBtn.text = formatSelectedDate()
        // Kept in sharedViewModel so restoreSavedDate can bring the date back when the view is
        // recreated.
        sharedViewModel.scanCode = formatSelectedDate()
        binding.babyBirthDateBtn.hint = ""
        // Slashes become spaces only in the spoken description, so text like 1/2/3 is read as 1 2
        // 3.
        binding.babyBirthDateBtn.contentDescription = "${formatSelectedDate().replace("/", " ")}, ${getTranslatedText2("axe_authentication_baby_date_of_birth_input_title")}"
        refreshDateMode()

    }

    private fun refreshDateMode() {
        // The time of day kept in the calendar matters here: picking today with an earlier time
        // counts as a birth date, while picking tomorrow switches to due-date mode.
        if (calendar.timeInMillis > System.currentTimeMillis()) {
            showDueDateMode()
        } else {
            showBirthDateMode()
        }
    }

    private fun showBirthDateMode() {
        // Birth-date mode hides the due-date note, removes it from focus, shows the birth doodle
        // only when doodles are enabled and reapplies the email-flag rule to the skip control.
        isDueDateMode = false
        binding.titleTextView.translate("auth_baby_data_birthday_heading")
        ViewUtils.setHtmlText(binding.descriptionTextView, getTranslatedText2("auth_baby_data_birthday_description"))
        binding.smallDescriptionTextView.hide()
        binding.smallDescriptionTextView.isFocusable = false
        
        binding.babyDueDateDoodleImage.hide()
        if (appLogger.isDoodleEnabled()) {
            binding.babyBirthDateDoodleImage.show()
        } else {
            binding.babyBirthDateDoodleImage.hide()
        }
        
        updateSkipVisibility()
        binding.deRegistrationHeader.registrationLottieView.setAnimation(getBirthDateAnimation())
        binding.deRegistrationHeader.registrationLottieView.playAnimation()
    }

    private fun showDueDateMode() {
        // Due-date mode shows the note and makes it focusable, swaps the doodle and always shows
        // the skip control, whatever the email flag says.
        isDueDateMode = true
        binding.titleTextView.translate("auth_baby_data_due_date_heading")
        ViewUtils.setHtmlText(binding.descriptionTextView, getTranslatedText2("auth_baby_data_due_date_description"))
        binding.smallDescriptionTextView.show()
        binding.smallDescriptionTextView.isFocusable = true
        
        binding.babyBirthDateDoodleImage.hide()
        if (appLogger.isDoodleEnabled()) {
            binding.babyDueDateDoodleImage.show()
        } else {
            binding.babyDueDateDoodleImage.hide()
        }
        
        skipTextView.show()
        // Replaces the header animation and restarts it, so each mode change replays the matching
        // animation.
        binding.deRegistrationHeader.registrationLottieView.setAnimation(getDueDateAnimation())
        binding.deRegistrationHeader.registrationLottieView.playAnimation()
    }
}
