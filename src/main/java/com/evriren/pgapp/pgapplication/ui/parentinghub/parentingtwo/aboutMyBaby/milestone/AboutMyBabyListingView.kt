/*
 * Renders parenting articles as child rows of a LinearLayout and reports taps on them. setArticles
 * rebuilds the rows from scratch and fills each ArticleItemView's title and icon from its wrapper.
 * It forwards throttled clicks to onArticleSelected as the row index and article id; the owner
 * assigns that callback, and it is read at click time.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evriren.pgapp.api.models.parentinghub.ParentingArticleWrapper
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

internal class AboutMyBabyListingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Defaults to a no-op, so rows can be tapped without error before an owner assigns a handler.
     */
    var onArticleSelected: (position: Int, articleId: String) -> Unit = { _, _ -> }

    fun setArticles(items: List<ParentingArticleWrapper>) {
        // Clears the previous rows, so repeated calls, such as on every rebind, replace the list
        // instead of appending to it.
        removeAllViews()
        items.forEachIndexed { i, parentingArticleWrapper ->
            ArticleItemView(context).apply {
                binding.whatsInsideListItemTitle.text = parentingArticleWrapper.article.title
                binding.whatsInsideListItemIcon.loadImageOrResource(
                    parentingArticleWrapper.article.icon,
                    R.drawable.ic_whats_inside_icon_placeholder
                )
                // throttleFirst lets the first tap through and drops further taps for 500 ms, so a
                // double tap reports one article.
                RxView.clicks(binding.whatsInsideListItemItem)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onArticleSelected(i, parentingArticleWrapper.article.articleId)
                    }
                // Only the last row passes false: with three items lastIndex is 2, so rows 0 and 1
                // pass true and row 2 passes false.
                binding.divider.setVisibilityFlags(items.lastIndex != i)

                // A second click stream on the whole row, throttled the same way, reports the same
                // index and article id.
                RxView.clicks(this)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onArticleSelected(i, parentingArticleWrapper.article.articleId)
                    }
                this@AboutMyBabyListingView.addView(this)
            }
        }
    }
}
