/*
 * Serves as the base for scan fragments that wrap the server check in dialogs. Preparing a scan
 * shows a validation dialog with the code's QR prefix removed, and a result closes that dialog. An
 * error is mapped to a ScanningErrorModel and shown as a non-cancelable error dialog. Limit errors
 * come from view-model factories, and other types fall back to local translation-key models. The
 * dialog's button opens the pending link and ends the activity, just ends the activity, or signals
 * a new QR scan, depending on the model.
 */
package com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow

import androidx.fragment.app.Fragment
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.qrscanning.BaseScanFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningErrorModel
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.ScanValidationDialogFragment
import com.evriren.pgapp.common.logger.Logger
import com.pg.clubpampers.android.pl.R

abstract class ScanValidationFragment : BaseScanFragment() {

    override fun onScanPrepared() {
        try {
            // Any exception from removing the prefix or showing the dialog is logged and
            // swallowed; in that case the validation screen is neither shown nor tracked.
            val code = viewModel.removeQrPrefix(viewModel.qrScanningState.code)
            validationDialog = ScanValidationDialogFragment.newInstance(code).also { dialog ->
                dialog.show(childFragmentManager, "scan_validation")
            }
            viewModel.trackQrValidationScreen()
        } catch (ex: Exception) {
            Logger.errorException("scan_validation", ex)
        }
    }

    override fun onScanResultReceived() {
        // validationDialog stays null if no dialog was shown, and then this call does nothing.
        validationDialog?.dismiss()
    }

    override fun onScanError(error: ApiResponse.ErrorResponse.Error) {
        val errorModel = when (error.type) {
            "monthly_limit_reached" -> viewModel.getMonthlyLimitError(error.remaining)
            "yearly_limit_reached" -> viewModel.getYearlyLimitError(error.remaining)
            "daily_limit_reached" -> viewModel.getDailyLimitError(error.remaining)
            "weekly_limit_reached" -> viewModel.getWeeklyLimitError(error.remaining)
            "life_time_limit_reached" -> viewModel.getLifetimeLimitError()
            "promo_scan_exceeded_limit" -> {
                // The promo case notifies the view model before building its error model.
                viewModel.onPromoScanLimitExceeded()
                viewModel.getPromoLimitError()
            }
            else -> buildErrorModelForType(error.type!!)
        }
        // A view-model factory that returns null makes this line throw.
        showErrorDialog(errorModel!!)
    }

    fun showErrorDialog(errorModel: ScanningErrorModel) {
        // Returns without showing anything when the fragment is detached. The local value only
        // serves as that check; later code calls requireActivity.
        val activity = activity ?: return

        errorDialog = GenericDialogFragment.Builder()
            .setTitle(getTranslatedText(errorModel.textKey))
            .setDescription(
                if (errorModel.hasLimit()) viewModel.getLimitDescription(errorModel) else getTranslatedText(
                    errorModel.descriptionKey
                )
            )
            .setPrimaryButtonTitle(getTranslatedText(errorModel.titleKey))
            .setPrimaryClickListener { onErrorDialogButtonClicked(errorModel, this) }
            .apply {
                // The extra layout is added only to errors that have no limit.
                if (!errorModel.hasLimit()) setExtraViewResource(R.layout.code_error_dialog_duplicate_code)
            }
            .setIconResource(R.drawable.ic_exclamation)
            .setDescriptionFontStyle(R.string.book_font)
            .apply { setCancelable(false) }
            .buildAs(ScanErrorDialogFragment::class.java) as ScanErrorDialogFragment

        // The scanned code is used as the dialog's fragment tag.
        errorDialog?.show(requireActivity().supportFragmentManager, viewModel.scannedCode)
        viewModel.trackScanLimitInfo()
    }

    private fun onErrorDialogButtonClicked(errorModel: ScanningErrorModel, fragment: ScanValidationFragment) {
        // `and` is the non-short-circuit boolean operator, so isDismissible is read even when
        // there is no limit. A dismissible limit opens the link and then finishes the activity,
        // and a non-dismissible limit only finishes it. With no limit, a QR scan sets qrScanEvent,
        // and a manual entry runs no branch.
        if (errorModel.hasLimit() and errorModel.isDismissible) {
            fragment.openPendingLink()
            fragment.finishActivity()
        } else if (errorModel.hasLimit()) {
            fragment.finishActivity()
        } else if (isQrScan) {
            fragment.viewModel.qrScanEvent.value = true
        }
    }

    override fun showScanResultScreen(fragment: Fragment) {
        pushFragment(fragment)
    }

    private fun buildErrorModelForType(type: String): ScanningErrorModel {
        // For example, "code_already_used" maps to the already-used keys with the try-a-new-code
        // button, while an unlisted type goes to buildInvalidCodeError.
        return when (type) {
            "promotion_expired" -> ScanningErrorModel(
                "code_scanning_error_promotion_expired_text",
                "code_scanning_error_promotion_expired_description",
                "code_scanning_error_promotion_expired_cta"
            )
            "code_already_used" -> ScanningErrorModel(
                "qr_scanning_error_code_already_used_text",
                "qr_scanning_error_code_already_used_description",
                "qr_scanning_try_a_new_code"
            )
            else -> buildInvalidCodeError()
        }
    }

    private fun buildInvalidCodeError(): ScanningErrorModel {
        // The QR-scan and manual-entry models differ only in their title and description keys;
        // both share the same button key.
        val errorModel = if (isQrScan) {
            ScanningErrorModel(
                "qr_scanning_error_invalid_code_text",
                "qr_scanning_error_invalid_code_description",
                "qr_scanning_try_a_new_code"
            )
        } else {
            ScanningErrorModel(
                "qr_scanning_error_invalid_code_manual_entry_title",
                "qr_scanning_error_invalid_code_manual_entry_description",
                "qr_scanning_try_a_new_code"
            )
        }
        return errorModel
    }
}
