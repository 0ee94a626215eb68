/*
 * Supplies cash back offer rows to a RecyclerView and turns taps into events for its owner.
 * setOffers orders the list by item position and, when status sorting is on, then moves completed
 * offers after the others; each bind draws one item through the view holder. The same flag picks
 * the row style: the card with scan and info buttons, or the compact cash-and-points row. Row taps
 * go out on offerClickSubject, info requests on infoSubject, and codes of newly viewed multi-step
 * offers on readySubject. CashBackOfferFormatter supplies the texts and offer rules.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.VMMemberRuleStats;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class OfferCashBackAdapter extends RecyclerView.Adapter<OfferCashBackAdapter.OfferCashBackAdapterViewHolder> {

    /**
     * Read when setOffers sorts and again on every bind; changing it does not re-sort or redraw by
     * itself, so the change takes effect on the next setOffers or bind.
     */
    private boolean statusSortEnabled = false;
    /**
     * Emits the tapped item, but only for items whose required fields are present.
     */
    io.reactivex.subjects.PublishSubject<CashBackOfferItem> offerClickSubject = io.reactivex.subjects.PublishSubject.create();
    private final SingleLiveEvent<String> infoSubject = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> readySubject = new SingleLiveEvent<>();
    private final CashBackOfferFormatter offerRules;

    private List<CashBackOfferItem> offers = new ArrayList<>();

    /**
     * Ascending getPosition order, which every list gets first.
     */
    private Comparator<CashBackOfferItem> defaultComparator = (item1, item2) -> compareByDate(item1, item2);
    /**
     * Puts incomplete offers before completed ones, because Boolean.compare ranks false below
     * true.
     */
    private Comparator<CashBackOfferItem> statusComparator = (item1, item2) -> compareByStatus(item1, item2);

    @Inject
    OfferCashBackAdapter(CashBackOfferFormatter offerRules) {
        this.offerRules = offerRules;
    }

    private static int compareByDate(CashBackOfferItem item1, CashBackOfferItem item2) {
        return Integer.compare(item1.getPosition(), item2.getPosition());
    }

    private int compareByStatus(CashBackOfferItem item1, CashBackOfferItem item2) {
        return Boolean.compare(isCompletedOffer(item1), isCompletedOffer(item2));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public SingleLiveEvent<String> getInfoSubject() {
        return infoSubject;
    }

    public SingleLiveEvent<String> getReadySubject() {
        return readySubject;
    }

    /**
     * An offer counts as completed only if its milestone has at least one rule stat, is not
     * recurring, and its first stat shows a completed count above zero; a recurring milestone is
     * never completed by this test.
     */
    boolean isCompletedOffer(CashBackOfferItem item) {
        return item.getMilestone() != null && item.getMilestone().getVMMemberRuleStats().size() > 0
            && !item.getMilestone().getRecurring()
            && ((VMMemberRuleStats) item.getMilestone().getVMMemberRuleStats().get(0)).getCompleted() > 0;
    }

    void refreshOfferAt(int index) {
        // Out-of-range indices are ignored instead of throwing.
        if (index < 0 || index >= offers.size()) {
            return;
        }

        CashBackOfferItem bindableOffer = offers.get(index);
        bindableOffer.refresh();
        // Redraws every row, not just the refreshed one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OfferCashBackAdapterViewHolder holder, int position) {
        bindOffer(holder, position);
    }

    @Override
    public OfferCashBackAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.cashback_offers_list_item, parent, false);
        return new OfferCashBackAdapterViewHolder(view);
    }

    void setOffers(List<CashBackOfferItem> offers) {
        // The list is kept and sorted in place, not copied, so it must be mutable and the caller's
        // list is reordered too.
        this.offers = offers;
        sortByDate();
        if (statusSortEnabled) {
            // Collections.sort is stable, so the status sort keeps position order within each
            // group. Example: A at position 1 completed, B at 2 open, C at 3 completed gives A, B,
            // C by date, then B, A, C by status.
            sortByStatus();
        }
        notifyDataSetChanged();
    }

    public void setStatusSortEnabled(boolean statusSortEnabled) {
        this.statusSortEnabled = statusSortEnabled;
    }

    void sortByStatus() {
        Collections.sort(offers, statusComparator);
    }

    void sortByDate() {
        Collections.sort(offers, defaultComparator);
    }

    public void bindOffer(OfferCashBackAdapterViewHolder holder, int position) {
        CashBackOfferItem offer = offers.get(position);
        holder.bindOffer(offer);
    }

    /**
     * Holds one row's views and binds an offer into them; as a non-static inner class it reads the
     * adapter's flag, formatter and event channels.
     */
    class OfferCashBackAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cashOffersLayout)
        CardView cashBackOffersLayout;

        @BindView(R.id.cashAndPointOffersLayout)
        ConstraintLayout cashAndPointOffersLayout;

        @BindView(R.id.cashBackOfferListItemProductImage)
        ImageView cashBackOfferImage;

        @BindView(R.id.cashBackOfferListItemProductImageLarge)
        ImageView cashBackOfferImageLarge;

        @BindView(R.id.cashbackOfferListItemTitleText)
        HtmlTextView cashBackOfferTitle;

        @BindView(R.id.cashBackOfferDetailButton)
        AppCompatImageView cashBackOfferDetailButton;

        @BindView(R.id.moreInfoOnScanLinkButton)
        UnderlineTextView moreInfoOnScanLinkButton;

        @BindView(R.id.readyToScanButton)
        ButtonCentered readyToScanButton;

        @BindView(R.id.bottomTextLayout)
        LinearLayout bottomTextLayout;

        @BindView(R.id.bottomIconImage)
        ImageView bottomIconImage;

        @BindView(R.id.bottomLabelTextView)
        TranslationTextView bottomLabelTextView;

        @BindView(R.id.bottomBoldLabelTextView)
        TranslationTextView bottomBoldLabelTextView;

        OfferCashBackAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void hideBottomText(CashBackOfferItem item) {
            bottomTextLayout.setVisibility(View.GONE);
        }

        private void hideBottomLayout() {
            bottomTextLayout.setVisibility(View.GONE);
        }

        private void bindReadyOffer(CashBackOfferItem item) {
            // Resets every view this style touches, because a recycled holder may still show the
            // faded completed state from an earlier bind.
            cashBackOffersLayout.setVisibility(View.VISIBLE);
            cashAndPointOffersLayout.setVisibility(View.GONE);
            moreInfoOnScanLinkButton.setVisibility(View.GONE);
            bottomTextLayout.setVisibility(View.VISIBLE);
            cashBackOffersLayout.setAlpha(1f);
            // Listeners are set again on each bind because bindCompletedOffer clears them.
            moreInfoOnScanLinkButton.setOnClickListener(this::onInfoClick);

            // The scan button appears only when the item has non-empty button text.
            if (item.getReadyToScanButtonText() == null || item.getReadyToScanButtonText().isEmpty()) {
                readyToScanButton.setVisibility(View.GONE);
            } else {
                readyToScanButton.setVisibility(View.VISIBLE);
                readyToScanButton.setText(item.getReadyToScanButtonText());
                readyToScanButton.setOnClickListener(view -> onReadyToScanClick(item, view));
            }
        }

        private void onInfoClick(View v) {
            infoSubject.setValue("");
        }

        private void onReadyToScanClick(CashBackOfferItem item, View v) {
            final String moreInfoContent = item.getMoreInfoContent();
            // getMoreInfoContent must not return null; empty content sends nothing.
            if (!moreInfoContent.isEmpty()) {
                infoSubject.setValue(moreInfoContent);
            }
        }

        private void onOfferClick(CashBackOfferItem item, View v) {
            // Matches the clickable flag set in bindOffer, so taps on items without the required
            // fields do nothing.
            if (item.hasRequiredFields()) {
                offerClickSubject.onNext(item);
            }
        }

        private void markOfferViewed(CashBackOfferItem item) {
            // The viewed flag lives on the item, so the offer code is posted once per item object,
            // not once per bind.
            if (!item.isViewed()) {
                item.setViewed(true);
                readySubject.postValue(offerRules.getOfferCode(item));
            }
        }

        private void bindCompletedOffer(CashBackOfferItem item) {
            // Fades the card to 35% opacity and removes the button listeners, so the info and scan
            // buttons of a completed offer do nothing.
            cashBackOffersLayout.setAlpha(0.35f);
            bottomIconImage.setImageResource(R.drawable.ic_completed);
            bottomLabelTextView.setText(offerRules.getPromoCompletedText());
            bottomBoldLabelTextView.setVisibility(View.GONE);

            moreInfoOnScanLinkButton.setOnClickListener(null);
            readyToScanButton.setOnClickListener(null);
        }

        private void bindRecurringOffer(CashBackOfferItem item) {
            bottomIconImage.setImageResource(R.drawable.ic_recurring);
            bottomLabelTextView.setText(offerRules.getRecurringOfferText());

            // The bold count line shows only when the formatter reports completions; otherwise it
            // is hidden, so a recycled row drops an old count.
            if (offerRules.isCompleted(item)) {
                bottomBoldLabelTextView.setVisibility(View.VISIBLE);
                bottomBoldLabelTextView.setText(offerRules.getPromoCompletedTimesText(item));
            } else {
                bottomBoldLabelTextView.setVisibility(View.GONE);
            }
        }

        void bindOffer(CashBackOfferItem item) {
            if (statusSortEnabled) {
                bindReadyOffer(item);

                ViewUtils.loadImage(item.getImageUrl(), cashBackOfferImageLarge, 2131232062, 2131232062);

                boolean multistepRequired = offerRules.isMultiStepRequired(item);

                // Only multi-step offers show the bottom text area and are marked as viewed.
                if (multistepRequired) {
                    markOfferViewed(item);

                    if (offerRules.isSpentType(item)) {
                        moreInfoOnScanLinkButton.setVisibility(View.VISIBLE);
                    }

                    // If an offer is both recurring and completed, the recurring branch wins.
                    if (offerRules.isRecurring(item)) {
                        bindRecurringOffer(item);
                    } else if (offerRules.isCompleted(item)) {
                        bindCompletedOffer(item);
                    } else {
                        hideBottomText(item);
                    }
                } else {
                    hideBottomLayout();
                }

            } else {
                cashBackOffersLayout.setVisibility(View.GONE);
                cashAndPointOffersLayout.setVisibility(View.VISIBLE);

                ViewUtils.loadImage(item.getImageUrl(), cashBackOfferImage, 2131232062, 2131232062);

                cashBackOfferTitle.setTextWithContext(offerRules.getOfferContent(item), itemView.getContext());
                // Clears any movement method, so the title does not handle link taps or scrolling
                // itself.
                cashBackOfferTitle.setMovementMethod(null);
            }

            // The row listener is set on every bind, but clickability follows hasRequiredFields,
            // and onOfferClick checks the same condition again.
            itemView.setOnClickListener(view -> onOfferClick(item, view));
            itemView.setClickable(item.hasRequiredFields());

            ViewExtensions.setVisibilityFlags(cashBackOfferDetailButton, item.hasRequiredFields(), false);
        }
    }
}
