/*
 * Click handlers that forward taps from the parenting screen to a ParentingV3Fragment or to its
 * view model. Each one captures what it needs when it is constructed and ignores the view or
 * argument it is clicked with. The two product handlers are function objects rather than View
 * listeners, and they do nothing when the product or its URL is null. SecondaryActionClickListener
 * and ActionClickListener make the same view model call.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.api.responses.ProductItem
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader

/**
 * Click handlers used by [ParentingV3Fragment].
 *
 * Every header-bound listener reads the header's screen before acting; the value is not used.
 */
internal object ParentingPageInteractions {

    class HeaderClickListener(
        private val header: ParentingHubContentHeader
    ) : View.OnClickListener {
        /**
         * Besides reading header.screen, this click does nothing.
         */
        override fun onClick(v: View?) {
            header.screen
        }
    }

    /**
     * The article is fixed at construction, so a listener reused for another row still opens the
     * first article.
     */
    class ArticleClickListener(
        private val header: ParentingHubContentHeader,
        private val screen: ParentingV3Fragment,
        private val article: TopicArticle
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            header.screen
            screen.openArticle(article)
        }
    }

    /** Opens the product's button action and reports the click. */
    class ButtonActionHandler(
        private val product: ProductItem?,
        private val screen: ParentingV3Fragment
    ) : (Any) -> Unit {
        /**
         * If the product or buttonAction is null, nothing opens and nothing is tracked. Tracking
         * happens only after openLink and uses the fragment's screenName.
         */
        override fun invoke(clicked: Any) {
            product?.buttonAction?.let {
                screen.openLink(it)
                screen.parentingViewModel().trackTitleClick(screen.screenName())
            }
        }
    }

    /** Opens the link where the product is available. */
    class AvailableOnUrlHandler(
        private val product: ProductItem?,
        private val screen: ParentingV3Fragment
    ) : (Any) -> Unit {
        /**
         * Unlike ButtonActionHandler, this handler records no tracking event.
         */
        override fun invoke(clicked: Any) {
            product?.itemAvailableOnUrl?.let { screen.openLink(it) }
        }
    }

    class SecondaryActionClickListener(
        private val header: ParentingHubContentHeader,
        private val screen: ParentingV3Fragment
    ) : View.OnClickListener {
        /**
         * This does the same thing as ActionClickListener: it routes to the article through the
         * view model.
         */
        override fun onClick(v: View?) {
            header.screen
            screen.parentingViewModel().handleArticleRoute()
        }
    }

    class RefreshClickListener(
        private val header: ParentingHubContentHeader,
        private val screen: ParentingV3Fragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            header.screen
            // This goes through the fragment's refreshData, whereas DataReloadClickListener calls
            // reloadContent on the view model directly.
            screen.refreshData()
        }
    }

    class DataReloadClickListener(
        private val header: ParentingHubContentHeader,
        private val screen: ParentingV3Fragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            header.screen
            screen.parentingViewModel().reloadContent()
        }
    }

    class ActionClickListener(
        private val header: ParentingHubContentHeader,
        private val screen: ParentingV3Fragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            header.screen
            screen.parentingViewModel().handleArticleRoute()
        }
    }
}
