/*
 * Shows a full-screen device security warning whose title, description, optional button text and
 * warning type arrive as Intent extras. onCreate reads the extras into fields before setContent,
 * and the warning is composed only when both title and description are non-empty. showRaspError
 * writes the extras under the same private keys that readIntentExtras reads, so the two must stay
 * in step. handleRaspAction then picks the tracking event and destination from the stored warning
 * type.
 */
package com.evriren.pgapp.pgapplication.ui.rasp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.overlays.DeviceSecurityWarning
import com.evriren.pgapp.pgapplication.utilities.extensions.getExtra

class RASPActivity : BaseActivity() {

    private val titleKey = "TITLE_KEY"
    private val descriptionKey = "DESCRIPTION_KEY"
    private val ctaKey = "RASP_CTA_KEY"
    private val errorTypeKey = "RASP_ERROR_TYPE_KEY"

    private var titleText: String = ""
    private var descriptionText: String = ""
    private var ctaText: String? = null
    private var errorType: DeviceSecurityWarning? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        setContent {
            if (titleText != "" && descriptionText != "") {
                EmulatorWarningScreen(
                    errorTitleKey = titleText,
                    errorDescription = descriptionText,
                    primaryButtonText = ctaText
                )
            }
        }
    }

    private fun readIntentExtras() {
        titleText = intent.getStringExtra(titleKey).toString()
        descriptionText = intent.getStringExtra(descriptionKey).toString()
        ctaText = getExtra(intent, ctaKey)
        // API 33 and later use the typed getParcelableExtra overload; older versions fall back to
        // the untyped, deprecated one.
        errorType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(errorTypeKey, DeviceSecurityWarning::class.java)
        } else {
            intent.getParcelableExtra(errorTypeKey)
        }
    }

    fun showRaspError(
        activity: Activity,
        titleResKey: String,
        descriptionResKey: String,
        ctaValue: String?,
        errorTypeValue: DeviceSecurityWarning?
    ) {
        val intent = Intent(activity, RASPActivity::class.java).apply {
            putExtra(titleKey, titleResKey)
            putExtra(descriptionKey, descriptionResKey)
            putExtra(ctaKey, ctaValue)
            // Casting to Parcelable? selects the Parcelable overload of putExtra, which matches
            // how readIntentExtras reads the value back.
            putExtra(errorTypeKey, errorTypeValue as Parcelable?)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK; the
            // pair removes the existing activities, so back navigation cannot return past the
            // warning.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

    fun handleRaspAction() {
        // errorType stays null when the extra was absent, and that case falls through to the no-op
        // branch.
        when (errorType) {
            DeviceSecurityWarning.ROOTED -> {
                raspChecker.trackCtaClick("contact_customer_service", "rooted")
                openHelpLink()
            }
            DeviceSecurityWarning.UNOFFICIAL_INSTALL -> {
                raspChecker.trackCtaClick("download_app", "unofficial_install")
                openUrl(getStoreLink())
            }
            else -> Unit
        }
    }

}
