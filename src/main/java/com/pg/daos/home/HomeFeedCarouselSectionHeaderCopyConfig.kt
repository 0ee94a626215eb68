/*
 * Holds an A/B test name plus section heading and subheading text, all mutable strings.
 */
package com.pg.daos.home

data class HomeFeedCarouselSectionHeaderCopyConfig(var abTestName: String = "",var sectionHeading: String = "",
                                                   var sectionSubheading: String = "") {
}
