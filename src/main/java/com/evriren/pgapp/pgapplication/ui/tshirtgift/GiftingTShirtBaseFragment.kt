package com.evriren.pgapp.pgapplication.ui.tshirtgift

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.ScreenCallbacks
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.common.components.CustomTextViewField
import com.evriren.pgapp.pgapplication.ui.common.components.StateChangeListener
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

/**
 * Base for the T-shirt gift screens. It shares the view model, mandatory-field checks and the
 * header text.
 */
abstract class GiftingTShirtBaseFragment : HomeControllerFragment(), StateChangeListener, ScreenCallbacks {

    @Inject
    lateinit var giftingTShirtViewModelFactory: TShirtGiftViewModel.Factory

    lateinit var giftingTShirtViewModel: TShirtGiftViewModel

    private fun setBottomPadding(padding: Int) {
        // Intentionally left empty.
    }

    /**
     * Routed through setBottomPadding, which has no body, so no padding changes yet.
     */
    open fun applyBottomNavPadding() {
        setBottomPadding(resources.getDimension(R.dimen.bottom_nav_height).toInt())
    }

    private fun clearBottomPadding() {
        setBottomPadding(0)
    }

    /**
     * When isStateChanged is true the nav-height padding is applied; when false it is cleared to
     * 0.
     */
    protected fun applyBottomPadding(isStateChanged: Boolean) {
        if (isStateChanged) {
            applyBottomNavPadding()
        } else {
            clearBottomPadding()
        }
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        applyBottomNavPadding()
    }

    /**
     * Sticky result: once any field fails, this stays false until onViewCreated sets it back to
     * true.
     */
    var mandatoryFieldsValid: Boolean = true

    /**
     * Iterate through [layout]'s children to check if the view has one or more children of [CustomEditTextField] and
     * check if "required" fields are valid or not.
     *
     * @param layout: The layout to iterate through its children.
     *
     */
    fun validateMandatoryFields(layout: ViewGroup, mandatoryFieldError: String = getTranslatedText(giftingTShirtViewModel.getRequiredFieldKey())) : Boolean {
        // Child LinearLayouts are checked recursively, and they update the same shared flag. Views
        // that match no branch are skipped.
        for (i in 0 .. layout.childCount) {
            val child = layout.getChildAt(i)
            when (child) {
                is CustomEditTextField ->
                    if (!(child.isMandatory &&
                            child.text.isNullOrEmpty())) {
                        // The field has text but still reports an error, so the form is invalid
                        // but no required-field message is set.
                        if (child.isMandatory &&
                            child.hasError()) {
                            mandatoryFieldsValid = false
                        }
                    } else {
                        // Validity checking is forced so the error shows even if the user never
                        // touched the field.
                        child.setForceCheckingValidity(true)
                        child.setErrorMessage(mandatoryFieldError)
                        mandatoryFieldsValid = false
                    }
                is CustomTextViewField ->
                    if (
                        child.isMandatory &&
                        child.textContent.isNullOrEmpty()
                    ) {
                        child.setError(mandatoryFieldError)
                        mandatoryFieldsValid = false
                    }
                is LinearLayout ->
                    validateMandatoryFields(child, mandatoryFieldError)
            }
        }

        return mandatoryFieldsValid
    }

    /**
     * Provides the appropriate title for the fragment.
     *
     * @return the title for this fragment.
     */
    override fun getTitle3(): String? {
        // This reads the lateinit view model, so it must run after onCreate has set it.
        return giftingTShirtViewModel.getScreenName(this)
    }

    override fun observeRewardState() {
        // Intentionally left empty.
    }

    override fun shouldShowTierProgress() = false

    override fun getHeaderTitleText(): String {
        return getTranslatedText("tshirt_promo_header_title")
    }

    override fun getHeaderScreenName(): String? {
        return getHeaderTitleText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens are created without arguments, so the shared view model is taken from the
        // activity in any case; getTitle and onResume read it.
        giftingTShirtViewModel = getViewModel(TShirtGiftViewModel::class.java, giftingTShirtViewModelFactory)
    }

    override fun onResume() {
        super.onResume()
        giftingTShirtViewModel.trackScreen(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be a BaseActivity. The drawer it looks up is passed on to nothing: no
        // layout of the app holds a drawer_layout, so the lookup gives null and nothing follows.
        (context as BaseActivity).findViewById<View>(R.id.drawer_layout)

        // Validation starts over for each new view.
        mandatoryFieldsValid = true
        applyBottomNavPadding()
    }

    override fun onStateChanged(isShown: Boolean) {
        applyBottomPadding(isShown)
    }
}
