/*
 * Connects a Flutter baby section to native profile and diaper-survey eligibility data over method
 * channels. Eligibility comes from the view model's cache when present; otherwise it is requested
 * from the repository, and a non-empty response is cached, stored as callbacks on the registry's
 * host and passed on. Handler factories answer Flutter calls for notification links, dependent
 * updates, cache clearing and eligibility. The update functions push the profile, the selected
 * dependent and eligibility back on host.methodChannel. refreshAndApply ties these together: it
 * loads eligibility first, optionally reloads the profile, then sends the three pushes in a fixed
 * order.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.requests.DiaperSurveyEligibilityRequest
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.observeApiLiveData
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.runWithLoader
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.toJsonMap
import com.evriren.pgapp.pgapplication.utilities.extensions.isNewborn
import com.evriren.pgapp.pgapplication.utilities.extensions.isUnborn
import com.evriren.pgapp.pgapplication.utilities.extensions.partitionBirthdays
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

// MARK: - Eligibility Fetch/Request
fun loadEligibility(host: MbsFlutterHost, callback: (Map<String, Any?>) -> Unit,
                    requestMap: Map<String, Any?>? = null) {
    // A cache hit returns at once and ignores requestMap, so a caller's custom request only takes
    // effect once the cache is empty, for example after clearCachedSession.
    host.viewModel.loadCachedData { cachedData ->
        if (cachedData != null) {
            callback(cachedData)
        } else {
            val (policy, consent) = getDependentsWithBirthday(host).partitionBirthdays()
            // A non-null requestMap is sent as given; otherwise the request is built from
            // dependents that have a birthday, split by partitionBirthdays into the two lists.
            val payloadMap = requestMap ?: host.toJsonMap(
                DiaperSurveyEligibilityRequest(
                    dependentsBirthDate = policy,
                    dependentIds = consent,
                    locale = host.crossPlatformViewModel.translationProvider.locale,
                    variant = "VARIANT_A",
                    productRecoLogic = "new"
                )
            )

            host.runWithLoader {
                // An empty response map is neither cached nor passed on, so callback is not
                // invoked at all in that case.
                requestEligibilityMap(host, host.toJsonMap(payloadMap)) { map ->
                    if (map.isNotEmpty()) {
                        // The whole response map is stored on the registry's host, which may
                        // differ from host; handleEligibilityCall and refreshAndApply later set
                        // host.callbacks to only the inner "data" map.
                        BridgeRegistry.getInstance().mbsHost?.callbacks = map
                        host.viewModel.saveData(map)
                        callback(map)
                    }
                }
            }
        }
    }
}

private fun requestEligibilityMap(
    host: MbsFlutterHost,
    map: Map<String, Any?>?,
    callback: (Map<String, Any?>) -> Unit
) {
    host.observeApiLiveData(
        host.crossPlatformViewModel.pgRepository.diaperSurveyEligibilityForMap(map),
        callback
    )
}

// MARK: - Profile
fun loadProfile(host: MbsFlutterHost, callback: () -> Unit) {
    host.runWithLoader {
        // The profile response itself is discarded; callback only signals that the request's
        // observer fired.
        host.observeApiLiveData(host.crossPlatformViewModel.pgRepository.profile()) { _ -> callback() }
    }
}

fun buildProfileMap(host: MbsFlutterHost): Map<String, Any?> {
    // Requires a loaded profile, as the !! throws when globalData.profile is null. The result is
    // the profile's JSON map with "dependents" replaced by per-dependent maps.
    val profileMap = host.toJsonMap(host.globalData.profile!!).toMutableMap()
    val dependentsWithAge = getDependentsWithBirthday(host).mapNotNull { dependent ->
        try {
            host.toJsonMap(dependent).toMutableMap().apply {
                // The age label is chosen in order: unborn first, then newborn, else the template.
                // For example, a dependent with babyAgeInMonths 7 gets the template text with "7"
                // in place of [BABY_AGE].
                when {
                    dependent.isUnborn() -> put("age", host.crossPlatformViewModel.translationManager.getTranslatedText("parenting_top_bar_baby_age_on_the_way"))
                    dependent.isNewborn() -> put("age", host.crossPlatformViewModel.translationManager.getTranslatedText("parenting_top_bar_baby_age_newborn"))
                    else -> put("age", host.crossPlatformViewModel.translationManager.getTranslatedText("parenting_top_bar_baby_age")
                        .replace("[BABY_AGE]", dependent.babyAgeInMonths.toString()))
                }
                // "selected" is true only for the dependent whose id matches the current
                // selection; with no selection every entry gets false.
                put("selected", dependent.id == host.getSelectedDependent()?.id)
            }.toMutableMap()
        } catch (_: Exception) {
            // A dependent whose conversion or translation throws is dropped from the list rather
            // than failing the whole profile map.
            null
        }
    }
    profileMap["dependents"] = dependentsWithAge
    return profileMap
}

// MARK: - Dependents helpers
fun getDependentsWithBirthday(host: MbsFlutterHost): List<Dependent> {
    val dependents = host.globalData.profile?.dependents
    // Returns an empty list for a missing profile or dependent list; otherwise keeps only
    // dependents whose birthday is neither null nor empty.
    return if (dependents.isNullOrEmpty()) emptyList()
    else dependents.filter { !StringUtils.isNullOrEmpty(it.birthday) }
}

// MARK: - Notifications
fun getNotificationHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
        handleNotificationLink(call, result)
    }
}

private fun handleNotificationLink(call: MethodCall, result: MethodChannel.Result) {
    // The fragment is looked up through the registry's current host, not the host passed to
    // getNotificationHandler. With no host or fragment, the call is ignored.
    val host = BridgeRegistry.getInstance().mbsHost
    val fragment = host?.babySectionFragment
    if (fragment != null) {
        val link = call.arguments.toString()
        if (link.startsWith("pampersclubplnotif://")) {
            fragment.showHomeMessage(link, true)
        } else {
            fragment.openLink(link)
        }
    }
}

// MARK: - Profile Sync
fun getProfileSyncListener(host: MbsFlutterHost): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
        handleDependentsUpdate(host, call, result)
    }
}

private fun handleDependentsUpdate(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // Arguments that are not a list end the call here without a reply. Otherwise the dependents
    // are sent unchanged inside {"user": {"id": profile id, "dependents": list}}.
    val dependents = call.arguments as? List<*> ?: return
    // Requires a loaded profile; the !! throws otherwise.
    val profile: Profile = host.globalData.profile!!
    val mapToSave = mapOf("user" to mapOf("id" to profile.id, "dependents" to dependents))
    host.runWithLoader {
        host.observeApiLiveData(host.crossPlatformViewModel.pgRepository.updateProfileWithMap(mapToSave)) { data ->
            val mutableMap = data.toMutableMap()
            // When the response holds data.profile, "data" in the reply is flattened to that
            // profile map. Its dependents are parsed through a Gson round trip and copied onto the
            // global profile.
            if (mutableMap.containsKey("data")) {
                ((data["data"] as? Map<*, *>)?.get("profile") as? Map<*, *>)?.let { profileMap ->
                    mutableMap["data"] = profileMap
                    val json = GsonHolder.getGson().toJson(profileMap)
                    val profile: Profile = GsonHolder.getGson().fromJson(json, Profile::class.java)
                    host.globalData.profile?.dependents = profile.dependents
                }
            }
            // Replying first and then calling updateUserProfile pushes a profile map rebuilt, with
            // ages and selection flags, from the dependents just stored.
            result.success(mutableMap)
            updateUserProfile(host)
        }
    }
}

// MARK: - Cache
fun getClearCacheListener(host: MbsFlutterHost): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
        handleClearCache(host, call, result)
    }
}

private fun handleClearCache(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    clearCachedSession(host)
    result.success(true)
}

fun clearCachedSession(host: MbsFlutterHost) {
    // Acts on the registry's current host, not the host argument. Its view model cache is cleared
    // and its callbacks reset to null, so a later last-eligibility call on that host returns null
    // until eligibility loads again.
    val active = BridgeRegistry.getInstance().mbsHost
    active?.viewModel?.clearCache()
    BridgeRegistry.getInstance().mbsHost?.callbacks = null
}

// MARK: - Eligibility for Flutter
fun getEligibilityListener(host: MbsFlutterHost): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
        handleEligibilityCall(host, call, result)
    }
}

private fun handleEligibilityCall(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // Non-map arguments become null, so loadEligibility builds its default request.
    val requestMap = call.arguments as? Map<String, Any?>
    loadEligibility(host, { data ->
        if (data.containsKey("data")) {
            // Only the inner "data" map is kept on host.callbacks, while Flutter receives the full
            // response.
            host.callbacks = data["data"] as? Map<String, Any?>
        }
        result.success(data)
    }, requestMap)
}

fun getLastEligibilityListener(host: MbsFlutterHost): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
        handleLastEligibilityCall(host, call, result)
    }
}

private fun handleLastEligibilityCall(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // Replies with whatever eligibility was stored last, which is null before any load or after a
    // cache clear.
    result.success(host.callbacks)
}

// MARK: - MBS lifecycle / refresh helpers
fun refreshAndApply(host: MbsFlutterHost, shouldReload: Boolean = false, callback: (() -> Unit)? = null, shouldSendProfile: Boolean = false) {
    // The loader shown here is dismissed either in the early return below or at the end of
    // sendAll.
    if (shouldReload) host.showLoader()
    loadEligibility(host, { data ->
        if (data.isEmpty() || !data.containsKey("data")) {
            if (shouldReload) host.dismissLoader()
            return@loadEligibility
        }
        val eligibility = data["data"] as? Map<String, Any?>
        host.callbacks = eligibility
        // Pushes run in order: profile, selected dependent, eligibility, then loader dismissal and
        // callback. With shouldSendProfile, the profile is fetched first and sendAll runs once its
        // observer fires.
        fun sendAll() {
            updateUserProfile(host)
            changeSelectedDependent(host)
            updateEligibility(host, eligibility)
            // dismissLoader pairs with the showLoader above; a response without "data" dismisses it
            // above instead.
            if (shouldReload) host.dismissLoader()
            callback?.invoke()
        }
        if (shouldSendProfile) loadProfile(host) { sendAll() } else sendAll()
    })
}

// MARK: - Channel Updates
fun updateUserProfile(host: MbsFlutterHost, callback: (() -> Unit)? = null) {
    // buildProfileMap throws if no profile is loaded, so this needs globalData.profile to be set.
    val json = buildProfileMap(host)
    host.methodChannel.invokeMethod(MyBabySectionEvent.UPDATE_USER_PROFILE.eventName, json, host.createResult { _, _ ->
        callback?.invoke()
    })
}

fun changeSelectedDependent(host: MbsFlutterHost, callback: (() -> Unit)? = null) {
    // Without a selected dependent, nothing is sent and the selection is left untouched. The id
    // goes over the channel converted with toInt().
    val current = host.getSelectedDependent() ?: return
    host.methodChannel.invokeMethod(MyBabySectionEvent.CHANGE_SELECTED_DEPENDENT.eventName, current.id.toInt(), host.createResult { _, _ ->
        callback?.invoke()
    })
    // The selection is re-pointed at the matching instance in the current profile list, found by
    // id. With no dependent matching, the selection is left as it is.
    host.globalData.profile?.dependents?.firstOrNull { it.id == current.id }?.let { host.setSelectedDependent(it) }
}

fun updateEligibility(host: MbsFlutterHost, data: Map<String, Any?>?, callback: (() -> Unit)? = null) {
    // data may be null and is sent as is; callback runs when the result made by createResult calls
    // back.
    host.methodChannel.invokeMethod(MyBabySectionEvent.UPDATE_ELIGIBILITY.eventName, data, host.createResult { _, _ ->
        callback?.invoke()
    })
}
