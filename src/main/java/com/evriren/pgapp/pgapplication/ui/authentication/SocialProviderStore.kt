/*
 * Stores and reads the social provider string under one fixed key in the inherited key-value
 * store, so the setter and getter share that single entry.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

open class SocialProviderStore @Inject constructor() : KeyValueStore() {

    fun setSocialProvider(isSessionEnded: String) {
        putValue(KEY_SOCIAL_PROVIDER, isSessionEnded)
    }

    fun getSocialProvider(): String {
        return getString(KEY_SOCIAL_PROVIDER)
    }

    companion object {
        private const val KEY_SOCIAL_PROVIDER = "key_social_provider"
    }
}
