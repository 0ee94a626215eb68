/*
 * Shows one home card, either a reward or a content entry, as a full page with an image, title,
 * description, share button and an action button whose role depends on the card. A factory method
 * wraps the model in a HomeCardItem and stores it in the arguments. readArguments restores it into
 * item, and onCreateView binds the views, obtains the view model and calls bindContent.
 * bindContent sizes the image and picks the action by card kind: reward cards go through
 * updateActionButton and a profile points check, while content cards of type get_more_points or
 * retailer_connect get their own click streams. For reward cards the button's current label
 * doubles as state, because onActionClicked redeems only while the label equals the redeem-now
 * translation.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.HomeItemContent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.redemption.RewardRedemptionLauncher;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class HomeItemFragment extends BaseFragment
{
    /**
     * Injected factory that onCreateView passes to ViewModelProvider, so it must be set before the
     * view is created.
     */
    @Inject HomeViewModel.HomeViewModelFactory viewModelFactory;
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so every page gets its own
     * HomeViewModel; it stays null until onCreateView runs.
     */
    private HomeViewModel viewModel;

    @BindView(R.id.homeItemActionBtn) Button mHomeItemActionBtn;
    @BindView(R.id.homeItemDesc) TextView mHomeItemDesc;
    @BindView(R.id.homeItemImage) ImageView mHomeItemImage;
    @BindView(R.id.homeItemTitle) TextView mHomeItemTitle;
    @BindView(R.id.shareButton) ImageView mShareBtn;

    /**
     * The card on display, restored by readArguments; bindContent checks its runtime class to
     * decide which action the button gets.
     */
    HomeCardItem item;

    /**
     * Used only for reward cards. With notifications enabled, the button shows the redeem-now
     * label and listens for clicks. If there is no reward data, or the profile later shows too few
     * points, the label switches to see-rewards, and a click then opens the catalog instead. With
     * notifications disabled, the button is hidden.
     */
    private void updateActionButton() {
        if (viewModel.isNotificationsEnabled()) {
            mHomeItemActionBtn.setVisibility(View.VISIBLE);
            mHomeItemActionBtn.setText(getTranslatedText("redemption_redeem_now"));
            // Subscribing before the label may change is harmless, because onActionClicked reads
            // the label at click time rather than at subscription time.
            subscribeActionClicks();

            if (item.getData() == null) {
                showSeeRewardsLabel();
                return;
            }

            // Observed with the view lifecycle owner, so updates stop when the view is destroyed;
            // each emitted profile repeats the points check.
            getLiveData(false, false, true).observe(getViewLifecycleOwner(), data ->
                    checkRewardPoints((Profile) data));
        } else {
            mHomeItemActionBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Returning "" keeps the concat chain in onShareBtnClicked from calling a method on null when
     * the card has no description.
     */
    private String descriptionOrEmpty() {
        if (item.getDescription() != null) {
            return item.getDescription();
        }

        return "";
    }

    /**
     * Same guard for the image address in the share text.
     */
    private String imageUrlOrEmpty() {
        if (item.getImage() != null) {
            return item.getImage();
        }

        return "";
    }

    /**
     * The detail lookup completes asynchronously; its result is routed through the static
     * handleRedemption to this fragment's handleRedemptionResult.
     */
    private void redeemReward(Reward reward) {
        viewModel.getRewardDetail(reward).observe(getViewLifecycleOwner(), redemptionResult ->
                handleRedemption(this, (RewardRedemptionLauncher.RedemptionResult) redemptionResult));
    }

    /**
     * Shows the button and turns each click into refreshHostData. Errors from the click stream go
     * to an empty consumer, which drops them.
     */
    private void setupGetMorePointsAction() {
        mHomeItemActionBtn.setVisibility(View.VISIBLE);

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(mHomeItemActionBtn)
                .subscribe(event -> onGetMorePointsClicked(event), error -> ignoreGetMorePointsError(error)));
    }

    /**
     * The content key here must match the one readArguments looks up. The model is wrapped so that
     * readArguments can read every card back as a HomeCardItem, whatever its kind.
     */
    public static HomeItemFragment newContentInstance(HomeItemContent item) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_home_item_content_content", new ContentItemWrapper(item));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stored under the reward key, which readArguments checks first.
     */
    public static HomeItemFragment newRewardInstance(Reward item) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_home_item_content_reward", new RewardItemWrapper(item));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores item by trying the reward key, then the content key, then a third type key. Without
     * arguments the method returns early and item stays null.
     */
    @Override protected void readArguments() {
        super.readArguments();

        if (getArguments() == null) return;

        Bundle args = getArguments();

        // From API 33 the typed getSerializable overload checks the class itself; older versions
        // use the untyped call plus a cast.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (args.getSerializable("key_home_item_content_reward", HomeCardItem.class) != null) {
                item = args.getSerializable("key_home_item_content_reward", HomeCardItem.class);
            } else if (args.getSerializable("key_home_item_content_content", HomeCardItem.class) != null) {
                item = args.getSerializable("key_home_item_content_content", HomeCardItem.class);
            } else {
                item = args.getSerializable("key_home_item_content_type", HomeCardItem.class);
            }
        } else {
            if (args.getSerializable("key_home_item_content_reward") != null) {
                item = (HomeCardItem) args.getSerializable("key_home_item_content_reward");
            } else if (args.getSerializable("key_home_item_content_content") != null) {
                item = (HomeCardItem) args.getSerializable("key_home_item_content_content");
            } else {
                item = (HomeCardItem) args.getSerializable("key_home_item_content_type");
            }
        }
    }

    /**
     * Depends on viewModel, so it is only usable after onCreateView has assigned it.
     */
    @Override public String getTitle3() {
        return viewModel.getHomeTabName();
    }

    /**
     * Views must be bound and the view model created before bindContent, because bindContent
     * writes to the views and updateActionButton queries the view model.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_item_content, container, false);
        ButterKnife.bind(this, view);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        bindContent();

        return view;
    }

    /**
     * Builds a plain-text send intent with the card title as subject. With description "D", image
     * "I", join text "J" and referral id "R", the text is "D\nI\nJR": no separator goes between
     * the join text and the id. The intent is shown through a chooser with a translated title.
     */
    @OnClick(value = {R.id.shareButton}) void onShareBtnClicked() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        String description = descriptionOrEmpty();
        String referralId = getActivityId();
        String imageUrl = imageUrlOrEmpty();
        String facebookShare = getTranslatedText("share_pamper_join_text");

        String text = description.concat("\n").concat(imageUrl).concat("\n").concat(facebookShare).concat(referralId);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, item.getTitle());
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);

        startActivity(Intent.createChooser(sendIntent, getTranslatedText("common_share_via")));
    }

    /**
     * Example: a profile with 50 points and a reward costing 120 gives 50 < 120, so the label
     * switches to see-rewards. Equal or higher points keep redeem-now. The cast holds because this
     * method is only reached for reward cards.
     */
    private void checkRewardPoints(Profile profile) {
        if (profile.getRewardPoint() < ((Reward) item.getData()).getPoint()) {
            showSeeRewardsLabel();
        }
    }

    /**
     * Static bridge that forwards the result to the given fragment's handleRedemptionResult.
     */
    private static void handleRedemption(
            HomeItemFragment fragment, RewardRedemptionLauncher.RedemptionResult result) {
        fragment.handleRedemptionResult(result);
    }

    /**
     * The click event itself is ignored; only the refresh matters.
     */
    private void onGetMorePointsClicked(Object event) {
        refreshHostData();
    }

    /**
     * Supplying an error consumer means a click-stream error ends the subscription without being
     * reported as unhandled.
     */
    private static void ignoreGetMorePointsError(Throwable error) {
        // Empty block
    }

    private void onRetailerConnectClicked(Object event) {
        openShareLink();
    }

    private static void ignoreRetailerConnectError(Throwable error) {
        // Empty block
    }

    /**
     * Decides by the current label, compared case-insensitively with the redeem-now translation.
     * Redeem-now starts redemption; any other label, such as see-rewards, goes to the catalog.
     */
    private void onActionClicked(Object event) {
        if (mHomeItemActionBtn
                .getText()
                .toString()
                .equalsIgnoreCase(getTranslatedText("redemption_redeem_now"))) {
            Reward reward = (Reward) item.getData();
            // A reward card without reward data does nothing on click.
            if (reward == null) return;
            redeemReward(reward);
        } else {
            // When the host is not a HomeActivity, the click has no effect.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).openRewardsCatalog();
            }
        }
    }

    private static void ignoreActionError(Throwable error) {
        // Intentionally empty
    }

    /**
     * Closes the host screen first, then opens the link. On success, "{loyaltyId}" is replaced by
     * the profile id, so "card/{loyaltyId}" with id "42" becomes "card/42". On failure the URL
     * opens with the placeholder unchanged.
     */
    private void openLink(String url, ProfileResult profileResult) {
        closeHostScreen();

        if (profileResult.isSuccess()) {
            openLink(url.replace("{loyaltyId}", profileResult.getProfile().getId()));
        } else {
            openLink(url);
        }
    }

    /**
     * Routes each click on the action button to onActionClicked.
     */
    private void subscribeActionClicks() {
        addDisposable(
                com.jakewharton.rxbinding2.view.RxView.clicks(mHomeItemActionBtn)
                        .subscribe(event -> onActionClicked(event), error -> ignoreActionError(error)));
    }

    /**
     * Only reached from the retailer_connect branch, which requires a ContentItemWrapper, so the
     * cast holds. A null or empty URL returns before the SSO request, the event log and the
     * profile fetch. The link opens only once the profile result arrives.
     */
    private void openShareLink() {
        String url = ((ContentItemWrapper) item).getUrl();
        if (StringUtils.isNullOrEmpty(url)) return;

        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        sharedViewModel.fetchProfileWithFlag(true).observe(this, profileResult ->
                openLink(url, (ProfileResult) profileResult));
    }

    /**
     * Changing this label is what makes onActionClicked send later clicks to the catalog instead
     * of redeeming.
     */
    private void showSeeRewardsLabel() {
        mHomeItemActionBtn.setText(getTranslatedText("home_featured_rewards_action_see_rewards_here"));
    }

    private void updateShareVisibility() {
        if (item.isShareable()) {
            mShareBtn.setVisibility(View.VISIBLE);
        } else {
            mShareBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the image height to keep a 160:133 ratio with the screen width. The arithmetic is
     * integer, so a 1080-pixel width gives 1080 * 133 / 160 = 897 (897.75 truncated). It then
     * fills the image, share visibility, title and description, and finally sets up the action
     * button by card kind.
     */
    void bindContent() {
        int ratioWidth = 160;
        int ratioHeight = 133;
        int screenWidth = ViewUtils.getScreenWidth(context);
        ViewGroup.LayoutParams params = mHomeItemImage.getLayoutParams();
        params.height = (int) (screenWidth * ratioHeight / ratioWidth);

        ViewUtils.loadImage(item.getImage(),
                mHomeItemImage, 2131232068, 2131232068);
        updateShareVisibility();
        mHomeItemTitle.setText(item.getTitle());
        mHomeItemDesc.setText(item.getDescription());

        // Content cards of any other type leave the action button as the layout defines it.
        if (item instanceof RewardItemWrapper) {
            updateActionButton();
        } else if (item instanceof ContentItemWrapper && "get_more_points".equalsIgnoreCase(item.getType())) {
            mHomeItemActionBtn.setText(getTranslatedText("home_get_more_point_cta"));
            setupGetMorePointsAction();
        } else if (item instanceof ContentItemWrapper && "retailer_connect".equalsIgnoreCase(item.getType())) {
            mHomeItemActionBtn.setVisibility(View.VISIBLE);
            mHomeItemActionBtn.setText(getTranslatedText("home_retailer_connect_cta"));

            addDisposable(
                    com.jakewharton.rxbinding2.view.RxView.clicks(mHomeItemActionBtn)
                            .subscribe(event -> onRetailerConnectClicked(event), error -> ignoreRetailerConnectError(error)));
        }
    }

    /**
     * Adapts a Reward to HomeCardItem. Its type is fixed to featured_rewards, and getData returns
     * the Reward that checkRewardPoints and onActionClicked cast back.
     */
    static class RewardItemWrapper implements HomeCardItem {
        Reward reward;

        public RewardItemWrapper(Reward item) {
            this.reward = item;
        }

        @Override public Reward getData() {
            return reward;
        }

        @Override public String getDescription() {
            return reward.getShortDescription();
        }

        @Override public String getImage() {
            return reward.getImageurl();
        }

        @Override public boolean isShareable() {
            return reward.isShareable();
        }

        @Override public String getTitle() {
            return reward.getTitle();
        }

        @Override public String getType() {
            return "featured_rewards";
        }
    }

    /**
     * Adapts HomeItemContent to HomeCardItem by delegation. Its type comes from the content, which
     * drives the branch in bindContent, and getUrl supplies the link for openShareLink.
     */
    static class ContentItemWrapper implements HomeCardItem {
        HomeItemContent content;

        public ContentItemWrapper(HomeItemContent item) {
            this.content = item;
        }

        @Override public HomeItemContent getData() {
            return content;
        }

        public String getUrl() {
            return content.getUrl();
        }

        @Override public String getDescription() {
            return content.getDescription();
        }

        @Override public String getImage() {
            return content.getImage();
        }

        @Override public boolean isShareable() {
            return content.isShareable();
        }

        @Override public String getTitle() {
            return content.getTitle();
        }

        @Override public String getType() {
            return content.getType();
        }
    }
}
