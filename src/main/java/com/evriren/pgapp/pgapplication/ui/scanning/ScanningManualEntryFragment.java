/*
 * Lets the user type a product code by hand, keeps it as a draft per tag, and submits it for
 * validation through the scan view model. Arguments give the scan mode, the initial product code
 * and the tag. onCreateView inflates the layout the view model chooses and shapes it by scan mode,
 * and onViewCreated restores the draft and installs filters and a text observer. Each onResume
 * posts a scroll that also binds the back key and the focus observer. On submit, the code is
 * stored in the view model and then validated, with an invalid code raising a local validation
 * error and a blocking dialog; onStop saves whatever is typed under the tag, and the pager-flow
 * flag switches navigation, tracking and accessibility focus throughout.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment;
import com.evriren.pgapp.pgapplication.ui.scanning.model.ValidationSource;
import com.evriren.pgapp.pgapplication.ui.uiutilities.DebouncedClickListener;
import com.evriren.pgapp.pgapplication.ui.uiutilities.ProductScanSource;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.AccessibilityExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class ScanningManualEntryFragment extends ScanningBaseFragment {
    /**
     * Main-thread handler taken in onCreateView. It delays the keyboard show and is emptied in
     * onPause, so a pending show never runs on a paused screen.
     */
    private Handler uiHandler;
    /**
     * Set from the is_scan argument. When true, configureLayout only raises the input container;
     * when false, it switches to the helper layout.
     */
    private boolean isScan;
    @BindView(R.id.submitCodeImageButton) AppCompatImageButton submitCodeImageButton;
    /**
     * Key for the draft code saved in onStop and restored in onViewCreated, so fragments with
     * different tags keep separate drafts.
     */
    private String tag = "default";
    @Inject
    FormValidator presenter;
    private String productCode;
    /**
     * Views handed to focusViews in pager flow, in this order; trackViews rebuilds the list from
     * empty.
     */
    private List trackedViews = new ArrayList();
    @BindView(R.id.manualScanScrollView) ScrollView mScrollView;
    @BindView(R.id.manualInputImage) AppCompatImageView manualInputImage;
    @BindView(R.id.codeInputContainer) ConstraintLayout codeInputContainer;
    @BindView(R.id.scanEntryImageView) AppCompatImageButton scanEntryImageView;
    @BindView(R.id.manualEntryTitle) TranslationTextView manualEntryTitle;
    @BindView(R.id.manualInputImageForHelper) AppCompatImageView manualInputImageForHelper;
    @BindView(R.id.manualEntryInput) AppCompatEditText manualEntryInput;
    @BindView(R.id.tapForHelpTextView) TranslationButton tapForHelpTextView;
    @BindView(R.id.tapForHelpButton) TranslationButton tapForHelpButton;
    @BindView(R.id.headerView) HeaderWithCloseButton headerView;
    @BindView(R.id.ctaWhyCodeType) UnderlineTextView ctaWhyCodeType;
    @BindView(R.id.inputContainer) LinearLayout inputContainer;

    /**
     * Loads the help image from the view model's URL, using the same smartphone drawable as both
     * placeholder and error image. It is skipped when the layout has no such view.
     */
    private void loadInputImage() {
        String url = scanViewModel.getReceiptHelpUrl();
        if (this.manualInputImage != null) {
            ViewUtils.loadImage(url, this.manualInputImage, R.drawable.ic_scanning_manual_smartphone, R.drawable.ic_scanning_manual_smartphone);
        }
    }

    /**
     * Builds the error dialog from the view model's current error model. The description comes
     * from its description key, or from getLimitDescription when the error has a limit. The dialog
     * cannot be cancelled and is shown under the view model's popup tag.
     */
    private void showErrorDialog() {
        ScanningErrorModel errorModel = scanViewModel.getScanErrorInfo();
        GenericDialogFragment.Builder fragmentbuilder = new GenericDialogFragment.Builder().setTitle(getTranslatedText2(errorModel.getTextKey())).setDescription(!errorModel.hasLimit() ? getTranslatedText2(errorModel.getDescriptionKey()) : scanViewModel.getLimitDescription(errorModel)).setPrimaryButtonTitle(getTranslatedText2(errorModel.getTitleKey())).setIconResource(R.drawable.ic_exclamation);
        // A secondary button showing the translated error code appears only when that code is
        // non-empty and the pager flow is on; its click just tracks a scan-again event.
        if (StringExtensionsKt.isNonEmpty(errorModel.getCode()) && scanViewModel.isPagerFlowEnabled()) {
            fragmentbuilder = fragmentbuilder.setSecondaryButtonTitle(getTranslatedText2(errorModel.getCode())).setSecondaryClickListener(view -> onErrorActionClicked(view));
        }
        // Comparing with Boolean.FALSE means a null from either call leaves the extra
        // duplicate-code layout out.
        if (Boolean.FALSE.equals(errorModel.hasLimit()) && Boolean.FALSE.equals(scanViewModel.isCodeAlreadyUsed())) {
            fragmentbuilder = fragmentbuilder.setExtraViewResource(R.layout.code_error_dialog_duplicate_code);
        }
        fragmentbuilder.setCancelable(false);
        final ScanErrorDialogFragment scanErrorDialogFragment = (ScanErrorDialogFragment) fragmentbuilder.buildAs(ScanErrorDialogFragment.class);
        scanErrorDialogFragment.show(requireActivity().getSupportFragmentManager(), scanViewModel.getPopupTag());
        if (scanViewModel.canShowCameraError()) {
            fragmentbuilder.setPrimaryClickListener(view -> dismissDialog(scanErrorDialogFragment, view));
        }
    }

    /**
     * Returns "" for null; otherwise it upper-cases one character at a time with the default
     * locale, so for example "ab1" becomes "AB1".
     */
    private String toUpperCaseString(String str) {
        int i = 0;
        String upper = "";
        if (str == null) {
            return upper;
        }
        while (i < str.length()) {
            upper = upper + String.valueOf(str.charAt(i)).toUpperCase();
            i++;
        }
        return upper;
    }

    /**
     * Replaces all filters on the field. Filters run in list order, so AllCaps upper-cases typed
     * letters before the length cap from the view model and the allowed-character filter see them.
     */
    private void applyInputFilters(AppCompatEditText target) {
        List inputFilters = new ArrayList();
        inputFilters.add(new InputFilter.AllCaps());
        inputFilters.add(new InputFilter.LengthFilter(scanViewModel.getMaxCodeLength()));
        inputFilters.add(ViewUtils.createInputFilter("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        target.setFilters((InputFilter[]) inputFilters.toArray(new InputFilter[0]));
    }

    /**
     * Clears the list first so repeated calls do not pile up entries, and sets content
     * descriptions before the views are collected.
     */
    private void trackViews() {
        this.trackedViews.clear();
        setContentDescriptions();
        List list = this.trackedViews;
        list.add(headerView.getBackArrowImageView());
        list.add(manualEntryInput);
        List list2 = this.trackedViews;
        list2.add(headerView.getBackArrowImageView());
        list2.add(manualEntryTitle);
        List list3 = this.trackedViews;
        list3.add(headerView.getCloseImageView());
        list3.add(tapForHelpButton);
        List list4 = this.trackedViews;
        list4.add(scanEntryImageView);
        List list5 = this.trackedViews;
        list5.add(submitCodeImageButton);
    }

    /**
     * Reads the field as typed, without trimming, and upper-cases it. A missing view, null text or
     * empty text all give "", and an empty input is logged as an error.
     */
    private String getEnteredCode() {
        String trimmedCode;
        if (this.manualEntryInput == null || this.manualEntryInput.getText() == null) {
            trimmedCode = "";
        } else {
            trimmedCode = this.manualEntryInput.getText().toString();
        }
        if (StringUtils.isNullOrEmpty(trimmedCode)) {
            Logger.error("UI", "code was empty");
            return "";
        }
        return toUpperCaseString(trimmedCode);
    }

    /**
     * Removing this fragment's observers first keeps a single focus observer, even though this
     * runs on every resume through scrollToBottom.
     */
    private void bindKeyListener(final EditText input) {
        if (input == null) {
            return;
        }
        input.setOnKeyListener((view, keyCode, event) -> onKeyBack(input, view, keyCode, event));
        scanViewModel.getManualEntryVisible().removeObservers(this);
        scanViewModel.getManualEntryVisible().observe(this, shouldFocus -> requestFocusAndShowKeyboard(input, (Boolean) shouldFocus));
    }

    /**
     * RxTextView emits the current text on subscribe and again on every edit, so a restored draft
     * is validated at once. The work happens in the map step, and the subscription itself has no
     * handlers.
     */
    private void observeTextChanges() {
        if (this.manualEntryInput != null) {
            RxTextView.textChanges(this.manualEntryInput).map(text -> notifyTextChanged((CharSequence) text)).distinctUntilChanged().subscribe();
        }
    }

    public static ScanningManualEntryFragment newInstance(boolean isScan) {
        return newInstance(isScan, "");
    }

    public static ScanningManualEntryFragment newInstance(boolean isScan, String productCode) {
        return newInstance(isScan, productCode, "default");
    }

    /**
     * Each overload fills in a default: a missing product code becomes "" and a missing tag
     * becomes "default". readArguments reads back the same keys.
     */
    public static ScanningManualEntryFragment newInstance(boolean isScan, String productCode, String tag) {
        ScanningManualEntryFragment fragment = new ScanningManualEntryFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_scan", isScan);
        args.putString("product_code", productCode);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Validates the field's raw text through viewModel, not the upper-cased value from
     * getEnteredCode.
     */
    private boolean isCodeValid() {
        return viewModel.validateCode(this.manualEntryInput.getText().toString()).isValid();
    }

    /**
     * Returns true only for a released back key, marking it handled after the back-arrow logic has
     * run.
     */
    private boolean onKeyBack(EditText input, View view, int keyCode, KeyEvent event) {
        // Only react when the back key is released
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        onBackArrowClicked(input);
        return true;
    }

    private void showKeyboard(EditText input) {
        if (getContext() != null) {
            ViewUtils.showKeyboard(getContext(), input);
        }
    }

    /**
     * Only a TRUE value requests focus; null or false does nothing. The keyboard is shown 200 ms
     * after focus is requested, through uiHandler, so onPause can cancel it.
     */
    private void requestFocusAndShowKeyboard(final EditText input, Boolean shouldFocus) {
        if (Boolean.TRUE.equals(shouldFocus)) {
            input.requestFocus();
            this.uiHandler.postDelayed(() -> showKeyboard(input), 200L);
        }
    }

    /**
     * Runs the validator on each text change, then enables the submit button for any text,
     * including empty. Whether the code is accepted is decided again in onSubmitCode.
     */
    private CharSequence notifyTextChanged(CharSequence text) {
        viewModel.validateCode(text.toString());
        if (this.submitCodeImageButton != null) {
            this.submitCodeImageButton.setEnabled(true);
        }
        return text;
    }

    /**
     * Runs from the post in scheduleScroll after each resume. It scrolls to the bottom and then
     * rebinds the back key and the focus observer.
     */
    private void scrollToBottom() {
        // 130 = View.FOCUS_DOWN
        this.mScrollView.fullScroll(130);
        bindKeyListener(this.manualEntryInput);
    }

    /**
     * Adapter for the debounced listener's callback: it submits using the view the listener was
     * set on, and returns null in place of Unit.
     */
    private Unit handleSubmitClick(View view, View clicked) {
        onSubmitCode(view);
        return null;
    }

    private void onErrorActionClicked(View view) {
        scanViewModel.trackOcrScanAgain();
    }

    private static void dismissDialog(ScanErrorDialogFragment dialogFragment, View view) {
        dialogFragment.dismiss();
    }

    private void setupSubmitButton() {
        if (this.submitCodeImageButton != null) {
            setDebouncedClickListener(this.submitCodeImageButton);
        }
    }

    /**
     * Posted to the scroll view's queue so the scroll runs after pending layout, when the content
     * height is known.
     */
    private void scheduleScroll() {
        this.mScrollView.post(() -> scrollToBottom());
    }

    private void setCtaVisibility(int visibilityConstant) {
        if (this.ctaWhyCodeType != null) {
            this.ctaWhyCodeType.setVisibility(visibilityConstant);
        }
    }

    /**
     * The hint carries the accessibility text but is coloured transparent, so screen readers get
     * it while no hint shows on screen.
     */
    private void setContentDescriptions() {
        headerView.getBackArrowImageView().setContentDescription(getTranslatedText2("axe_back_button"));
        headerView.getCloseImageView().setContentDescription(getTranslatedText2("axe_cross_button"));
        manualEntryInput.setHint(getTranslatedText2("axe_scanning_manual_entry_enter_code_text_field"));
        manualEntryInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.transparent));
        scanEntryImageView.setContentDescription(getTranslatedText2("axe_scanning_manual_entry_camera_button"));
        submitCodeImageButton.setContentDescription(getTranslatedText2("axe_scanning_manual_entry_submit_button"));
    }

    /**
     * Each click on the submit button goes through a DebouncedClickListener built with a 1000 ms
     * interval.
     */
    private void setDebouncedClickListener(View view) {
        view.setOnClickListener(new DebouncedClickListener(1000L, clicked -> handleSubmitClick(view, (View) clicked)));
    }

    private void setupInputFilters() {
        if (this.manualEntryInput == null) {
            return;
        }
        applyInputFilters(this.manualEntryInput);
    }

    /**
     * Picks one of three setups. Scan mode only gives the input container 4 pixels of elevation.
     * Non-scan mode with all six helper views bound switches to the helper layout: zero_space for
     * the first and third margins, a dedicated text size, the wipes code image, the why-code link,
     * and a title chosen by whether the wipes manual flow is active. Any other case sets a large
     * margin and a different text size.
     */
    void configureLayout() {
        if (this.isScan) {
            if (this.inputContainer != null) {
                this.inputContainer.setElevation(4.0f);
            }
        } else if (this.manualInputImageForHelper != null && this.inputContainer != null && this.manualEntryTitle != null && this.tapForHelpTextView != null && this.scanEntryImageView != null && this.codeInputContainer != null) {
            ViewExtensions.setMargins(this.codeInputContainer, Float.valueOf(getResources().getDimension(R.dimen.zero_space)), null, Float.valueOf(getResources().getDimension(R.dimen.zero_space)), null);
            ViewUtils.setTextSizeFromResource(this.manualEntryInput, R.dimen.code_scanning_manual_entry_input_textsize);
            this.manualInputImageForHelper.setImageResource(R.drawable.ic_scanning_cards_wipes_code);
            this.manualInputImageForHelper.setVisibility(View.VISIBLE);
            setCtaVisibility(View.VISIBLE);
            this.inputContainer.setBackground(null);
            if (scanViewModel.isWipesManual()) {
                this.manualEntryTitle.setText(getTranslatedText2("code_scanning_wipes_type_title_first_time_scan_a"));
            } else {
                this.manualEntryTitle.setText(getTranslatedText2("code_scanning_diapers_type_title_first_time_scan_a"));
            }
            this.tapForHelpTextView.setText(getTranslatedText2("code_scanning_wipes_type_cant_find_code_first_time_scan_a"));
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            this.scanEntryImageView.setVisibility(View.INVISIBLE);
        } else {
            ViewExtensions.setMargins(this.codeInputContainer, null, null, Float.valueOf(getResources().getDimension(R.dimen.large_space)), null);
            ViewUtils.setTextSizeFromResource(this.manualEntryInput, R.dimen.small_extra_large_text_size);
        }
    }

    /**
     * Without arguments the fields keep their defaults: isScan false, productCode null and tag
     * "default". The product code is upper-cased, and a missing one becomes "".
     */
    @Override
    protected void readArguments() {
        super.readArguments();
        if (getArguments() == null) {
            return;
        }
        Bundle args = getArguments();
        this.isScan = args.getBoolean("is_scan");
        this.productCode = toUpperCaseString(args.getString("product_code"));
        this.tag = args.getString("tag", "default");
    }

    @Override
    public String getTitle3() {
        return scanViewModel.getScreenName(this);
    }

    /**
     * Hides the keyboard, then pops this screen when inside a scan session or the pager flow;
     * otherwise it stops the capture instead.
     */
    @OnClick
    @Optional
    void onBackArrowClicked(View target) {
        ViewUtils.hideKeyboard(context, target);
        if (isInScanSession() || scanViewModel.isPagerFlowEnabled()) {
            popBackStack();
        } else {
            stopCapture();
        }
    }

    /**
     * Tracks the close only in pager flow, before the base class handles it.
     */
    @Override
    protected void onCloseImageViewClicked(View headerView) {
        if (scanViewModel.isPagerFlowEnabled()) {
            scanViewModel.trackCloseScanScreen();
        }
        super.onCloseImageViewClicked(headerView);
    }

    /**
     * Binding must come before configureLayout, loadInputImage and setupSubmitButton, which read
     * the bound fields. The handler is taken here so it exists before onResume posts work that
     * uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(scanViewModel.getSecondaryLayout(), container, false);
        ButterKnife.bind(this, view);
        this.uiHandler = getMainHandler();
        configureLayout();
        loadInputImage();
        setupSubmitButton();
        scanViewModel.trackCodeEntryOpened();
        ScanningSessionCache.getInstance().getLastScanError();
        return view;
    }

    /**
     * Marks the entry point and hides the keyboard. In pager flow it then pushes the help screen;
     * otherwise it asks the view model for the help tabs.
     */
    @OnClick
    @Optional
    void onHelpImageViewClicked(View target) {
        scanViewModel.setEntryPoint(ScanningEntryPoint.DIAPERS_OR_WIPES);
        ViewUtils.hideKeyboard(context, target);
        if (scanViewModel.isPagerFlowEnabled()) {
            scanViewModel.trackPinCodeHelpClicked();
            pushFragment(NoWipesCodeHelpFragment.newInstance());
        } else {
            scanViewModel.showHelpTabs();
            // Opened on top of the capture pager (not as its page), the entry closes so the pager shows the help.
            if (getParentFragment() == null) popBackStack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Screen views are tracked in pager flow, or when the view model is not on the diapers camera.
     * Every resume then schedules the scroll and the rebinding.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scanViewModel.isPagerFlowEnabled() || !scanViewModel.isDiapersCamera()) {
            scanViewModel.trackScreenViewed(this);
        }
        scheduleScroll();
    }

    /**
     * Outside pager flow the view model switches to the diapers camera. In pager flow the keyboard
     * is hidden, the scan method is set to the diapers camera and the scanning flow is opened. The
     * CTA is tracked in both cases.
     */
    @OnClick
    @Optional
    void onScanEntryImageViewClicked() {
        if (!scanViewModel.isPagerFlowEnabled()) {
            scanViewModel.showDiaperCamera();
        } else {
            scanViewModel.trackCameraSwitched();
            hideKeyboard();
            scanViewModel.setScanMethod(ProductScanSource.DIAPERS_CAMERA);
            openScanningFlow(false, false);
        }
        scanViewModel.trackAlphanumericCameraCta();
    }

    /**
     * Saves the current draft before the base class stops. For example, typed "ab12" is held as
     * "AB12" and restored under the same tag by onViewCreated.
     */
    @Override
    public void onStop() {
        scanViewModel.putCode(getEnteredCode(), this.tag);
        super.onStop();
    }

    /**
     * Restores the draft before the filters are installed, so restored text does not pass through
     * them, and puts the cursor at the end. The text observer then validates it at once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String string = scanViewModel.getCode(this.tag);
        if (string == null) {
            string = "";
        }
        if (this.manualEntryInput != null) {
            this.manualEntryInput.setText(toUpperCaseString(string));
            this.manualEntryInput.setSelection(string.length());
        }
        setupInputFilters();
        observeTextChanges();
        if (scanViewModel.isPagerFlowEnabled()) {
            trackViews();
            // In pager flow, content descriptions are set and the collected views are passed to
            // focusViews with its two delays.
            AccessibilityExtensionsKt.focusViews(this.trackedViews, 3000L, 4000L);
        }
    }

    @OnClick
    @Optional
    void onWhyCodeTypeClicked() {
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        WipesCodeTypeReasonFragment.newInstance().show(getChildFragmentManager(), "wipes_code_type_reason_dialog");
    }

    /**
     * The code is stored as the scanned code before validation, so the view model holds it on both
     * paths. A valid code clears any captured image and tracks the click. An invalid one sets
     * CODE_VALIDATION_ERROR, passes the error on as a local validation and shows the dialog. An
     * empty field gives "", logs an error and goes through the same check.
     */
    void onSubmitCode(View target) {
        String code = getEnteredCode();
        ViewUtils.hideKeyboard(this.context, target);
        this.productCode = code;
        ScanningSessionCache.getInstance().setManualInputScan(scanViewModel.isWipesManual());
        scanViewModel.setScannedCode(this.productCode);
        if (isCodeValid()) {
            scanViewModel.setCapturedImage(null, null);
            scanViewModel.trackTypeInCodeClicked();
            return;
        }
        scanViewModel.setScanErrorType(ScanningError.ScanningErrorCode.CODE_VALIDATION_ERROR);
        scanViewModel.handleScanError(ValidationSource.LOCAL_VALIDATION);
        showErrorDialog();
    }
}
