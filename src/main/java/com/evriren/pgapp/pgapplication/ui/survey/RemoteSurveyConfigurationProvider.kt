/*
 * Reads the survey pages JSON from a remote config string, parses it with Gson and publishes the
 * pages through LiveData, falling back to an empty list when parsing fails.
 */
package com.evriren.pgapp.pgapplication.ui.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evriren.pgapp.api.models.survey.SurveyConfiguration
import com.evriren.pgapp.api.models.survey.SurveyPage
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs

import javax.inject.Inject

class RemoteSurveyConfigurationProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) : SurveyLiveDataProvider {

    private fun fetchConfiguration(): SurveyConfiguration {
        var configuration: SurveyConfiguration

        val surveyPages = remoteConfigs.getStringValue("surveyPages")

        try {
            // A null result from fromJson also throws inside the try, so it is caught below and
            // replaced by the parse-failure exception.
            configuration = GsonHolder.getGson().fromJson(surveyPages, SurveyConfiguration::class.java)
                ?: throw createException("SurveyConfiguration model is null.")
        } catch (e: Exception) {
            // Any parsing error is turned into a SurveyException, so callers only handle that one
            // type.
            throw createException("Unable to parse SurveyConfiguration from remote config.")
        }

        return configuration
    }

    /**
     * The exception carries no message of its own; the text goes only to the error log under the
     * "AppLog" tag.
     */
    private fun createException(message: String): SurveyException {
        val exception = SurveyException()
        Logger.errorException("AppLog", exception, message)
        return exception
    }

    /**
     * Reads and parses the config again on each call and returns a new LiveData whose value is set
     * before it is returned.
     */
    override fun getLiveData(): LiveData<List<SurveyPage>> {
        val liveData = MutableLiveData<List<SurveyPage>>()
        val surveyPages =
            try {
                fetchConfiguration().surveyPages
            } catch (e: SurveyException) {
                emptyList()
            }

        // setValue on LiveData must run on the main thread, so this method must be called from it
        // too.
        liveData.value = surveyPages
        return liveData
    }
}
