/*
 * Chooses which dependent the parenting screens focus on and turns that dependent's age in months
 * into display text. selectDependent decodes a dependent from JSON, matches it by idNumber in the
 * given list, and falls back to the first dependent with a birthday. observeAgeText maps the
 * selectedDependent LiveData held by ParentingHubDependent through the same formatter and stores
 * each result in ageText. The selectedDependent field here is separate from that LiveData and
 * feeds only getBabyAgeText and getBabyAgeOrZero.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingCardData
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.extensions.hasUnbornDependent
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class ParentingDependentHelper @Inject constructor(val parentingHubDependent: ParentingHubDependent) {

    /**
     * Fallbacks from formatAgeInMonths when there is no dependent or no babyAgeInMonths;
     * setDefaultAgeAsNone picks which one is used.
     */
    companion object {
        const val DEFAULT_VALUE_AGE_NONE = "not personalised"
        const val DEFAULT_VALUE_AGE_ZERO = "0"
    }

    /**
     * selectDependent only returns its choice and never writes this field, so callers must assign
     * it themselves.
     */
    var selectedDependent: Dependent? = null
    /**
     * Written only by the mapping in observeAgeText, so it keeps the none text until that mapping
     * runs.
     */
    var ageText: String = DEFAULT_VALUE_AGE_NONE
        private set

    /**
     * An empty string skips parsing; an id missing from the list, e.g. "7", falls back to the
     * first dependent with a non-empty birthday, and null comes back if none has one.
     */
    fun selectDependent(dependents: List<Dependent>, selectedDependent: String): Dependent? {
        var foundDependent: Dependent? = null
        if (selectedDependent.isNonEmpty()) {
            val dependent: Dependent = GsonHolder.getGson().fromJson(selectedDependent, Dependent::class.java)
            foundDependent = findDependentById(dependents, dependent.idNumber)
        }
        return foundDependent ?: dependents.firstOrNull { StringUtils.isNullOrEmpty(it.birthday).not() }
    }

    fun getBabyAgeText(): String {
        return formatAgeInMonths(selectedDependent)
    }

    fun getBabyAgeOrZero(): String {
        return formatAgeInMonths(selectedDependent, false)
    }

    fun observeAgeText(): LiveData<String> {
        return LiveDataTransformations.map(parentingHubDependent.selectedDependent) { dependent: Dependent? ->
            updateAgeText(dependent)
        }
    }

    /**
     * Example: babyAgeInMonths 5 gives "5"; a null dependent or null age gives "not personalised",
     * or "0" when setDefaultAgeAsNone is false.
     */
    fun formatAgeInMonths(selectedDependent: Dependent?, setDefaultAgeAsNone:Boolean = true): String {
        return selectedDependent?.babyAgeInMonths?.toString() ?: if(setDefaultAgeAsNone) DEFAULT_VALUE_AGE_NONE else DEFAULT_VALUE_AGE_ZERO
    }

    private fun updateAgeText(selectedDependent: Dependent?): String {
        ageText = formatAgeInMonths(selectedDependent)
        return ageText
    }

    /**
     * Forwards shouldRefresh unchanged to ParentingHubDependent.
     */
    fun getProfileDependents2(shouldRefresh: Boolean): LiveData<List<Dependent>> {
       return parentingHubDependent.getProfileDependents(shouldRefresh)
    }

    fun getValidProfileDependents2(shouldRefresh: Boolean): LiveData<List<Dependent>> {
        return parentingHubDependent.getValidProfileDependents(shouldRefresh)
    }

    private fun findDependentById(dependentList: List<Dependent>, id: String): Dependent? {
        return dependentList.find { it.idNumber == id }
    }

    /**
     * Uses the same birthday test as the fallback in selectDependent.
     */
    fun findFirstWithBirthday(dependents: List<Dependent>): Dependent? {
        return dependents.find { StringUtils.isNullOrEmpty(it.birthday).not() }
    }

    /**
     * If any dependent in the card is unborn, the card uses the parent-life link; otherwise it
     * uses the about-my-baby link.
     */
    fun getDeepLinkForCard(homeFeedParentingCardData: HomeFeedParentingCardData): String {
       return if(homeFeedParentingCardData.dependentList.hasUnbornDependent()) homeFeedParentingCardData.parentLifeNavigationDeepLink else homeFeedParentingCardData.aboutMyBabyNavigationDeepLink
    }
}
