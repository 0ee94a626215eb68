/*
 * Shows a list of FeedPromoCard items in a RecyclerView, choosing one of five holder kinds per
 * card from its in-app-media flag, its carousel type and the storyPreviewMode flag. updateData
 * replaces the list and sets storyPreviewMode, and onCreateViewHolder can also switch that flag
 * on. The flag changes how completed cards are typed and which accessibility label every card
 * gets. The holders share helpers for shimmer toggling, image loading, the tag, seen and quiz
 * labels, and a one-second tap debounce that runs before the caller's details callback. Story
 * cards load their preview media through Glide, with listeners that stop the shimmer once a
 * resource is ready.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.HomeFeedPromoItemBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedPromoItemImageCtaBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedCompletedPromoItemBinding
import com.evriren.pgapp.pgapplication.databinding.StoryPreviewCompletedCardItemBinding
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor.CarouselType
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getNoId
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.pg.clubpampers.android.pl.R

/**
 * The four callbacks come from the owner. canShowDetails decides whether a tap opens anything, and
 * onDetailsCtaClicked receives the card plus its gamification flag. isPrioritizationEnabled and
 * isCardSeen, which is keyed by the card's brazeCampaignId, decide whether the seen overlay is
 * shown.
 */
class ValueRevolutionPromoAdapter(
    private val canShowDetails: (FeedPromoCard) -> Boolean,
    private val onDetailsCtaClicked: (FeedPromoCard, Boolean) -> Unit,
    private val isPrioritizationEnabled: () -> Boolean,
    private val isCardSeen: (String?) -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<FeedPromoCard> = ArrayList()
    /**
     * Elapsed-realtime stamp of the last tap on any card, shared by all holders, so a tap on one
     * card also debounces taps on another.
     */
    private var lastClickTime = 0L
    /**
     * True while story previews are displayed; it selects the story label in resolveCarouselLabel
     * and the STORY_PREVIEW_COMPLETED type in getItemViewType.
     */
    private var storyPreviewMode: Boolean = false
    private var lastBoundPosition = 0

    override fun getItemCount() = items.size

    /**
     * Cards that are not in-app media always use IMAGE_PLUS_TEXT_AND_CTA. Otherwise the carousel
     * type is parsed, except that an in-app "COMPLETED_CONTENT" card becomes
     * STORY_PREVIEW_COMPLETED while storyPreviewMode is on, so it gets a LastCardViewHolder
     * instead of a CompletedCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isInAppMedia) {
            if (items[position].carouselType == "COMPLETED_CONTENT") {
                if (storyPreviewMode) {
                    CarouselType.STORY_PREVIEW_COMPLETED.ordinal
                } else {
                    CarouselType.parseCarouselType(items[position].carouselType).ordinal
                }
            } else {
                CarouselType.parseCarouselType(items[position].carouselType).ordinal
            }
        } else {
            CarouselType.IMAGE_PLUS_TEXT_AND_CTA.ordinal
        }
    }

    fun showContent(shimmerView: View, view: View) {
        shimmerView.hide()
        view.show()
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder built for the view type, then
     * attaches an accessibility delegate to every holder, whatever its kind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ImagePlusTextViewHolder ->{
                holder.bind(position)
            }
            is ImagePlusMediaViewHolder ->{
                holder.bind(position)
            }
            is StoryPreviewViewHolder ->{
                lastBoundPosition = position
                holder.bind(position)
            }
            is LastCardViewHolder ->{
                holder.bindLastCard(position)
            }
            is CompletedCardViewHolder ->{
                holder.bindText(position)
            }
        }

        // Captured at bind time for a one-based spoken position; position 2 is announced as card
        // 3.
        val cardNumber = position + 1
        holder.itemView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Placeholders are matched ignoring case. itemCount is read when the node info is
                // built, so with 5 items the label reads card 3 of 5.
                info.contentDescription = resolveCarouselLabel(holder).replace("[CURRENT_CARD]", cardNumber.toString(), true).replace("[TOTAL_CARDS]",itemCount.toString(), true)
            }
        }
    }

    /**
     * Maps the ordinal back to a holder. Any ordinal not listed, such as IMAGE_PLUS_PLAY_BUTTON or
     * IMAGE_PLUS_CTA, falls to ImagePlusMediaViewHolder, which receives the type so it can style
     * itself. The story_preview_item view is inflated first and only StoryPreviewViewHolder uses
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.story_preview_item, parent, false)
        return if(viewType == CarouselType.IMAGE_PLUS_TEXT_AND_CTA.ordinal){
            ImagePlusTextViewHolder(HomeFeedPromoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == CarouselType.STORY_PREVIEW.ordinal){
            // Creating a story holder switches storyPreviewMode on, which affects the types and
            // labels of all later binds.
            storyPreviewMode=true
            StoryPreviewViewHolder(view)
        }else if(viewType ==CarouselType.COMPLETED_CONTENT.ordinal){
            CompletedCardViewHolder(HomeFeedCompletedPromoItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }else if(viewType == CarouselType.STORY_PREVIEW_COMPLETED.ordinal){
            LastCardViewHolder(StoryPreviewCompletedCardItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        } else {
            ImagePlusMediaViewHolder(HomeFeedPromoItemImageCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewType)
        }
    }
    /**
     * Binds a media card whose extra control depends on the view type it was created for: a play
     * button or a text CTA.
     */
    inner class ImagePlusMediaViewHolder(
        private val binding: HomeFeedPromoItemImageCtaBinding,
        private val viewType: Int
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int){
            // A lone card gets an explicit height from home_feed_promo_item_height.
            if(itemCount == 1){
                itemView.layoutParams = ViewGroup.LayoutParams(itemView.getNoId(), itemView.getDimensionPixelSize(R.dimen.home_feed_promo_item_height))
            }
            val promoCard = items[position]
            // Types other than these two add no extra control.
            when(viewType){
                CarouselType.IMAGE_PLUS_PLAY_BUTTON.ordinal -> {
                    binding.promoItemPlayButton.show()
                }
                CarouselType.IMAGE_PLUS_CTA.ordinal -> {
                    binding.promoDetailCta.text = promoCard.carouselCTAText
                    binding.promoDetailCta.show()
                    applyButtonBackground(binding.promoDetailCta, promoCard)
                }
            }
            // A STORY card that is still loading hides its placeholder and swaps the image view
            // for the shimmer. Every other card hides the shimmer card and shows the content card.
            if (promoCard.mediaType.equals("STORY", ignoreCase = true)
                && promoCard.shouldShowLoading) {
                binding.promoItemImageViewPlaceholder.hide()
                showShimmer(binding.shimmerCardView, binding.promoItemImageView)
            } else {
                showContent(binding.shimmerCardView, binding.promoItemCardView)
            }
            loadPromoImages(promoCard, binding.promoItemImageView, binding.promoItemImageViewPlaceholder)
            applyCardColor(binding.promoItemCardView)
            // The item view is disabled after any tap on the card, even when the debounce or
            // canShowDetails stops the details callback.
            binding.promoItemCardView.setOnClickListener {
                handleDetailsClick(promoCard)
                itemView.isEnabled = false
            }

            bindDetailsCta(promoCard, binding.quizLabelLayout, binding.kevelTag, binding.seenTransparentView, binding.seenLabel)
        }
    }
    /**
     * Binding only writes a log line, so the card shows whatever its layout already holds.
     */
    inner class LastCardViewHolder(private val binding: StoryPreviewCompletedCardItemBinding):RecyclerView.ViewHolder(
        binding.root
    ){
        fun bindLastCard(position: Int){
            Logger.info("AppLog","Last Card Item Text will be added.")
        }
    }
    /**
     * Clears the list, then keeps only "story_preview" and "COMPLETED_CONTENT" cards if at least
     * one "story_preview" is among them, and returns true. Example: [story_preview A, banner B,
     * COMPLETED_CONTENT C] yields [A, C] and true, while [B, C] keeps [B, C] and returns false.
     * Empty input gives an empty list and false.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<FeedPromoCard>,storyPreview:Boolean): Boolean {
        storyPreviewMode = storyPreview
        items.clear()
        // Matching is exact and case-sensitive: "story_preview" in lower case, "COMPLETED_CONTENT"
        // in upper case.
        val filteredList=newData.filter {
            it.carouselType=="story_preview" || it.carouselType=="COMPLETED_CONTENT"
        }
        return if (containsStoryPreview(filteredList)) {
            items.addAll(filteredList)
            notifyDataSetChanged()
            true
        } else {
            items.addAll(newData)
            notifyDataSetChanged()
            false
        }
    }

    private fun containsStoryPreview(list: List<FeedPromoCard>): Boolean {
        return list.any { it.carouselType == "story_preview" }
    }

    /**
     * Mirror of showContent: hides the content view and shows the shimmer view.
     */
    fun showShimmer(shimmerView: View, view: View) {
        view.hide()
        shimmerView.show()
    }

    /**
     * Binds a title-and-image card; the CTA is wired differently depending on whether the card is
     * in-app media.
     */
    inner class ImagePlusTextViewHolder(private val binding: HomeFeedPromoItemBinding) :RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int) {
            if (itemCount == 1) {
                itemView.layoutParams = ViewGroup.LayoutParams(itemView.getNoId(), itemView.getDimensionPixelSize(R.dimen.home_feed_promo_item_height))
            }

            val promoCard = items[position]
            applyCardColor(binding.promoItemCardView)
            loadPromoImages(promoCard,binding.promoItemImageView,binding.promoItemImageViewPlaceholder)
            binding.promoTitleTextView.text = promoCard.promoTitle

            if (promoCard.mediaType.equals("STORY", ignoreCase = true)
                && promoCard.shouldShowLoading) {
                binding.promoItemImageViewPlaceholder.hide()
                showShimmer(binding.shimmerCardView, binding.promoItemImageView)
            } else {
                showContent(binding.shimmerCardView, binding.promoItemCardView)
            }
            // For in-app media, only the whole card reacts to taps and the CTA is made
            // non-clickable. Otherwise the image area and the CTA each open the details.
            if (promoCard.isInAppMedia) {
                binding.promoDetailCta.text = promoCard.carouselCTAText
                binding.promoDetailCta.isClickable = false
                applyButtonBackground(binding.promoDetailCta, promoCard)
                binding.promoItemCardView.setOnClickListener {
                    handleDetailsClick(promoCard)
                    itemView.isEnabled = false
                }
            } else {
                binding.promoImageViewLayout.setOnClickListener {
                    handleDetailsClick(promoCard)
                    itemView.isEnabled = false
                }
                binding.promoDetailCta.isClickable = true
                binding.promoDetailCta.setOnClickListener {
                    handleDetailsClick(promoCard)
                    itemView.isEnabled = false
                }
            }
            bindDetailsCta(promoCard, binding.quizLabelLayout, binding.kevelTag, binding.seenTransparentView, binding.seenLabel)
        }
    }
    /**
     * Completed cards show only their promo title.
     */
    inner class CompletedCardViewHolder(private val binding:HomeFeedCompletedPromoItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bindText(position: Int){
            binding.promoTitleTextView.text=items[position].promoTitle
        }
    }

    // Shows either the card tag or the "seen" overlay; the quiz label only appears for gamified stories.
    private fun bindDetailsCta(
        promoCard: FeedPromoCard, quizLabelLayout: View, kevelTag: TranslationTextView, seenTransparentView: View, seenLabel: TranslationTextView
    ) {
        if (!hasGamification(promoCard)) {
            if (promoCard.carouselItemTag.isNonEmpty()) {
                kevelTag.visibility = VISIBLE
                kevelTag.text = promoCard.carouselItemTag
            } else {
                kevelTag.visibility = GONE
                // The seen overlay and label appear only when prioritization is on and isCardSeen
                // reports true for the card's campaign id; otherwise both are GONE.
                if (isPrioritizationEnabled()) {
                    setViewsVisibility(isCardSeen(promoCard.brazeCampaignId), seenTransparentView, seenLabel)
                } else {
                    setViewsVisibility(false, seenTransparentView, seenLabel)
                }
            }
        }
        // Gamified cards skip the branch above, so their tag and seen views keep the visibility
        // they already had.
        quizLabelLayout.visibility = if (hasGamification(promoCard)) VISIBLE else GONE
    }

    /**
     * Both checks must pass: a debounced tap never reaches canShowDetails, and a refused card
     * never reaches onDetailsCtaClicked.
     */
    private fun handleDetailsClick(promoCard: FeedPromoCard) {
        if (isClickTooFrequent()) return
        if (canShowDetails(promoCard)) {
            onDetailsCtaClicked(promoCard, hasGamification(promoCard))
        }
    }

    /**
     * The holder's context must be a FragmentActivity, or the cast throws ClassCastException. The
     * chosen text is the template whose placeholders onBindViewHolder fills in.
     */
    private fun resolveCarouselLabel(holder:RecyclerView.ViewHolder): String {
        return if (storyPreviewMode) {
            (holder.itemView.context as FragmentActivity).getTranslatedText("axe_home_midas_pampers_story_carousal_label")
        } else {
            (holder.itemView.context as FragmentActivity).getTranslatedText("axe_home_midas_pampers_club_carousal_label")
        }
    }

    /**
     * A card counts as gamified only when it has an in-app story carrying a storyGamification
     * value.
     */
    private fun hasGamification(promoCard: FeedPromoCard): Boolean {
        return promoCard.inAppMediaStory?.storyGamification != null
    }

    private fun applyCardColor(view: CardView) {
        view.setOutlineShadowColor(R.color.colorPrimary)
    }

    private fun applyButtonBackground(view: TranslationTextView, promoCard: FeedPromoCard) {
        // Teal cards keep the background defined in the layout; all others get
        // prominent_normal_button.
        if (!promoCard.isCarouselCTATealColor) {
            view.setBackgroundResource(R.drawable.prominent_normal_button)
        }
    }

    /**
     * Visibility of the image and its placeholder is toggled by ViewUtils based on the card's
     * imageUrl.
     */
    private fun loadPromoImages(promoCard: FeedPromoCard, imageView: AppCompatImageView, shimmerImageView: AppCompatImageView) {
        ViewUtils.loadImageToggleVisibility(promoCard.imageUrl, imageView, shimmerImageView)
    }


    private fun setViewsVisibility(isVisible: Boolean, vararg views: View) {
        views.forEach { it.visibility = if (isVisible) VISIBLE else GONE }
    }

    // Debounce: clicks within one second of the previous one are ignored.
    private fun isClickTooFrequent(): Boolean {
        val currentClickTime = SystemClock.elapsedRealtime()
        val elapsedTime = currentClickTime - lastClickTime
        // The stamp is updated even for rejected taps. With taps at 0, 600 and 1200 ms, the second
        // is rejected, and the third is also rejected because it is measured from 600, not 0.
        lastClickTime = currentClickTime
        return elapsedTime < 1000L
    }
    /**
     * Reads the preview media URL of the story at position, which may be null. It starts a plain
     * drawable request, then a GIF or bitmap request into the same view, each with a listener that
     * stops the given shimmer when its resource is ready. DiskCacheStrategy.ALL keeps both the
     * source data and the decoded result on disk.
     */
    fun loadStoryMedia(isGif: Boolean, myImageView: AppCompatImageView, shimmerView: ShimmerFrameLayout, position: Int) {
        val story = items[position].inAppMediaStory
        val mediaUrl = story?.storyPreviewMedia
        val gifListener = GifShimmerListener(shimmerView)
        val bitmapListener = BitmapShimmerListener(shimmerView)
        val drawableListener = DrawableShimmerListener(shimmerView)
        val diskCacheStrategy = DiskCacheStrategy.ALL

        Glide.with(myImageView)
            .load(mediaUrl)
            .listener(drawableListener)
            .diskCacheStrategy(diskCacheStrategy)
            .into(myImageView)

        // In Glide, a later into() on the same target view clears the request made before it.
        if (isGif) {
            Glide.with(myImageView)
                .asGif()
                .load(mediaUrl)
                .listener(gifListener)
                .diskCacheStrategy(diskCacheStrategy)
                .into(myImageView)
        } else {
            Glide.with(myImageView)
                .asBitmap()
                .load(mediaUrl)
                .listener(bitmapListener)
                .diskCacheStrategy(diskCacheStrategy)
                .into(myImageView)
        }
    }

    /**
     * Looks up its views once, at creation. The !! assertions mean story_preview_item must contain
     * every one of these ids, or construction throws.
     */
    inner class StoryPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val promoImageView: AppCompatImageView = itemView.findViewById(R.id.promoItemImageView)!!
        val shimmerContainer: ShimmerFrameLayout = itemView.findViewById(R.id.shimmerViewContainer)!!
        private val titleTextView: TranslationTextView = itemView.findViewById(R.id.promoTitleTextView)!!
        private val cardView: CardView = itemView.findViewById(R.id.promoItemCardView)!!
        private val seenTransparentView: View = itemView.findViewById(R.id.seen_transparent_view)!!
        private val seenLabel: TranslationTextView = itemView.findViewById(R.id.seen_label)!!
        private val quizLabel: TranslationTextView = itemView.findViewById(R.id.quizLabel)!!
        private val quizLabelLayout: ConstraintLayout = itemView.findViewById(R.id.quizLabelLayout)!!
        private val kevelTag: TranslationTextView = itemView.findViewById(R.id.kevel_tag)!!

        fun bind(position: Int) {
            val promoCard = items[position]
            titleTextView.text = promoCard.inAppMediaStory?.storyPreviewTitle
            // This holder always loads story media as a bitmap, never as a GIF.
            loadStoryMedia(false, promoImageView, shimmerContainer, position)

            // Unlike the other holders, a tap here does not disable the item view.
            cardView.setOnClickListener {
                handleDetailsClick(promoCard)
            }

            bindDetailsCta(promoCard, quizLabelLayout, kevelTag, seenTransparentView, seenLabel)
        }
    }
    // Plays the GIF only once after it is loaded.
    class GifShimmerListener(private val shimmerView: ShimmerFrameLayout) :
        RequestListener<GifDrawable> {
        /**
         * Returning false lets Glide still deliver the drawable to the target after the shimmer is
         * hidden.
         */
        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            shimmerView.hideShimmer()
            // The single loop is set and the animation stopped before Glide hands the drawable to
            // the view.
            resource?.setLoopCount(1)
            resource?.stop()
            return false
        }

        /**
         * A failed load leaves the shimmer running; returning false lets Glide apply its normal
         * failure handling.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
    class BitmapShimmerListener(private val shimmerView: ShimmerFrameLayout) :
        RequestListener<Bitmap> {
        /**
         * Stops the shimmer once the bitmap is decoded, and lets Glide set the bitmap on the view.
         */
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            shimmerView.hideShimmer()
            return false
        }

        /**
         * On failure the shimmer keeps running and Glide handles the error as usual.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
    /**
     * Listener for the untyped first request in loadStoryMedia.
     */
    class DrawableShimmerListener(private val shimmerView: ShimmerFrameLayout) :
        RequestListener<Drawable> {
        override fun onResourceReady(
            drawable: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Same contract as the bitmap listener: the shimmer stops, and returning false lets
            // the drawable reach the view.
            shimmerView.hideShimmer()
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
}
