/*
 * Concrete adapter that creates an ArticleViewHolder for every layout and binds each row through
 * the holder's bind. Related rows also get their category text from the subtitle. Each bound row
 * gets a throttled click stream that reports the item to itemClickHandler.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.HeaderSubTitleBinding
import com.evriren.pgapp.pgapplication.databinding.RelatedArticleBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ParentLifeArticlesAdapter @Inject constructor() : BaseArticlesAdapter() {

    fun bindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun createViewHolder(view: View): ArticleViewHolder {
        return ArticleViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ArticleViewHolder, position)
    }

    inner class ArticleViewHolder(itemView: View) : ArticleItemViewHolderBase(itemView) {

        override fun bindItemView(itemView: View, item: ArticleItemWrapper, position: Int) {
            super.bindItemView(itemView, item, position)

            // Only PARENT_LIFE_RELATED gets a category here. Other styles that fall back to the
            // related layout leave categoryText as it was.
            if (item.articleItemType == ParentLifeArticleStyle.PARENT_LIFE_RELATED) {
                val binding = RelatedArticleBinding.bind(itemView)
                binding.categoryText.text = item.subTitle
            }

            // throttleFirst lets the first click through and drops any more within 500 ms, and the
            // handler runs on the main thread. PARENT_PICKS_VERTICAL rows report their position
            // minus one, so a row at position 3 is reported as 2.
            RxView.clicks(itemView)
              .throttleFirst(500L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe { itemClickHandler(items[position], if (item.articleItemType == ParentLifeArticleStyle.PARENT_PICKS_VERTICAL) position -1 else position) }


        }

        /**
         * The header shows only the subtitle, using setTextOrHide.
         */
        override fun bindHeaderItem(item: ArticleItemWrapper, position: Int) {
            val binding = HeaderSubTitleBinding.bind(itemView)
            binding.headerSubTitle.setTextOrHide(item.subTitle)
        }
    }

}
