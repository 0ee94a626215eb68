/*
 * Process-wide consent switch: once a context provider is registered, applying consent toggles
 * Firebase Analytics collection and records the value in a private LiveData.
 */
package com.pg.analytics.consent

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics

object ConsentManager {
    private val consentState = MutableLiveData<Boolean>()

    private var contextProvider: ConsentContextProvider ?= null

    fun setContextProvider(contextProvider: ConsentContextProvider) {
        this.contextProvider = contextProvider
    }

    fun applyConsent(consent: Boolean) {
        // Without a provider or context, Firebase is left unchanged, but the state is still
        // stored.
        contextProvider?.context?.let {
            FirebaseAnalytics.getInstance(it).setAnalyticsCollectionEnabled(consent)
        }

        consentState.value = consent
    }
}
