/*
 * Produces the parenting hub greeting card state from greetings fetched for the current language,
 * and decides whether a card is due on this visit. getScreenData serves cached greetings at once
 * or wraps a repository fetch, whose result loadGreetings caches and passes to buildScreenData. An
 * all-day greeting is shown only on the profile's first visit. Otherwise a time-of-day greeting is
 * shown only when today's date and the current slot differ from the ones last stored. Both
 * decisions write per-profile preferences as they are made, so building screen data twice in a row
 * can give a card first and an empty one next.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ParentingGreetingsRequest
import com.evriren.pgapp.api.responses.Greeting
import com.evriren.pgapp.api.responses.ParentingGreetingCardResponse
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.extensions.formatDate
import com.evriren.pgapp.pgapplication.utilities.extensions.currentDate
import com.evriren.pgapp.pgapplication.utilities.extensions.currentHour
import com.evriren.pgapp.pgapplication.utilities.extensions.handleApiResult
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.preferences.AppPreferences

import javax.inject.Inject

class GreetingCardViewModel @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val pgRepository: PgRepository,
    private val pgPreferences: AppPreferences,
    private val globalData: SplashState
) {

    /**
     * Greetings from the last fetch that returned a list; getScreenData reads them so it can skip
     * the network.
     */
    private var greetings: List<Greeting> = arrayListOf()

    /**
     * Each read builds a new LiveData and, with cached greetings, reruns buildScreenData along
     * with its preference writes.
     */
    val getScreenData: LiveData<FetchState<GreetingCardScreenData?>>
        get() {
            val mediatorLiveData = MediatorLiveData<FetchState<GreetingCardScreenData?>>()
            // An empty cache, including an empty fetched list, falls through to a fresh fetch.
            if (greetings.isNotEmpty()) {
                val data = buildScreenData(greetings)
                mediatorLiveData.value = FetchState.success(data)
                return mediatorLiveData
            }
            mediatorLiveData.value = FetchState.loading(null)
            val source = loadGreetings()
            mediatorLiveData.addSource(source) { state: FetchState<GreetingCardScreenData?> ->
                mediatorLiveData.value = state
            }
            return mediatorLiveData
        }

    private fun loadGreetings(): LiveData<FetchState<GreetingCardScreenData?>> {
        val code = localeManager.getLanguageTag()
        return pgRepository.getParentingGreetingContent(ParentingGreetingsRequest(code)).switchMap {
            val result = MutableLiveData<FetchState<GreetingCardScreenData?>>()
            // A null greetings list yields success with null data, while a list is cached and
            // turned into screen data.
            it.handleApiResult({ data: ParentingGreetingCardResponse ->
                data.greetings?.run {
                    greetings = this
                    val greetingData = buildScreenData(greetings = greetings)
                    result.value = FetchState.success(greetingData)
                } ?: kotlin.run {
                    result.value = FetchState.success(null)
                }
            }, {
                result.value = FetchState.failure(this)
            })
            result
        }
    }

    private fun buildScreenData(greetings: List<Greeting>): GreetingCardScreenData {
        // Order matters: shouldShowAllGreeting sets the first-visit flag while it is checked, and
        // isNewVisitTime is reached only when that check fails.
        val data = when {
            greetings.isEmpty() -> GreetingCardScreenData()
            shouldShowAllGreeting(greetings = greetings) -> GreetingCardScreenData(GreetingTime.AllTime, greetings.first())
            isNewVisitTime(greetings = greetings) -> buildDayTimeScreenData(greetings = greetings)
            else -> GreetingCardScreenData()
        }
        return data
    }

    private fun shouldShowAllGreeting(greetings: List<Greeting>): Boolean {
        // `and` evaluates both sides, so the preference is read even when not every greeting is
        // all-day.
        val shouldShow = allGreetingsAreAll(greetings = greetings) and (!pgPreferences.getBooleanForKey(
            visitedOneTimeKey()))
        if (shouldShow) {
            pgPreferences.setBooleanForKey(visitedOneTimeKey(), true)
        }

        return shouldShow
    }

    private fun allGreetingsAreAll(greetings: List<Greeting>): Boolean {
        val shouldShow = greetings.all {
            // Any dayTime that matches no known value maps to AllTime, so such greetings count as
            // all-day.
            GreetingTime.fromValue(value = it.dayTime.nullToEmpty()) == GreetingTime.AllTime
        }

        return shouldShow
    }

    private fun buildDayTimeScreenData(greetings: List<Greeting>): GreetingCardScreenData {
        val timeSlot = findCurrentTimeSlot(greetings)

        val greet = greetings.firstOrNull {
            it.dayTime == timeSlot?.value
        }

        // Storing the slot key makes isNewVisitTime false for the rest of this slot on this date,
        // so the card appears once per slot per day.
        saveLastVisitedTime(timeSlot = timeSlot)

        return GreetingCardScreenData(timeSlot, greet)
    }

    private fun isNewVisitTime(greetings: List<Greeting>): Boolean {
        val timeSlot = findCurrentTimeSlot(greetings)
        val timeSlotKey = timeSlot?.let { buildTimeKey(it) }
        val lastTimeSlotKey = getLastVisitedTime()
        // Example: at hour 9 with slots morning 5..11 and evening 12..23, the key is the formatted
        // date followed by |morning, and it differs from the stored key only on the first visit in
        // that slot that day.
        val showData =  timeSlotKey != lastTimeSlotKey
        return showData
    }

    private fun findCurrentTimeSlot(greetings: List<Greeting>): GreetingTime? {
        val timeSlots = mapToTimeSlots(greetings = greetings)

        val currentTimeSlot = timeSlots.firstOrNull {
            // Both hour bounds are inclusive. An hour outside every slot falls back to
            // EveningTime, so this never returns null.
            currentHour() in it.minHour..it.maxHour
        } ?: GreetingTime.EveningTime

        return currentTimeSlot
    }

    private fun buildTimeKey(timeSlot: GreetingTime): String {
        return "${formatDate(currentDate())}|${timeSlot.value}"
    }

    // Preference keys are stored per user profile
    private fun buildUserKey(key: String): String {
        val profile = globalData.profile
        // With no profile the template writes null after the bar, so all such visits share one
        // key.
        return "$key|${profile?.id}"
    }

    private fun lastGreetingVisitedKey(): String {
        return buildUserKey("com.evriren.pgapp.preferences.key_user_last_greeting_visited_time")
    }

    private fun visitedOneTimeKey(): String {
        return buildUserKey("com.evriren.pgapp.preferences.key_user_visited_parenting_one_time")
    }

    private fun getLastVisitedTime(): String {
        return pgPreferences.getStringForKey(lastGreetingVisitedKey())
    }

    private fun mapToTimeSlots(greetings: List<Greeting>): List<GreetingTime> {
        val timeSlots = arrayListOf<GreetingTime>()

        greetings.forEach {
            // fromValue returns shared singletons, so these writes change the hours for every
            // caller. When two greetings share a dayTime, the later greeting's hours are the ones
            // both list entries see.
            val time = GreetingTime.fromValue(it.dayTime.nullToEmpty()).apply {
                minHour = it.minDayHour.intOrZero()
                maxHour = it.maxDayHour.intOrZero()
            }
            timeSlots.add(time)
        }

        return timeSlots
    }

    private fun saveLastVisitedTime(timeSlot: GreetingTime?) {
        val key = lastGreetingVisitedKey()
        val value = timeSlot?.let { buildTimeKey(it) }.nullToEmpty()
        pgPreferences.saveString(key, value)
    }

    companion object
}
