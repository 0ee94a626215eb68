/*
 * Shows a user's redemption history in a RecyclerView, one row per RedemptionHistory item.
 * updateItems replaces the list and refreshes every row. Each bind goes through the holder's bind,
 * which sets the status first and uses it to pick the date label. It then lays out the coupon
 * section and the new tag. Taps on a row's coupon button and changes of its progress bar are
 * pushed into two PublishSubjects, which callers reach through observeCouponClicks and
 * observeProgressChanges. The two display flags are shared by all rows and read at bind time.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.RedemptionHistory;
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.pg.api.model.utilities.DateUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RedemptionHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Emits every progress bar value from any row, truncated to int; as a PublishSubject it
     * reaches only the subscribers present when the value is emitted.
     */
    private final io.reactivex.subjects.Subject<Integer> progressChangeSubject = PublishSubject.create();
    private final DateFormatter dateFormatter;
    /**
     * Each element is cast to RedemptionHistory when bound, so an element of any other type fails
     * with ClassCastException.
     */
    List items = new ArrayList<>();
    /**
     * Emits the item whose coupon button was tapped.
     */
    private io.reactivex.subjects.Subject<RedemptionHistory> couponClickSubject = PublishSubject.create();
    /**
     * Shared by every row and read during bind, so changing them affects all rows from their next
     * bind on.
     */
    private boolean isCodeEnabled = false;
    private boolean isCouponInfoHighlighted = false;

    @Inject
    public RedemptionHistoryAdapter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the item by adapter position and lets the holder fill all of its views from it.
     */
    public void bindItem(RedemptionHistoryViewHolder holder, int position) {
        final RedemptionHistory item = (RedemptionHistory) items.get(position);
        holder.bind(item);
    }

    public io.reactivex.Observable<RedemptionHistory> observeCouponClicks() {
        return couponClickSubject;
    }

    @Override
    public RedemptionHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are built for it.
        return new RedemptionHistoryViewHolder(inflater.inflate(R.layout.redemption_history_item, parent, false));
    }

    public io.reactivex.Observable<Integer> observeProgressChanges() {
        return progressChangeSubject;
    }

    /**
     * Stores both flags without notifying the adapter, so rows already on screen keep their look
     * until they are bound again, for example after a later updateItems.
     */
    public void setDisplayFlags(boolean isCodeEnabled, boolean isCouponInfoHighlighted) {
        this.isCodeEnabled = isCodeEnabled;
        this.isCouponInfoHighlighted = isCouponInfoHighlighted;
    }

    /**
     * Replaces the contents in place, keeping the same list instance, then rebinds every row; an
     * empty list leaves the view with no rows.
     */
    public void updateItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only RedemptionHistoryViewHolder, so this cast holds for
        // every holder the adapter hands out.
        bindItem((RedemptionHistoryViewHolder) holder, position);
    }

    /**
     * Not static, so it can push into the adapter's subjects and read its display flags and date
     * formatter.
     */
    class RedemptionHistoryViewHolder extends TranslatedViewHolder {

        @BindView(R.id.itemImage)
        ImageView mItemImage;
        @BindView(R.id.statusImage)
        ImageView mStatusImage;
        @BindView(R.id.orderDateTextView)
        TextView mOrderDateTextView;
        @BindView(R.id.titleOrderTextView)
        TextView mTitleOrderTextView;
        @BindView(R.id.statusText)
        TextView mStatusText;
        @BindView(R.id.orderCodeTextView)
        TextView orderCodeTextView;
        @BindView(R.id.orderExpireDateTextView)
        TextView orderExpireDateTextView;
        @BindView(R.id.couponCodeBtn)
        TranslationButton couponCodeBtn;
        @BindView(R.id.statusContainer)
        LinearLayout statusContainer;
        @BindView(R.id.couponInfoTextView)
        TextView couponInfoTextView;
        @BindView(R.id.codeSectionContainer)
        LinearLayout codeSectionContainer;
        @BindView(R.id.userLevelProgressBar)
        CustomRoundCornerProgressBar mUserLevelProgressBar;
        @BindView(R.id.newTagTextView)
        TextView newTagTextView;

        /**
         * Used to resolve color resources in getColor.
         */
        Context context;
        /**
         * Title colors as inflated; bindDates restores them on each bind because expiry handling
         * recolors the title and holders are reused.
         */
        private ColorStateList defaultTitleColors;

        public RedemptionHistoryViewHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until ButterKnife.bind runs, so this must come before
            // reading mTitleOrderTextView or the progress bar.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            defaultTitleColors = mTitleOrderTextView.getTextColors();
            final ViewGroup.LayoutParams layoutParams = mUserLevelProgressBar.getLayoutParams();
            // Overrides the bar's layout height with a dimension resource, truncated to whole
            // pixels.
            layoutParams.height = (int) itemView.getResources().getDimension(R.dimen.user_tier_progress_bar_height);
            mUserLevelProgressBar.setLayoutParams(layoutParams);
            // Every progress change of this row's bar is forwarded to progressChangeSubject.
            mUserLevelProgressBar.setOnProgressChangedListener(this::onProgressChanged);
        }

        private void showNewTag(RedemptionHistory item) {
            // Set on every bind so a reused holder never keeps the previous item's tag.
            newTagTextView.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        }

        private void hideViews(View... views) {
            for (View view : views) {
                ViewExtensions.hide(view);
            }
        }

        private void onProgressChanged(View view, float value, boolean newlyPicked, boolean isTouched) {
            // Only the value is used and the float is truncated, so 74.9 becomes 74.
            progressChangeSubject.onNext((int) value);
        }

        private void onCouponClicked(RedemptionHistory item, View view) {
            couponClickSubject.onNext(item);
        }

        private void bindCouponSection(final RedemptionHistory item) {

            // Starts with all four hidden because the holder may be reused from another item;
            // couponInfoTextView is not in this list, so each branch below sets it.
            hideViews(orderCodeTextView, couponCodeBtn, statusContainer, mUserLevelProgressBar);

            // There are three cases: a usable code with codes enabled shows the coupon button; a
            // coupon reward without a code shows a preparing message with animated progress;
            // anything else shows the status row. For example, with codes disabled, isCoupon true
            // and code "X1", the first test fails and the second fails because a code exists, so
            // the row lands in the status branch.
            if (isCodeEnabled && item.getCode() != null && !item.getCode().isEmpty()) {
                hideViews(mUserLevelProgressBar);
                showViews(couponCodeBtn);
                couponCodeBtn.setOnClickListener(view -> onCouponClicked(item, view));
                orderCodeTextView.setText(item.getCode());
                couponInfoTextView.setText(translate("transaction_history_item_free_coupon_message"));
                // URL codes get the URL button title and their code text is hidden; other codes
                // show the code itself.
                couponCodeBtn.setText(translate(item.isCodeUrl() ? "redemption_history_soft_reward_url_button_title" : "redemption_history_soft_reward_coupon_button_title"));
                orderCodeTextView.setVisibility(item.isCodeUrl() ? View.GONE : View.VISIBLE);
                // The info text's visibility is left to setVisibilityFlags, driven by the
                // adapter's highlight flag.
                ViewExtensions.setVisibilityFlags(couponInfoTextView, isCouponInfoHighlighted, false);
            } else if (item.getReward() != null && Boolean.TRUE.equals(item.getReward().isCoupon()) && (item.getCode() == null || item.getCode().isEmpty())) {
                showViews(couponInfoTextView, mUserLevelProgressBar);
                // Each bind that reaches this branch starts a new, independent timed animation.
                animateProgress();
                couponInfoTextView.setText(translate("transaction_history_item_free_coupon_status_preparing"));
            } else {
                showViews(statusContainer);
                hideViews(couponInfoTextView);
            }
        }

        private void bindDates(RedemptionHistory item, boolean isRedeemed) {
            Date orderDate = DateUtils.parseDate(item.getTime());
            // An expiry is used only when the reward exists and its expiry string is non-empty;
            // otherwise expireDate stays null and the expiry line stays hidden.
            Date expireDate = item.getReward() != null && item.getReward().getExpiry() != null && !item.getReward().getExpiry().isEmpty()
                    ? DateUtils.parseDate(item.getReward().getExpiry()) : null;
            // These three resets undo what a previous item's expiry may have set on this reused
            // holder.
            ViewExtensions.hide(orderExpireDateTextView);
            codeSectionContainer.setVisibility(View.VISIBLE);
            mTitleOrderTextView.setTextColor(defaultTitleColors);

            if (orderDate != null) {
                // The status decides the label: redeemed items show a redemption date, all others
                // an order date.
                String dateKey = isRedeemed ? "profile_redemption_history_item_redemption_date" : "profile_redemption_history_item_order_date";
                // Builds the text as the translated label, a colon and space, then the long-format
                // date.
                mOrderDateTextView.setText(translate(dateKey).concat(": ").concat(dateFormatter.formatLongDate(orderDate)));
            }

            if (expireDate != null) {
                ViewExtensions.show(orderExpireDateTextView);
                // The code section is hidden for expired rewards. Without an expiry it stays
                // visible.
                if (item.isExpired()) {
                    bindExpiry(View.GONE, "redemption_history_soft_reward_expired_date", R.color.blackishGray, R.color.grayMedium, expireDate);
                } else {
                    bindExpiry(View.VISIBLE, "redemption_history_soft_reward_expires_date", R.color.cyan, R.color.darkGray, expireDate);
                }
            }
        }

        private void bindExpiry(int couponSectionVisibility, String translationKey, int expireDateColor, int orderNumberColor, Date expireDate) {
            codeSectionContainer.setVisibility(couponSectionVisibility);
            // Every [EXPIRE_DATE] token in the translated text is replaced by the formatted date.
            orderExpireDateTextView.setText(
                    translate(translationKey).replace("[EXPIRE_DATE]", dateFormatter.formatLongDate(expireDate))
            );
            // Both colors arrive as resource ids and are resolved here, so callers pass R.color
            // values, not ARGB ints.
            orderExpireDateTextView.setTextColor(getColor(expireDateColor));
            mTitleOrderTextView.setTextColor(getColor(orderNumberColor));
        }

        /**
         * Returns true only for "redeemed"; bind passes the result to bindDates to pick the date
         * label.
         */
        private boolean bindStatus(RedemptionHistory item) {
            boolean isRedeemed = false;
            // TextUtils.isEmpty covers null and empty; in that case, and for any status not listed
            // below, the status text, color and image are not touched.
            if (!TextUtils.isEmpty(item.getStatus())) {
                // Lowercasing with Locale.US makes the match case-insensitive whatever the device
                // locale, so "Delivered" and "DELIVERED" both match.
                switch (item.getStatus().toLowerCase(Locale.US)) {
                    case "redeemed":
                        mStatusText.setText(translate("redemption_history_status_redeemed"));
                        mStatusText.setTextColor(getColor(R.color.statusDelivered));
                        mStatusImage.setImageResource(2131231174);
                        isRedeemed = true;
                        break;
                    // Uses the same color and image as redeemed, but isRedeemed stays false.
                    case "delivered":
                        mStatusText.setText(translate("redemption_history_status_delivered"));
                        mStatusText.setTextColor(getColor(R.color.statusDelivered));
                        mStatusImage.setImageResource(2131231174);
                        break;
                    // Only the spelling "canceled" matches here, while the translation key is
                    // spelled "cancelled".
                    case "canceled":
                        mStatusText.setText(translate("redemption_history_status_cancelled"));
                        mStatusText.setTextColor(getColor(R.color.statusCancelled));
                        mStatusImage.setImageResource(2131231025);
                        break;
                    case "dispatched":
                        mStatusText.setText(translate("redemption_history_status_dispatched"));
                        mStatusText.setTextColor(getColor(R.color.statusDispatched));
                        mStatusImage.setImageResource(2131231188);
                        break;
                    case "pending":
                        mStatusText.setText(translate("redemption_history_status_pending"));
                        mStatusText.setTextColor(getColor(R.color.statusProcessing));
                        mStatusImage.setImageResource(2131231945);
                        break;
                }
            }
            return isRedeemed;
        }

        private void showViews(View... views) {
            for (View view : views) {
                ViewExtensions.show(view);
            }
        }

        // Advances the progress bar in a few timed steps while the coupon is being prepared.
        private void animateProgress() {
            // Steps are posted to the main looper, so setProgress runs on the UI thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            final int millisBetweenRuns = 2000;
            handler.post(new Runnable() {
                private int progress = 0;
                private int runs = 0;
                private final int maxRuns = 3;
                private final int progressStep = 25;

                @Override
                public void run() {
                    // Post-increment: the check sees 0, 1 and 2 and passes three times, setting
                    // 25, 50 and 75, the first at once and the rest two seconds apart. The fourth
                    // run sees 3 and stops without posting again, so the bar ends at 75.
                    if (runs++ < maxRuns) {
                        progress += progressStep;
                        if (mUserLevelProgressBar != null) {
                            mUserLevelProgressBar.setProgress(progress);
                        }
                        handler.postDelayed(this, millisBetweenRuns);
                    }
                }
            });
        }

        void bind(RedemptionHistory item) {
            // Without a reward, the image and title keep whatever they showed before.
            if (item.getReward() != null) {
                ViewUtils.loadImageDefault(item.getReward().getImageurl(), mItemImage);
                mTitleOrderTextView.setText(item.getReward().getTitle());
            }

            // bindStatus must run first because its result picks the date label inside bindDates.
            bindDates(item, bindStatus(item));
            bindCouponSection(item);
            showNewTag(item);
        }

        int getColor(int colorId) {
            // Resolves the color against the row's context, which gives the current theme's value
            // on every API level.
            return ContextCompat.getColor(context, colorId);
        }
    }

}
