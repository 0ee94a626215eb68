/*
 * Picks a hub tab by index, optionally scrolled to top, or leaves it unspecified.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route

sealed class ParentingRoute {
    object Unspecified : ParentingRoute()
    class IndexedTab(
        val index: Int = 1,
        val scrollToTop: Boolean = false,
    ) : ParentingRoute()
}
