/*
 * Shows a fixed list of NotificationItem entries as offer tiles in a RecyclerView.
 * onBindViewHolder goes through bindItem to the inner holder's bind, which fills the image, the
 * CTA label from the item's domain and an optional scan-by message built from the item's
 * "expiry_date" extra. Card and CTA taps are throttled and passed to the two callbacks given by
 * the caller. bindOfferTile then sets accessibility text and hands the tile's views to the
 * focusViews extension. The holder is an inner class, so it reads the adapter's callbacks,
 * formatter and translation store directly.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.OfferTileBoosterSectionItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Item count and bound positions come straight from data, so RecyclerView sees a change to that
 * list only after a notify call.
 */
class OfferTileBoosterAdapter @Inject constructor(
    private val data: List<NotificationItem>,
    private val onItemClick: (NotificationItem) -> Unit,
    private val onCTAClick: (NotificationItem) -> Unit,
    private val spanTextHelper: SpannableTextFormatter,
    private val translationManager: TranslationStore
) : RecyclerView.Adapter<OfferTileBoosterAdapter.OfferTileViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * Looks the item up by adapter position; a position outside 0 until data.size makes the index
     * throw.
     */
    fun bindItem(holder: OfferTileViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OfferTileViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = OfferTileBoosterSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferTileViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OfferTileViewHolder,
        position: Int
    ) {
        bindItem(holder, position)
    }

    /**
     * Here data is the single item being bound, and it shadows the adapter's list; the four views
     * go to focusViews in this order: image, info icon, scan label, CTA.
     */
    private fun bindOfferTile(binding: OfferTileBoosterSectionItemBinding, data: NotificationItem) {
        val focusHighlightViews = ArrayList<View>()
        setImageDescriptionFromUrl(
            data.imageUrl, binding.offerImage, binding.offerImage.context
        )
        focusHighlightViews.add(binding.offerImage)
        // Joins two translated strings with a comma, giving a description of the form "<info
        // label>, <button role>".
        binding.footer.informationIcon.contentDescription = "${translationManager.getTranslatedText("axe_home_tile_booster_info_icon")}, ${translationManager.getTranslatedText("axe_role_button")}"
        focusHighlightViews.add(binding.footer.informationIcon)
        focusHighlightViews.add(binding.footer.scanByLabel)
        focusHighlightViews.add(binding.footer.CTA)
        focusHighlightViews.focusViews()
    }

    inner class OfferTileViewHolder(private val binding: OfferTileBoosterSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NotificationItem) {
            ViewUtils.loadImage(data.imageUrl, binding.offerImage, 0, 0)

            binding.footer.apply {
                val extras = data.extras

                // Set CTA button label from domain
                CTA.text = data.domain
                CTA.contentDescription = data.domain

                // Holders are recycled, so both values are cleared first; otherwise a tile with no
                // expiry date would keep the previous tile's message.
                scanByLabel.text = null
                scanByLabel.contentDescription = null

                // Any non-null "expiry_date" value is turned into text; if the key is missing, the
                // label stays empty.
                extras["expiry_date"]?.toString()?.let { date ->
                    val template = translationManager.getTranslatedText("home_feed_offer_tile_booster_scan_message")
                    // For example, a template "Scan by [DATE]" and a date "31.12" give "Scan by
                    // 31.12", and the date part is then passed to highlightPlaceholder.
                    val scanMessage = template.replace("[DATE]", date)
                    scanByLabel.text = spanTextHelper.highlightPlaceholder(scanMessage, date, 0)
                    val dateAccessibilityMessage =
                        translationManager.getTranslatedText("axe_home_tile_booster_date_label")
                    scanByLabel.contentDescription =
                        dateAccessibilityMessage.replace("[DATE]", date)
                }

                // throttleFirst lets only the first tap in each 500 ms window through, so a double
                // tap calls onCTAClick once.
                RxView.clicks(CTA)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { onCTAClick(data) }

                // Handle card click
                RxView.clicks(binding.cardViewMyRewardsWidget)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onItemClick(data)
                    }
                // Runs last, after the texts above are set, so the accessibility setup sees the
                // final label contents.
                bindOfferTile(binding, data)
            }
        }
    }
}
