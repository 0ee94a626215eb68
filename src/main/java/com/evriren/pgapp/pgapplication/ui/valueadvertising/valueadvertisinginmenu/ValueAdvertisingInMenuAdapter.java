/*
 * Shows value advertise items in a RecyclerView with one inflated row per item, and emits the
 * adapter position of each CTA tap on a PublishSubject exposed as an Observable. submitItems
 * replaces the whole list and diffs old against new with ValueAdvertisingDiffCallback, so only
 * changed rows are notified. The inner holder reads the adapter's click subject and its injected
 * TextHighlighter.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import io.reactivex.subjects.PublishSubject;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ValueAdvertisingInMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TextHighlighter textFormatter;
    private List<ValueAdvertiseItem> items = new ArrayList<>();
    /**
     * A PublishSubject delivers only taps made after a subscriber attaches; earlier taps are not
     * replayed.
     */
    private PublishSubject<Integer> clickSubject = PublishSubject.create();

    @Inject
    ValueAdvertisingInMenuAdapter(TextHighlighter textFormatter) {
        this.textFormatter = textFormatter;
    }

    /**
     * Returns null instead of throwing for an out-of-range position, for example -1 (NO_POSITION)
     * or an index past the end after the list shrinks; both fragment callers check for null.
     */
    public ValueAdvertiseItem getItem(int position) {
        try {
            return items.get(position);
        } catch (IndexOutOfBoundsException ignore) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // ValueAdvertisingInMenuViewHolder.
        this.bindItem((ValueAdvertisingInMenuViewHolder) holder, position);
    }

    public void bindItem(ValueAdvertisingInMenuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ValueAdvertisingInMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new ValueAdvertisingInMenuViewHolder(inflater.inflate(R.layout.value_advertising_in_menu_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    Observable<Integer> getClickEvents() {
        return clickSubject;
    }

    public void submitItems(List<ValueAdvertiseItem> newItems) {
        // The diff is computed while items still holds the old list, and updates are dispatched
        // after the swap, so getItemCount already reflects the new list when notifications run;
        // the caller's list is kept by reference.
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new ValueAdvertisingDiffCallback(items, newItems));
        items = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Non-static so that it can reach the adapter's textFormatter and clickSubject.
     */
    class ValueAdvertisingInMenuViewHolder extends TranslatedViewHolder {

        @BindView(R.id.valueAdvertisingMoreImgContent)
        AppCompatImageView imgContent;

        @BindView(R.id.valueAdvertisingMoreTitle)
        TextView title;

        @BindView(R.id.valueAdvertisingMoreDescription)
        TextView description;

        @BindView(R.id.valueAdvertisingMoreCtaButton)
        TranslationButton valueAdvertisingMoreCtaButton;

        ValueAdvertisingInMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(ValueAdvertiseItem itemView) {
            textFormatter.setDrawableSpan(title, itemView.getTitle(),
                    "[COINS]", 2131231638);

            valueAdvertisingMoreCtaButton.setText(itemView.getButtonTitle());
            ViewUtils.setHtmlText(description, itemView.getDescription());

            // Rows are recycled, so the empty-image branch clears the drawable; without it, a
            // reused row would keep the previous item's picture.
            if (!TextUtils.isEmpty(itemView.getImage())) {
                ViewUtils.loadImage(itemView.getImage(), imgContent,
                        2131232068, 2131232068);
            } else {
                imgContent.setImageDrawable(null);
            }
        }

        @OnClick(R.id.valueAdvertisingMoreCtaButton)
        void onCTAButtonClicked() {
            // getAdapterPosition can be -1 while a row is being removed; getItem then returns null
            // and the fragment ignores the tap.
            clickSubject.onNext(getAdapterPosition());
        }
    }
}
