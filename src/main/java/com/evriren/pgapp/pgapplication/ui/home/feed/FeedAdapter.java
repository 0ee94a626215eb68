/*
 * Base RecyclerView adapter for feed lists. It holds an item list, an extra list and three RxJava
 * PublishSubjects, which the getters expose as Observables for clicks, impressions and actions. It
 * reports one row more than the item count and gives that trailing row view type 1. When the flag
 * is on, it binds dollar-point values using the listener's decision on whether to show them.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.evriren.pgapp.api.responses.RewardsDataWrapper;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedAdapter extends RecyclerView.Adapter {
  List items;

  protected List extraItems;

  PublishSubject impressionSubject;

  protected PublishSubject actionSubject;

  protected PublishSubject clickSubject;

  protected boolean dollarPointEnabled;

  protected FeedAdapter.AdapterListener listener;

  protected int getBaseItemViewType(int position) {
    return super.getItemViewType(position);
  }

  public Observable getClickSubject() {
    return this.clickSubject;
  }

  Observable getImpressionSubject() {
    return this.impressionSubject;
  }

  public Observable getActionSubject() {
    return this.actionSubject;
  }

  void setDollarPointEnabled(Boolean enabled) {
    this.dollarPointEnabled = enabled;
  }

  @Override
  public int getItemCount() {
    // With 3 items this returns 4, since extraItems is not counted. An empty list still yields one
    // row.
    return this.items.size() + 1;
  }

  // The extra last row after the items uses view type 1.
  @Override
  public int getItemViewType(int position) {
    return position == this.items.size() ? 1 : super.getItemViewType(position);
  }

  protected void bindDollarPoint(RewardPointField field, Double points) {
    if (this.dollarPointEnabled) {
      // Does nothing while the flag is off; when it is on, setListener must have been called first
      // or this line throws a NullPointerException.
      field.setDollarPoint(points, this.listener.shouldShowDollarPoint(points));
    }
  }

  public void setListener(FeedAdapter.AdapterListener listener) {
    this.listener = listener;
  }

  public void setItems(List items) {
    // Stores the caller's list by reference, and a null list makes getItemCount throw.
    this.items = items;
    this.notifyDataSetChanged();
  }

  public void setExtraItems(List extraItems) {
    this.extraItems = extraItems;
    this.notifyDataSetChanged();
  }

  public FeedAdapter() {
    this.items = new ArrayList<>();
    this.extraItems = new ArrayList<>();
    impressionSubject = PublishSubject.create();
    actionSubject = PublishSubject.create();
    clickSubject = PublishSubject.create();
  }

  public interface AdapterListener {
    boolean shouldShowDollarPoint(Double points);

    boolean shouldShowPoints(Integer points);

    boolean shouldShowReward(RewardsDataWrapper reward);
  }
}
