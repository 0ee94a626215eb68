/*
 * Carries A/B test settings for recommended articles, with abTestVariant defaulting to the control
 * variant.
 */
package com.evriren.pgapp.api.models.parentinghub

data class RecommendedArticleConfig(
    var abTestVariant: String = "PDE3_Recommendation_Control",
    override var flowVariant: String = "",
    override var abTestName: String = "",
    override var version: String = "",
) : BaseConfig()
