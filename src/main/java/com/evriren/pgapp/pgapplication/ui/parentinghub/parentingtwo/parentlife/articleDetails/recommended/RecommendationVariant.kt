package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended

/**
 * Variants of the recommended article experiment, identified by the variant name
 * read from the remote config.
 */
enum class RecommendationVariant(val variantName: String) {
    CONTROL_RECOMMENDATION("PDE3_Recommendation_Control"),
    V1_MODEL_RECOMMENDATION("PDE3_Recommendation_ModelV1"),
    RANDOM_RECOMMENDATION("PDE3_Recommendation_Random");

    companion object {
        /**
         * The match is exact and case-sensitive. Unknown, renamed or empty names resolve to
         * CONTROL_RECOMMENDATION, which turns the experiment off.
         */
        fun fromVariant(variant: String): RecommendationVariant {
            for (recommendationVariant in RecommendationVariant.values()) {
                if (recommendationVariant.variantName == variant) {
                    return recommendationVariant
                }
            }
            return CONTROL_RECOMMENDATION // default to control
        }
    }
}
