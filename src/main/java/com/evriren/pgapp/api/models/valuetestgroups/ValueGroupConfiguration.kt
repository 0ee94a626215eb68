/*
 * Groups a set of string settings and one Boolean flag into a mutable holder; every property has a
 * default, so an instance can be built with no arguments.
 */
package com.evriren.pgapp.api.models.valuetestgroups

/**
 * No string property is nullable, so an unset value reads as an empty string rather than null, and
 * showPampersCashTermsLink stays false unless set.
 */
data class ValueGroupConfiguration(
    var clubHighlightsVariant: String = "",

    var historyScreen: String = "",

    var offersScreen : String = "",

    var onboardingVariant: String = "",

    var homeOnboardingVariant: String = "",

    var profileOnboardingVariant: String = "",

    var profileMenu: String = "",

    var registerHeadingKey: String = "",

    var rewardsCatalogCategoryId: String = "",

    var cashScanValueFindMoreLink: String = "",

    var scanSuccessScreen: String = "",

    var pampersProductsLink: String = "",

    var topBar: String = "",

    var userTag: String = "",

    var userVariantType: String = "",

    var cashbackTermsLink: String = "",

    var pampersCashTermsLink: String = "",

    var showPampersCashTermsLink: Boolean = false,
)
