/*
 * A function object that binds an inflated view to FragmentRelatedArticleBinding, used by
 * RelatedArticlesBaseFragment's viewBinding delegate.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentRelatedArticleBinding

internal object ViewBindingFunction : (View) -> FragmentRelatedArticleBinding {
    override fun invoke(parameter: View): FragmentRelatedArticleBinding {
        return FragmentRelatedArticleBinding.bind(parameter)
    }
}
