/*
 * RecyclerView adapter that shows ValueAdvertiseItem entries as club highlight cards and reports
 * button taps as adapter positions through a PublishSubject. setItems replaces the whole list.
 * Each holder then fills its image, its title (passing the "[COINS]" marker and a coin drawable to
 * the text highlighter), its description and its button text, and subscribes to button clicks.
 * Callers observe getClickSubject and look up the tapped entry with getItemAt, which returns null
 * rather than throwing for a position outside the list.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.components.SpacedViewHolder;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedClubHighlightsAdapter
    extends RecyclerView.Adapter {

  private final TextHighlighter textFormatter;

  /**
   * Starts empty, so the count is 0 until setItems runs; setItems keeps the caller's list itself
   * rather than a copy.
   */
  @NonNull
  private List items = new ArrayList<>();

  /**
   * A PublishSubject delivers only the taps that happen after a subscriber joins.
   */
  private final io.reactivex.subjects.PublishSubject clickSubject
      = io.reactivex.subjects.PublishSubject.create();

  @Inject
  FeedClubHighlightsAdapter(TextHighlighter textFormatter) {
    this.textFormatter = textFormatter;
  }

  @Nullable
  ValueAdvertiseItem getItemAt(int position) {
    try {
      // Any position outside the list, such as -1, gives null instead of an exception.
      return (ValueAdvertiseItem) items.get(position);
    } catch (IndexOutOfBoundsException e) {
      return null;
    }
  }

  io.reactivex.subjects.PublishSubject getClickSubject() {
    return clickSubject;
  }

  public void bindItem(FeedClubHighlightsViewHolder holder, int position) {
    holder.bind((ValueAdvertiseItem) items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @NonNull
  @Override
  public FeedClubHighlightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new FeedClubHighlightsViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.feed_club_highlights_item, parent, false));
  }

  /**
   * Replaces the whole list and redraws every row.
   */
  void setItems(@NonNull List items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindItem((FeedClubHighlightsViewHolder) holder, position);
  }

  class FeedClubHighlightsViewHolder extends SpacedViewHolder {

    @BindView(R.id.feedClubHighlightsImage)
    ImageView image;

    @BindView(R.id.feedClubHighlightsTitle)
    TextView title;

    @BindView(R.id.feedClubHighlightsDescription)
    TextView description;

    @BindView(R.id.feedClubHighlightsButton)
    Button button;

    FeedClubHighlightsViewHolder(View itemView) {
      // The count passed to SpacedViewHolder is read when the holder is created, so it is 0 for
      // holders made before setItems.
      super(itemView, FeedClubHighlightsAdapter.this.getItemCount());
      ButterKnife.bind(this, itemView);
    }

    void bind(ValueAdvertiseItem item) {

      ViewUtils.loadImage(item.getImage(), image, 0, 0);

      textFormatter.setDrawableSpan(title, item.getTitle(), "[COINS]",
          R.drawable.ic_coin_orange_small);
      description.setText(item.getDescription());
      button.setText(item.getButtonTitle());

      com.jakewharton.rxbinding2.view.RxView.clicks(button)
          .subscribe(this::onScanClicked, this::logClickError);
    }

    private void onScanClicked(Object o) {
      // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current position, and
      // getItemAt turns that into null.
      clickSubject.onNext(getAdapterPosition());
    }

    private void logClickError(Throwable e) {
      Logger.errorException("PnG", e,"on scan button click");
    }
  }
}
