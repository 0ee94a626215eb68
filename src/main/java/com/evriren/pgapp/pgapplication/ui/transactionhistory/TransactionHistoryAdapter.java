/*
 * Sectioned RecyclerView adapter for transaction history, where each Section supplies a header
 * title and a list of TransactionItemWrapper children. Child holders ask the injected
 * TransactionItemMapper to turn a wrapper into a display model. They then copy the model's
 * visibilities, colors, texts and point values onto the row views. The hidePoints and hideCashBack
 * flags are read at bind time and change how points are prefixed and whether the points icon
 * shows. Row taps go into one PublishSubject that the host reads through getClickEvents.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;

import java.util.List;

public class TransactionHistoryAdapter extends com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter {
    /**
     * Inner, non-static class, so its binding code can read the adapter's hidePoints,
     * hideCashBack, presenter and clickSubject.
     */
    class ItemViewHolder extends TranslatedViewHolder {

        @BindView(R.id.itemLayout)
        RelativeLayout mItemLayout;

        @BindView(R.id.itemImage)
        ImageView mItemImage;

        @BindView(R.id.itemTitle)
        TextView mItemTitle;

        @BindView(R.id.itemCashBackAutoDescription)
        TextView mItemCashBackAutoDescription;

        @BindView(R.id.itemDescription)
        TextView mItemDescription;

        @BindView(R.id.itemTotalScans)
        TextView mItemTotalScans;

        @BindView(R.id.itemDate)
        TextView mItemDate;

        @BindView(R.id.itemCode)
        TextView mItemCode;

        @BindView(R.id.itemPromotionName)
        TextView mItemPromotionName;

        @BindView(R.id.itemProductType)
        TextView mItemProductType;

        @BindView(R.id.rewardPointField)
        RewardPointField mRewardPointField;

        @BindView(R.id.receipt_info_icon_image_view)
        ImageView mReceiptScanInfoIcon;

        @BindView(R.id.lytRewards)
        LinearLayout coinAndCurrencyLayout;

        @BindView(R.id.rightArrow)
        AppCompatImageView payPalErrorImage;

        @BindView(R.id.itemCashBackErrorDescription)
        TextView itemCashBackErrorDescription;

        /**
         * Taken from the row view in the constructor and used by resolveColor.
         */
        Context context;
        /**
         * Transaction of the most recent bind; it is reassigned each time the holder is recycled.
         */
        TransactionHistory transaction;

        public ItemViewHolder(View view) {
            super(view);
            // Fills the @BindView fields; this must happen before bind touches any view.
            ButterKnife.bind(this, view);

            context = view.getContext();
        }

        /**
         * Applies a mapped display model to the row: visibilities first, then colors and
         * background, then texts, then the points field. The sign of the points depends on
         * getEarned: earned items go through bindRewardPoints, and all others get a minus prefix.
         */
        private void bindDetails(TransactionHistoryItem model) {
            mRewardPointField.setPointFont(R.string.history_point_font);

            mItemCode.setVisibility(model.getItemCodeVisibility());
            mItemProductType.setVisibility(model.getItemProductTypeVisibility());
            mItemCashBackAutoDescription.setVisibility(model.getItemCashBackAutoDescriptionVisibility());
            mItemDescription.setVisibility(model.getItemDescriptionVisibility());
            itemCashBackErrorDescription.setVisibility(model.getItemErrorDescriptionVisibility());
            coinAndCurrencyLayout.setVisibility(model.getCoinAndCurrencyLayoutVisibility());
            payPalErrorImage.setVisibility(model.getPayPalErrorImageVisibility());

            // The title color goes through resolveColor as a color resource id, while the points
            // color is handed straight to the field.
            mItemTitle.setTextColor(resolveColor(model.getItemTitleColor()));
            mRewardPointField.setTextColor(model.getPointsColor());
            mItemLayout.setBackgroundResource(model.getItemBackground());

            mItemTitle.setText(model.getItemTitle());
            mItemDescription.setText(model.getItemDescription());
            mItemTotalScans.setText(model.getItemTotalScans());
            mItemTotalScans.setVisibility(model.getItemTotalScansVisibility());

            mItemDate.setText(model.getItemDate());
            mItemCode.setVisibility(model.getItemCodeVisibility());
            mItemCode.setText(model.getItemCode());

            mItemProductType.setText(model.getItemProductType());

            itemCashBackErrorDescription.setText(model.getItemErrorDescription());

            if (model.getEarned()) {
                bindRewardPoints(model);
            } else {
                // A non-cash-back item with both flags false gets the plain minus prefix and its
                // points cast to int. Cash-back items, or any item while a flag is set, get a
                // minus prefix with the currency symbol and the uncast points.
                if (!(model.isCashBackItem()) && (!hidePoints &&
                        !hideCashBack)) {
                    mRewardPointField.useMinusPrefix();
                    mRewardPointField.setPoint((int) model.getPoints());
                } else {
                    mRewardPointField.setMinusPrefix((int) model.getPoints(), model.getCashBackCurrencySymbol());
                    mRewardPointField.setPoint(model.getPoints());
                }
            }
            // The whole field's visibility comes from the model. Its icon is forced to GONE when
            // hidePoints is set, and otherwise the model decides.
            mRewardPointField.setVisibility(model.getPointsEarnedAndIconVisibility());
            mRewardPointField.mPointEarnedIcon.setVisibility(hidePoints ? View.GONE : model.getPointsOnlyIconVisibility());

            // The image and promotion name are written only when present, so a recycled holder
            // keeps the previous row's values when they are null. The promotion name's visibility
            // is still set below either way.
            if (model.getItemImage() != null) {
                mItemImage.setImageResource(model.getItemImage());
            }

            if (model.getItemPromotionName() != null) {
                mItemPromotionName.setText(model.getItemPromotionName());
            }

            mItemPromotionName.setVisibility(model.getItemPromotionNameVisibility());

            // Runs last, so hideCashBack overrides whatever icon visibility hidePoints or the
            // model set above.
            if (hideCashBack) {
                mRewardPointField.mPointEarnedIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Earned case. Plain point items with neither flag set get a plus prefix and int points.
         * Cash-back or cash-out refund items, or any item while a flag is set, get the currency
         * symbol as prefix. A plus sign is added only when the model marks the item as carrying
         * one, and the uncast points are then shown.
         */
        private void bindRewardPoints(TransactionHistoryItem model) {
            if (!(model.isCashBackItem() || model.isCashOutRefundItem()) && (!hidePoints &&
                    !hideCashBack)) {
                mRewardPointField.usePlusPrefix();
                mRewardPointField.setPoint((int) model.getPoints());
            } else {
                if (!(model.isCashBackItemWithPlusSign() || model.isCashOutRefundItemWithPlusSign())) {
                    mRewardPointField.setPrefix(model.getCashBackCurrencySymbol());
                } else {
                    mRewardPointField.setPlusPrefix((int) model.getPoints(), model.getCashBackCurrencySymbol());
                }
                mRewardPointField.setPoint(model.getPoints());
            }
        }

        /**
         * Emits the clicked item's transaction to the adapter's click events.
         */
        private void handleClick(TransactionItemWrapper transactionItem, Object onClickSubscriber) {
            // Subscribers receive the TransactionHistory itself, not the wrapper.
            clickSubject.onNext(transactionItem.getTransactionHistory());
        }

        /**
         * Error consumer for the click stream; it logs under the UI tag.
         */
        private static void logClickError(Throwable error) {
            Logger.errorException("UI", error, "history item click error");
        }

        /**
         * Wires row taps first, then records the transaction and type, then binds the model the
         * presenter maps from the wrapper.
         */
        public void bind(TransactionItemWrapper transactionItem) {
            // Each tap anywhere on the row view emits the transaction captured by this bind.
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                    .subscribe(o -> handleClick(transactionItem, o), ItemViewHolder::logClickError);
            transaction = transactionItem.getTransactionHistory();
            transactionType = transactionItem.getTransactionType();
            bindDetails(presenter.mapItem(transactionItem.getTransactionType(), transactionItem.getTransactionHistory(), transactionItem));
        }

        /**
         * Type of the last bound transaction, set in bind.
         */
        TransactionType transactionType;

        /**
         * Turns a color resource id into a color value for the holder's context.
         */
        int resolveColor(int color) {
            return ContextCompat.getColor(context, color);
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.transactionHeaderTextView)
        TextView mTransactionHeaderTextView;

        SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The header text is the section title as given to the Section constructor.
         */
        public void bind(Section section) {
            mTransactionHeaderTextView.setText(section.getTitle());
        }
    }

    /**
     * Shared by all item holders of this adapter. As a PublishSubject it does not replay, so only
     * taps made after a subscriber attaches are delivered.
     */
    private io.reactivex.subjects.PublishSubject<TransactionHistory> clickSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Typed as Observable, so callers get the subscribe side only.
     */
    Observable<TransactionHistory> getClickEvents() {
        return clickSubject;
    }

    /**
     * Maps a transaction type, history and wrapper to the display model that bindDetails consumes.
     */
    private final TransactionItemMapper presenter;

    /**
     * The first superclass argument is passed as null; only the section list and the mapper are
     * supplied.
     */
    TransactionHistoryAdapter(List<Section> childList, TransactionItemMapper presenter) {
        super(null, childList);

        this.presenter = presenter;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int index, int position, Object data) {
        onBindItem((ItemViewHolder) holder, index, position, (TransactionItemWrapper) data);
    }

    @Override
    public void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int section, com.intrusoft.sectionedrecyclerview.Section sectionItem) {
        onBindSection((SectionViewHolder) holder, section, (Section) sectionItem);
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so RecyclerView adds the row itself while
        // the parent's layout params still apply.
        View itemView = inflater.inflate(R.layout.transaction_history_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.transaction_history_item_header, parent, false);
        return new SectionViewHolder(view);
    }

    /**
     * getChildItems() hands items back unchanged, so onBindChildViewHolder casts whatever list the fragment built.
     */
    public static class Section implements com.intrusoft.sectionedrecyclerview.Section {
        @Override
        public List getChildItems() {
            return items;
        }

        List items;

        String getTitle() {
            return title;
        }

        String title;

        /**
         * Stores both references as given; SectionViewHolder.bind later shows title.
         */
        Section(List items, String title) {
            this.items = items;
            this.title = title;
        }
    }

    /**
     * Both flags are read only while rows bind, so they should be set before the adapter is
     * attached. A later change affects only rows bound afterwards.
     */
    private boolean hidePoints = false;
    private boolean hideCashBack = false;

    public void onBindItem(ItemViewHolder holder, int index, int position, TransactionItemWrapper data) {
        holder.bind(data);
    }

    public void onBindSection(SectionViewHolder holder, int groupIndex, Section section) {
        holder.bind(section);
    }

    public void setHidePoints(boolean hidePoints) {
        this.hidePoints = hidePoints;
    }

    public void setHideCashBack(boolean hideCashBack) {
        this.hideCashBack = hideCashBack;
    }
}
