package com.evriren.pgapp.api.responses

import androidx.annotation.Keep
import com.evriren.pgapp.common.utilities.extensions.not
import java.io.Serializable

/**
 * Serializable so instances can be stored in a Bundle or Intent extra; all fields are nullable.
 */
@Keep
data class SequenceDetail(

	val asset: String? = null,

	val cta: String? = null,

	val ctaBackgroundColor: String? = "",

	val deeplink: String? = "",

	val mediaType: String? = null,

	val screenTime: Int? = 0

): Serializable {
	// The call to action is shown only when both its text and its deeplink are present
	val canShowCta: Boolean
		get() = cta.isNullOrEmpty().not() && deeplink.isNullOrEmpty().not()
}
