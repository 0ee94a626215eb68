package com.evriren.pgapp.api.models

import java.io.Serializable

/**
 * One consent the member gave or refused, e.g. type "email".
 */
data class OptIns(
    var type: String? = null,
    var status: Boolean = false
) : Serializable
