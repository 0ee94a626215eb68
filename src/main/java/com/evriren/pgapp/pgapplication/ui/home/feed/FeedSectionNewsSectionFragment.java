/*
 * Shows one news card in the feed, fed by the view model's notification card provider. Each
 * delivered item either fills the image, description and optional CTA button and shows the
 * container, or hides the container with a warning log when the item or its card is null. A posted
 * callback records the impression. A CTA tap hands the stored item to the view model before
 * handleNextAction runs.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionNewsSectionFragment extends FeedBaseFragment {
    @BindView(R.id.newsItemImage)
    AppCompatImageView newsItemImage;
    @BindView(R.id.newsItemDescription)
    TextView newsItemDescription;
    @BindView(R.id.newsItemCTA)
    Button newsItemCTA;
    @BindView(R.id.brazeContentContainer)
    CardView brazeContentContainer;

    /**
     * Set only when a bound item has a card; a later null delivery hides the container but keeps
     * the previous item.
     */
    private NotificationItem newsItem;

    private void hideNewsCard() {
        Logger.warn("BUSINESS", "getNewsFeedActionCard returned with invalid or null data");
        brazeContentContainer.setVisibility(View.GONE);
    }

    private void scheduleImageLoad() {
        // Posting defers recordImpression to the image view's message queue, so it runs after the
        // current binding pass.
        newsItemImage.post(this::notifyImageShown);
    }

    public static FeedSectionNewsSectionFragment newInstance() {
        return new FeedSectionNewsSectionFragment();
    }

    private void notifyImageShown() {
        newsItem.recordImpression();
    }

    private void bindNewsItem(NotificationItem newsItem) {
        if (null != newsItem) {
            if(null== newsItem.getCard()){
                hideNewsCard();
                return;
            }
            brazeContentContainer.setVisibility(View.VISIBLE);
            // Stored before scheduleImageLoad, so the posted callback sees this item.
            this.newsItem = newsItem;
            loadImage(newsItem.getImageUrl(), newsItemImage);
            newsItemDescription.setText(newsItem.getDescription());
            // Only a non-empty domain becomes the button label; otherwise the button is hidden.
            if (!StringUtils.isNullOrEmpty(newsItem.getDomain())) {
                newsItemCTA.setText(newsItem.getDomain());
                newsItemCTA.setVisibility(View.VISIBLE);
            } else {
                newsItemCTA.setVisibility(View.GONE);
            }
            scheduleImageLoad();
        } else {
            hideNewsCard();
        }
    }

    private void resizeImage() {
        int imageWidth = ViewUtils.getScreenWidth(context) - (context.getResources().getDimensionPixelSize(R.dimen.notification_content_padding) * 2);
        // Height is 5/12 of the width left after subtracting the padding on both sides. Example: a
        // 1080 px screen with 48 px padding gives 984 wide and 410 high, using integer division.
        int imageHeight = imageWidth * 5 / 12;
        ViewGroup.LayoutParams params = newsItemImage.getLayoutParams();
        // The new height is written into the image view's existing params object.
        params.height = imageHeight;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        feedViewModel.getNotificationCardsProvider().getNewsCards().observe(getViewLifecycleOwner(), item ->{
            bindNewsItem((NotificationItem) item);
        });
    }

    @OnClick
    void onNewsItemCTAClicked() {
        // Taps that arrive while the fragment is not added, or is detached, do nothing.
        if (isAdded() && !isDetached()) {
            if (newsItem == null) {
                return;
            }
            feedViewModel.setNotificationCard(newsItem);
            handleNextAction();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resizeImage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_new_section_card_layout;
    }

    @Override
    protected void markSectionShown() {
        super.markSectionShown();
        newsItem.markHighlightedViewed();
    }
}
