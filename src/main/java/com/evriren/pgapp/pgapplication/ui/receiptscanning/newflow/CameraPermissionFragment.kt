/*
 * Shows a camera access prompt in the welcome receipt flow and moves on to
 * NewReceiptScanningCameraFragment once the user acts. On every resume it tracks the screen and
 * opens the camera at once if permission is already held. Otherwise the allow button requests
 * permission and the remind-later button opens the camera without asking. Each choice is tracked
 * through the view model. lastCameraRequestTime is set just before a request, so the denial
 * callback can tell a denial arriving within 500 ms of the tap.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.evriren.pgapp.pgapplication.databinding.WelcomeReceiptScanCameraPermissionFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.permission.PermissionCallback
import com.evriren.pgapp.pgapplication.ui.receiptscanning.BaseReceiptScanningFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

internal class CameraPermissionFragment : BaseReceiptScanningFragment(), View.OnClickListener {

    private val binding by viewBinding(WelcomeReceiptScanCameraPermissionFragmentBinding::bind)
    /**
     * Wall-clock milliseconds of the last tap on the allow button; 0 until that happens.
     */
    var lastCameraRequestTime: Long = 0
        private set

    override fun getTitle3(): String = viewModel.getScreenName(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.welcome_receipt_scan_camera_permission_fragment, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenViewed(this)
        proceedIfPermitted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.welcomeReceiptScanCameraAccessTextView.setOnClickListener(this)
        binding.welcomeReceiptScanRemindMeLaterTextView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.welcomeReceiptScanCameraAccessTextView -> {
                viewModel.trackWelcomeReceiptCameraCta("welcome_receipt_allow_camera_access")
                lastCameraRequestTime = System.currentTimeMillis()
                requestCameraPermission()
            }
            R.id.welcomeReceiptScanRemindMeLaterTextView -> {
                viewModel.trackWelcomeReceiptCameraCta("welcome_receipt_camera_remind_me_later")
                openCamera()
            }
        }
    }

    private fun requestCameraPermission() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            requestPermissionWithCallback(Manifest.permission.CAMERA, object : PermissionCallback {
                override fun onPermissionGranted() {
                    openCamera()
                    viewModel.onCameraPermissionGranted()
                }

                override fun onPermissionDenied() {
                    // A denial less than 500 ms after the tap (e.g. 1000300 - 1000000 = 300)
                    // closes this screen. A slower denial still opens the camera, so the flow goes
                    // on without permission.
                    val timeDifference = System.currentTimeMillis() - lastCameraRequestTime
                    if (timeDifference < 500) {
                        goBack()
                    } else {
                        openCamera()
                    }
                }

                // A permanent denial also continues to the camera screen instead of going back.
                override fun onPermissionPermanentlyDenied() {
                    openCamera()
                }
            })
        }
    }

    /**
     * Called from onResume, so this screen is skipped whenever permission is already granted,
     * including when the user comes back to it later.
     */
    private fun proceedIfPermitted() {
        if (hasCameraPermission()) {
            viewModel.onCameraPermissionGranted()
            openCamera()
        }
    }

    private fun openCamera() {
        presentFragment(NewReceiptScanningCameraFragment.newInstance())
    }

    /**
     * The exit is tracked before navigating back.
     */
    override fun closeScreen() {
        viewModel.trackWelcomeReceiptCameraCta("welcome_receipt_camera_exit")
        goBack()
    }

    companion object
}
