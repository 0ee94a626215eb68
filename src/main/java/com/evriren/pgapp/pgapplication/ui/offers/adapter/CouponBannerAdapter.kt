/*
 * Shows coupon banners in a RecyclerView, each row with a title, an image and expiry text from
 * ExpiryMessageFormatter. The host pushes data in through setCoupons and a tap handler through
 * setOnCouponDetailsClicked. The inner view holder reads both the formatter and the handler from
 * the enclosing adapter, so rows always use the adapter's current handler.
 */
package com.evriren.pgapp.pgapplication.ui.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.CouponBanner
import com.evriren.pgapp.pgapplication.databinding.ListItemActiveCouponBinding
import com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.ExpiryMessageFormatter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CouponBannerAdapter @Inject constructor(
    private val couponExpiryProvider: ExpiryMessageFormatter
) : RecyclerView.Adapter<CouponBannerAdapter.CouponBannerViewHolder>() {

    private val coupons = mutableListOf<CouponBanner>()
    /**
     * Stays null until the host sets it; a null handler means taps do nothing.
     */
    private var onCouponDetailsClicked: ((couponDetails: CouponBanner) -> Unit)? = null

    fun setOnCouponDetailsClicked(onCouponDetailsClicked: (couponDetails: CouponBanner) -> Unit) {
        this.onCouponDetailsClicked = onCouponDetailsClicked
    }

    /**
     * Replaces the whole list and redraws every row. The elements are copied into the adapter's
     * own list, so later changes to the passed list do not show up until this is called again.
     */
    fun setCoupons(newData: List<CouponBanner>) {
        coupons.clear()
        coupons.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: CouponBannerViewHolder, position: Int) {
        holder.bind(coupons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponBannerViewHolder {
        val binding = ListItemActiveCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponBannerViewHolder(binding)
    }

    inner class CouponBannerViewHolder(private val binding: ListItemActiveCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CouponBanner) {

            // The raw expiry value is passed through the formatter rather than shown directly.
            binding.expiryTextView.text = couponExpiryProvider.getActiveCouponExpiryText(item.expiry)

            binding.titleTextView.text = item.name
            ViewUtils.loadImage(item.image, binding.image, R.drawable.home_feed_coupon_reward_placeholder, R.drawable.home_feed_coupon_reward_placeholder)

            // Only the first tap in each one-second window gets through, so a quick double tap
            // opens the details once. The callback runs on the main thread.
            RxView.clicks(binding.root)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackConsumer {
                    // The handler is read when the tap happens, so one set after binding is still
                    // used.
                    onCouponDetailsClicked?.invoke(item)
                })
        }
    }
}
