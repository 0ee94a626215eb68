/*
 * Click listener that calls closeScreen on the given fragment's viewModel each time it runs;
 * AboutMyBabyDetailsFragment attaches it to the header's close button.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.view.View
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingHubContentHeader

class ArticleHeaderActionClickListener(
    private val header: ParentingHubContentHeader,
    private val fragment: AboutMyBabyDetailsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        header.screen
        fragment.viewModel.closeScreen()
    }
}
