/*
 * Shows the member benefits list as a mix of header rows and HTML benefit rows taken from one flat
 * list. The layout resource id doubles as the view type. getItemViewType picks it from isHeader,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder by that
 * same id. Each header bind ends by running bindCallback, so the host can add to the header
 * binding.
 */
package com.evriren.pgapp.pgapplication.ui.memberbenefits

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.tierbenefits.BenefitsInformationWrapper
import com.evriren.pgapp.pgapplication.databinding.MemberBenefitsInformationItemBinding
import com.evriren.pgapp.pgapplication.databinding.MemberBenefitsInformationHeaderItemBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class MemberBenefitsInformationAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Runs at the end of each header bind, after the adapter's own styling, so anything it sets
     * wins. When it is null the step is skipped.
     */
    var bindCallback: ((itemBinding: MemberBenefitsInformationHeaderItemBinding, item: BenefitsInformationWrapper) -> Unit)? =
        null

    /**
     * Flat list in display order. Each entry's isHeader flag decides which row layout it gets.
     */
    var items: List<BenefitsInformationWrapper> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].isHeader) {
            R.layout.member_benefits_information_header_item
        } else {
            R.layout.member_benefits_information_item
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any view type other than the item layout is treated as a header, matching the else
        // branch in onCreateViewHolder.
        if (holder.itemViewType == R.layout.member_benefits_information_item) {
            (holder as MemberBenefitsInformationAdapter.ItemViewHolder).bind(items[position], position)
        } else {
            (holder as MemberBenefitsInformationAdapter.HeaderViewHolder).bind(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.member_benefits_information_item) {
            val itemBinding = MemberBenefitsInformationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(itemBinding)
        } else {
            val headerBinding =
                MemberBenefitsInformationHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(headerBinding)
        }
    }

    inner class HeaderViewHolder(private val binding: MemberBenefitsInformationHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BenefitsInformationWrapper, position: Int) {
            with(binding) {
                itemHeaderPoints.setPoint(item.points)
                // setPointStyle is given zero_space for the icon margin, and the next call then
                // sets extra_small_space. Keep this order so that extra_small_space is the margin
                // passed last.
                itemHeaderPoints.setPointStyle(
                    textSize = R.dimen.medium_plus_large_text_size,
                    iconSizeHeight = R.dimen.common_menu_icon_size,
                    iconSizeWidth = R.dimen.common_menu_icon_size,
                    iconLeftMargin = R.dimen.zero_space,
                    backgroundDrawableId = R.drawable.news_and_benefits_header_item_view_labled_icon_background,
                )
                itemHeaderPoints.setIconLeftMargin(R.dimen.extra_small_space)
                // headerTextColor is used as a color resource id. It is passed straight to the
                // points view and resolved through ContextCompat for the title.
                itemHeaderPoints.setTextColor(item.headerTextColor)
                itemHeaderText.setText(item.headerTitle)
                itemHeaderText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        item.headerTextColor
                    )
                )
                itemHeaderImage.setImageResource(item.headerIconDrawable)
                bindCallback?.invoke(this, item)
            }
        }
    }

    inner class ItemViewHolder(private val binding: MemberBenefitsInformationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BenefitsInformationWrapper, position: Int) {
            with(binding) {
                // Benefit text is parsed as HTML, so markup in the response becomes styled spans
                // rather than literal tags.
                text.text = Html.fromHtml(item.benefit, Html.FROM_HTML_MODE_COMPACT)
            }
        }
    }
}
