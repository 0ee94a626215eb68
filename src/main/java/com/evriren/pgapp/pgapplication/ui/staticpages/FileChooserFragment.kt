/*
 * Answers a web page's file input with a camera capture or a chooser and passes the chosen Uri
 * back to the WebView. createChromeClient builds a FileChooserChromeClient whose handler keeps the
 * WebView callback, checks camera permission through RxPermissions and starts an activity with
 * INTENT_REQUEST. onActivityResult turns that activity's result into a Uri, and
 * deliverFileChooserResult answers and clears the callback. onAttach must run first, as it creates
 * the permission helper.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment
import com.evriren.pgapp.pgapplication.ui.common.permission.PermissionCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.createChooser
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException

private const val INTENT_REQUEST = 666

abstract class FileChooserFragment: RewardPointHeaderFragment() {
    companion object

    private val logTag = javaClass.simpleName
    /**
     * Holds file: plus the absolute path of the camera's output file, used as the result when the
     * camera returns no data Uri.
     */
    private var pendingPhotoPath: String? = null
    private var photoUri: Uri? = null
    /**
     * The one WebView callback still waiting for an answer, or null once it has been answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var rxPermissions: RxPermissions? = null
    /**
     * Set by requestSinglePermission from the rationale check, not from the grant state.
     */
    private var cameraPermissionGranted: Boolean = false

    fun createChromeClient(): FileChooserChromeClient {
            return FileChooserChromeClient().apply {
                // Returning true tells the WebView this fragment will answer the callback, so each
                // branch below has to lead to a result, even a null one.
                onShowFileChooser = { callback ->
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = callback

                    if (arePermissionsGranted()) {
                        launchCameraIntent()
                    } else {
                        val launchCamera = {
                            launchCameraIntent()
                        }
                        val openChooser = {
                            startActivityWithIntents()
                        }
                        val showDenied = {
                            onNavigationDone()
                        }
                        // When a rationale should be shown, the request gets a null result and
                        // onNavigationDone runs instead of asking again.
                        if (requestSinglePermission(Manifest.permission.CAMERA)) {
                            deliverFileChooserResult()
                            showDenied()
                        } else if (isPermissionGranted(Manifest.permission.CAMERA)) {
                            launchCamera()
                        } else {
                            requestPermission(Manifest.permission.CAMERA, object : PermissionCallback {
                                override fun onPermissionPermanentlyDenied() {
                                    deliverFileChooserResult()
                                }

                                override fun onPermissionGranted() = launchCamera()

                                override fun onPermissionDenied() {
                                    openChooser()
                                }
                            })
                        }
                    }

                    true
                }
            }
    }

    // Stores whether a rationale should be shown for the permission and returns it.
    protected open fun requestSinglePermission(permission: String?) : Boolean{
        // The returned value is whatever the subscription has stored by the time this returns, or
        // the one from an earlier call.
        addDisposable(rxPermissions?.shouldShowRequestPermissionRationale(activity, permission)?.subscribe {
            cameraPermissionGranted = it
        })
        return cameraPermissionGranted
    }
    protected open fun requestPermission(permission: String, permissionResults: PermissionCallback) {
        subscribePermissionRequest(permission, permissionResults)
    }

    private fun subscribePermissionRequest(permission: String,
                                           permissionResults: PermissionCallback)  {
        val subscription = rxPermissions?.requestEach(permission)
                ?.subscribe({ requestedPermission ->
                    when {
                        // Granted wins; a refusal that still allows a rationale counts as denied,
                        // and one that does not counts as permanently denied.
                        requestedPermission.granted -> permissionResults.onPermissionGranted()
                        requestedPermission.shouldShowRequestPermissionRationale -> permissionResults.onPermissionDenied()
                        else -> permissionResults.onPermissionPermanentlyDenied()
                    }
                }, {
                    Logger.debugException("UI", it)
                })

        addDisposable(subscription)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        // Throws a NullPointerException if called before onAttach has created rxPermissions.
        return rxPermissions?.isGranted(permission)!!
    }

    /**
     * Checks CAMERA by default and stops at the first permission not granted; an empty list yields
     * true.
     */
    private fun arePermissionsGranted(vararg permissions: String = arrayOf(Manifest.permission.CAMERA)): Boolean {
        permissions.forEach { if (!isPermissionGranted(it)) return false }
        return true
    }

    private fun launchCameraIntent() {
        // If no camera intent can be built, an empty array is passed, so the chooser gets no extra
        // intents.
        startActivityWithIntents(listOfNotNull(createCameraIntent()).toTypedArray())
    }

    internal fun startActivityWithIntents(
        intents: Array<Intent>? = null
    ) {
        startActivityForResult(createChooser(intents), INTENT_REQUEST)
    }

    private fun createCameraIntent(): Intent? {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        return captureIntent?.run {
            // Without an app to handle the capture the intent is returned unchanged.
            if (resolveActivity(activity!!.packageManager) == null) {
                return@run this
            }

            // A fixed name means each capture writes over the same file in the app's files
            // directory.
            val fileName = "scanrecipt"
            // The putExtra inside apply targets the capture intent, not the File, and stores the
            // path from any earlier capture, since pendingPhotoPath is set only below.
            val photoFile = try {
                File(requireContext().filesDir, "$fileName.jpg")
                    .apply { putExtra("PhotoPath", pendingPhotoPath) }
            } catch (e: IOException) {
                Logger.error(logTag, "failed to create image file")
                null
            }

            return@run photoFile?.let {
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".FileProvider", it)
                photoUri = photoURI
                // For example, a files directory of /data/x/files gives
                // file:/data/x/files/scanrecipt.jpg.
                pendingPhotoPath = "file:${it.absolutePath}"
                putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with this code that arrive when no callback is waiting fall through to the
        // superclass.
        if (requestCode == INTENT_REQUEST && filePathCallback != null) {
            handleActivityResultUris(resultCode, data)
            return
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleActivityResultUris(resultCode: Int, data: Intent?) {
        val results = if (resultCode == Activity.RESULT_OK) {
            when  {
                // A camera capture that returns no data Uri falls back to the saved photo path; a
                // picked item supplies its own Uri string.
                data?.data == null -> pendingPhotoPath ?.let { arrayOf(Uri.parse(it)) }
                else -> data.dataString?.let { arrayOf(Uri.parse(it)) }
            }
        } else {
            // Cancel or failure yields null, which the WebView takes as no file chosen.
            null
        }
        deliverFileChooserResult(results)
    }

    internal fun deliverFileChooserResult(results: Array<Uri>? = null) {
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            rxPermissions = RxPermissions(it)
        }
    }
}
