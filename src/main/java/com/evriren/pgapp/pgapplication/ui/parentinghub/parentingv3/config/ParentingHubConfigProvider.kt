/*
 * Turns the "parentingHubV3" remote config string into feature flags and A/B test groups for the
 * parenting hub. Every public check goes through getConfiguration, which fetches and Gson-parses
 * the string again on each call, so results follow the latest remote values but each check costs a
 * parse. The group lookups map the configured string through valueOf and fall back to a default
 * group on any exception, including a parse failure. The plain boolean flags let a
 * ParentingV3ConfigException from a malformed config reach the caller.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config

import com.evriren.pgapp.api.models.parentinghub.ParentingHubConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.abtesting.AbTestGroup
import com.evriren.pgapp.pgapplication.abtesting.ExperimentVariantAC
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingExploreFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeVariantFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveVariant
import javax.inject.Inject

class ParentingHubConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {

    fun getConfiguration(): ParentingHubConfiguration {
        val configData = pgFirebaseRemoteConfigs.getConfigString(
            "parentingHubV3"
        )
        return try {
            // Null from Gson becomes a default ParentingHubConfiguration. A JSON syntax or type
            // error is rethrown wrapped, with the raw string in the message.
            GsonHolder.getGson().fromJson(configData, ParentingHubConfiguration::class.java) ?: ParentingHubConfiguration()
        } catch (ex: Exception) {
            throw ParentingV3ConfigException(
                "Unable to parse parenting v3 remote config json value " +
                        configData, ex
            )
        }
    }

    /**
     * If the value is not a valid AbTestGroup name, the fallback is a DailyHighFiveVariant, which
     * never equals AbTestGroup.VARIANT_A, so the result is false.
     */
    fun isDailyHighFiveVariantA(): Boolean = (AbTestGroup.VARIANT_A == getDailyHighFiveVariant())

    // Falls back to the daily high five control variant when the configured value is not an AbTestGroup
    private fun getDailyHighFiveVariant(): Enum<*> {
        // The catch also absorbs a ParentingV3ConfigException from getConfiguration, so a
        // malformed config gives the control variant rather than throwing.
        return try {
            AbTestGroup.valueOf(getConfiguration().dailyHighFiveVariant)
        } catch (exception: java.lang.Exception) {
            DailyHighFiveVariant.DAILY_HIGH_FIVE_CONTROL
        }
    }

    /** The extended baby-age range is served by version 2 of the content. */
    fun isExtendedRangeEnabled(): Boolean = getConfiguration().version == "2"

    /**
     * Unlike the group lookups, this and the other boolean flag getters propagate a
     * ParentingV3ConfigException from a malformed config.
     */
    fun isDailyHighFiveEnabled(): Boolean {
        return getConfiguration().showDailyHighFive
    }

    fun isExploreSectionEnabled(): Boolean {
        return getConfiguration().showExploreSection
    }

    fun isGreetingsEnabled(): Boolean {
        return getConfiguration().showGreetings
    }

    fun isDefaultFeed(): Boolean {
        // True when the ordering resolves to none of VARIANT_A, B or C, for example CONTROL_GROUP
        // from the fallback. Evaluation short-circuits, so it parses the config one to three
        // times.
        return !isHomeFeedVariantA() && !isHomeFeedVariantB() && !isHomeFeedVariantC()
    }

    fun isHomeFeedVariantA(): Boolean {
        return AbTestGroup.VARIANT_A == getHomeFeedOrdering()
    }

    private fun isHomeFeedVariantB(): Boolean {
        return AbTestGroup.VARIANT_B == getHomeFeedOrdering()
    }

    private fun isHomeFeedVariantC(): Boolean {
        return AbTestGroup.VARIANT_C == getHomeFeedOrdering()
    }

    fun getHomeFeedOrdering(): AbTestGroup {
        // valueOf is case-sensitive, so "variant_a" throws and maps to CONTROL_GROUP, just like a
        // missing value or a parse failure.
        return try {
            AbTestGroup.valueOf(getConfiguration().homeFeedOrdering)
        } catch (exception: Exception) {
            AbTestGroup.CONTROL_GROUP
        }
    }

    /**
     * Variants A, B and C all get ParentingHomeVariantFragment. Control and unrecognised values get
     * ParentingHomeFragment.
     */
    fun getHomeFragment(): ParentingExploreFragment {
        val fragment = if (isDefaultFeed()) ParentingHomeFragment.newInstance() else ParentingHomeVariantFragment.newInstance()
        return fragment
    }

    private fun getTidbitsGroup(): AbTestGroup {
        // Same fallback rule as the home feed ordering: unknown names or parse failures give
        // CONTROL_GROUP, so isTidbitsVariantA is false.
        return try {
            AbTestGroup.valueOf(getConfiguration().tidbitsVariant)
        } catch (exception: Exception) {
            AbTestGroup.CONTROL_GROUP
        }
    }

    fun isTidbitsVariantA(): Boolean = (AbTestGroup.VARIANT_A == getTidbitsGroup())
    fun isTidBitsEnabled(): Boolean = getConfiguration().showTidBits
    fun isRecommendedArticlesEnabled(): Boolean {
        return getConfiguration().showRecommendedArticles
    }

    fun isFlowVariantA(): Boolean = (ExperimentVariantAC.VARIANT_A == getFlowVariantGroup())

    fun getFlowVariantGroup(): ExperimentVariantAC {
        // The fallback is VARIANT_C, not a control value, so an unrecognised flowVariant or a
        // failed parse makes isFlowVariantA false.
        return try {
            ExperimentVariantAC.valueOf(getConfiguration().flowVariant)
        } catch (exception: java.lang.Exception) {
            ExperimentVariantAC.VARIANT_C
        }
    }
}
