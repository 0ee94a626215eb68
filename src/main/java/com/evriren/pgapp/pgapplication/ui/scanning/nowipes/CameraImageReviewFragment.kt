/*
 * Shows the product-code bitmap held in ScanningSessionCache inside a dialog that cannot be
 * cancelled, and reports the user's choice when it closes. The close, retake and submit buttons
 * each log a CTA through the activity-scoped ScanningViewModel, set continueWithImage and call
 * dismiss. onDismiss then emits that flag on the PublishSubject returned by getDismissSubject. A
 * caller must subscribe before the dialog closes, because a PublishSubject does not replay earlier
 * values.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.databinding.ScanPreviewDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningSessionCache
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CameraImageReviewFragment : CommonBaseFragment() {

    @Inject
    lateinit var scanViewModelFactory: ScanningViewModel.Factory
    /**
     * Set in onCreateView and cleared in onDestroy. Every helper reaches it through safe calls, so
     * any of them called while it is null does nothing.
     */
    private var binding: ScanPreviewDialogFragmentBinding? = null
    /**
     * Built from the activity's ViewModelStore, so this fragment shares one ScanningViewModel
     * instance with the activity and with its other fragments.
     */
    lateinit var scanViewModel: ScanningViewModel

    /**
     * Starts false, so a dismissal that does not come from the submit button reports false.
     */
    private var continueWithImage = false

    override fun getTitle3(): String = "camera_image_review"

    companion object {}

    /**
     * Emits exactly once per dismissal, carrying the continueWithImage value at that moment.
     */
    private val dismissEvents: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
    fun getDismissSubject(): io.reactivex.subjects.PublishSubject<Boolean> = dismissEvents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ValueRevolutionBottomTopDialogTheme)
        // Injection has to come before the next line, which reads scanViewModelFactory.
        dagger.android.support.AndroidSupportInjection.inject(this)
        val viewModelStoreOwner = requireActivity().viewModelStore
        scanViewModel = ViewModelProvider(viewModelStoreOwner, scanViewModelFactory)
                .get(ScanningViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScanPreviewDialogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is emitted before super.onDismiss runs, while the fragment still holds the
        // final flag.
        dismissEvents.onNext(continueWithImage)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        scanViewModel.trackScreenView { "camera_image_review" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling off, back presses and outside touches cannot close the dialog. The three
        // buttons are the only exits, and each one sets the flag before it dismisses.
        isCancelable = false
        setupViews()
        setupButtonClicks()
    }

    private fun setupViews() {
        applyContentTopMargin()
        loadCapturedImage()
        tintCardBackground()
    }

    private fun setupButtonClicks() {
        // throttleFirst lets the first click through and drops any click within the next 500 ms.
        // For example, taps at 0 ms and 300 ms lead to a single dismiss.
        binding?.closeImage?.let { RxView.clicks(it) }
                ?.throttleFirst(500L, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    scanViewModel.trackCta("camera_image_review",
                            "close_screen")
                    continueWithImage = false
                    dismiss()
                }

        binding?.retakeImageButton?.let { RxView.clicks(it) }
                ?.throttleFirst(500L, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    scanViewModel.trackCta("camera_image_review",
                            "retake_image")
                    // Retake reports false, the same as close. The two differ only in the CTA name
                    // that is logged.
                    continueWithImage = false
                    dismiss()
                }

        binding?.submitCodeImage?.let { RxView.clicks(it) }
                ?.throttleFirst(500L, TimeUnit.MILLISECONDS)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    scanViewModel.trackCta("camera_image_review",
                            "continue_with_captured_image")
                    // Setting true before dismiss() is what lets onDismiss report that the
                    // captured image should be used.
                    continueWithImage = true
                    dismiss()
                }
    }

    private fun applyContentTopMargin() {
        // Converts 60 dp to pixels and applies it only as the top margin.
        binding?.rootContainer?.setMargins(0f, ViewUtils.dpToPx(context, 60).toFloat(), 0f, 0f)
    }

    private fun tintCardBackground() {
        binding?.previewInformationCard?.run {
            setOutlineShadowColor(R.color.colorPrimary)
        }
    }

    private fun loadCapturedImage() {
        val capturedImage = ScanningSessionCache.getInstance().getProductCodeBitmap()
        // When the cache holds no bitmap, the preview keeps whatever its layout defines.
        capturedImage?.let {
            binding?.previewImage?.setImageBitmap(capturedImage)
        }
    }
}
