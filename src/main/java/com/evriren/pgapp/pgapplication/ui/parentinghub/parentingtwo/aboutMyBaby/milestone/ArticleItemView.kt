/*
 * A LinearLayout row that inflates the parenting hub list item layout into itself when
 * constructed. Its binding is public so AboutMyBabyListingView can set the title, icon, divider
 * and click target directly.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.databinding.ParentingHubWhatsInsideItemBinding

internal class ArticleItemView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    val binding = ParentingHubWhatsInsideItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
