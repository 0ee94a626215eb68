/*
 * Loads value advertising items for the in-menu screen and filters them down to the menu helper's
 * disclosure variant. For the ONBOARDING_W_OFFERS type it also stores the filtered response in the
 * shared ClubDetailsPresenter. Data flows from the repository's LiveData through a map step into
 * processResponse, which edits the response in place before observers receive it. The getters and
 * state checks read the presenter rather than the last response. The remaining methods forward
 * screen, card, click and impression events to the analytics tracker.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.responses.ValueAdvertiseResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsPresenter;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;

public class ValueAdvertisingInMenuViewModel extends ViewModel {

    private final PgRepository repository;
    private final AnalyticsTracker analytics;
    private final AppLocaleResolver localeResolver;
    private final ValueAdvertisingMenuHelper menuHelper;
    private final ClubDetailsPresenter presenter;

    /**
     * The constructor is private, so instances come only from the nested Factory, which passes in
     * the injected dependency bundle.
     */
    private ValueAdvertisingInMenuViewModel(ValueAdvertisingInMenuDependencies dependencies) {
        this.repository = dependencies.getRepository();
        this.analytics = dependencies.getAnalytics();
        this.localeResolver = dependencies.getLocaleResolver();
        this.menuHelper = dependencies.getMenuHelper();
        this.presenter = dependencies.getPresenter();
    }

    // region Helpers

    private List filterItemsByVariant(ValueAdvertiseResponse response) {
        // Keeps an item when any of its variants equals the disclosure text, ignoring case. The
        // break stops an item that lists the same variant twice from being added twice. With null
        // items, or a null or empty disclosure text, the result is empty and nothing is shown.
        // Example: disclosure text "b" keeps an item with variants ["A", "B"] and drops one with
        // ["C"] or with null variants.
        List visibleItems = new ArrayList();

        String variant = menuHelper.getDisclosureText();
        if (response.getItems() != null && !StringUtils.isNullOrEmpty(variant)) {
            for (ValueAdvertiseItem item : response.getItems()) {
                if (item.getVariants() != null) {
                    for (String filter : item.getVariants()) {
                        if (variant.equalsIgnoreCase(filter)) {
                            visibleItems.add(item);
                            break;
                        }
                    }
                }
            }
        }

        return visibleItems;
    }

    /**
     * Only a successful response with data is changed; failures and nulls pass through as they
     * are. Filtering happens before caching, so the presenter only ever receives the filtered
     * items.
     */
    private ApiResponse processResponse(ValueAdvertiseType type, ApiResponse response) {
        if (response != null && response.isSuccessful() && response.data != null) {
            ((ValueAdvertiseResponse) response.data).setItems(filterItemsByVariant((ValueAdvertiseResponse) response.data));
            if (ValueAdvertiseType.ONBOARDING_W_OFFERS == type) {
                cacheResponse((ValueAdvertiseResponse) response.data);
            }
        }

        return response;
    }

    /**
     * Hands the same response to the presenter twice, once as offers and once as the explore list.
     * This is the only place this class writes presenter state.
     */
    private void cacheResponse(ValueAdvertiseResponse response) {
        presenter.updateOffers(response);
        presenter.updateExplorePampersClub(response);
    }

    public List getItems() {
        return presenter.getExplorePampersClubList();
    }

    public ValueAdvertiseItem getSelectedItem() {
        return presenter.getFirstMainOffer();
    }

    public List getVisibleItems() {
        return presenter.getSubOffers();
    }

    // endregion Helpers

    public LiveData loadAdvertisements(ValueAdvertiseType type) {
        // The map function runs on every emission of the repository LiveData, so each new response
        // is filtered before observers see it, and cached when the type is ONBOARDING_W_OFFERS.
        // The language is read once, when this call is made.
        return LiveDataTransformations.map(repository.getAdvertise(localeResolver.getTranslationLanguage(), type), (Function<ApiResponse, ApiResponse>) response -> processResponse(type, response));
    }

    /**
     * Returns a fixed key as it is; turning it into display text is left to the caller.
     */
    String getScreenTitle() {
        return "menu_explore_pampers_club_screen_title";
    }

    public boolean isLoading() {
        // Nothing is stored until both offer lists have arrived.
        return !presenter.hasAllOffers();
    }

    /**
     * True whenever the presenter reports no explore list, whatever the last loaded response held.
     */
    public boolean isEmpty() {
        return !presenter.hasExplorePampersClub();
    }

    public void trackScreen(String screenName) {
        analytics.trackScreenViewedByName(screenName);
    }

    void trackCtaOrder(Integer linksCount) {
        analytics.trackCtaOrder(linksCount);
    }

    public void trackDetailsAction(String action) {
        analytics.trackCtaTwo("club_app_details", action);
    }

    /**
     * Sends the item's id and title with the current disclosure text as the variant, which is the
     * same text used to filter the items.
     */
    public void trackCard(ValueAdvertiseItem mToRemoveItem, int position, boolean isReward) {
        String variant = menuHelper.getDisclosureText();
        analytics.trackCardViewed(mToRemoveItem.getId(), mToRemoveItem.getTitle(), position, variant, isReward);
    }

    /**
     * Builds a "CTA Clicked" event whose CTA, card type and screen name are fixed; the position is
     * sent as CardOrderClicked.
     */
    public void trackRewardClick(String category,  String name, String id, int position) {
        EventPropertyMap properties = new EventPropertyMap();

        properties.setProperty("CTA", "rewards_details_page");
        properties.setProperty("card_type", "rewards_card");
        properties.setProperty("CardOrderClicked", position);
        properties.setProperty("reward_id", id);
        properties.setProperty("reward_name", name);
        properties.setProperty("reward_category", category);
        properties.setProperty("screen_name", "club_app_details");

        analytics.trackWithScreenViewedCheck("CTA Clicked", properties);
    }

    public void trackImpression(String section) {
        EventPropertyMap properties = new EventPropertyMap();

        properties.setProperty("section", section);
        properties.setProperty("screen_name", "club_app_details");

        analytics.trackWithScreenViewedCheck("Impression", properties);
    }

    /**
     * Uses capitalised property keys such as CardOrderViewed and ScreenName, unlike the snake_case
     * keys in trackRewardClick.
     */
    public void trackRewardImpression(int index, int count, String name, String id, String category) {
        EventPropertyMap properties = new EventPropertyMap();

        properties.setProperty("CardOrderViewed", index);
        properties.setProperty("TotalCardsDisplayed", count);
        properties.setProperty("RewardName", name);
        properties.setProperty("RewardId", id);
        properties.setProperty("RewardCategory", category);
        properties.setProperty("ScreenName", "club_app_details");

        analytics.trackWithScreenViewedCheck("Reward Card Impression", properties);
    }

    // region Club details (ui/clubdetails, ui/clubdetailsv2): the cached ONBOARDING_W_OFFERS response

    public boolean hasClubDetailsOffers() {
        // These accessors read the same presenter state as the helper getters above. For example,
        // getClubDetailsMainOfferData and getSelectedItem both return the first main offer.
        return presenter.hasAllOffers();
    }

    public ValueAdvertiseItem getClubDetailsMainOfferData() {
        return presenter.getFirstMainOffer();
    }

    public List<ValueAdvertiseItem> getClubDetailsSubOffersData() {
        return presenter.getSubOffers();
    }

    public List<ValueAdvertiseItem> getClubDetailsExplorePampersData() {
        return presenter.getExplorePampersClubList();
    }

    public boolean hasExplorePampersClub() {
        return presenter.hasExplorePampersClub();
    }

    // endregion

    public static class Factory implements ViewModelProvider.Factory {

        /**
         * Shared by every view model this factory creates, so all of them hold the same
         * collaborator references.
         */
        private final ValueAdvertisingInMenuDependencies dependencies;

        @Inject
        public Factory(ValueAdvertisingInMenuDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * modelClass is ignored: the factory always returns a new ValueAdvertisingInMenuViewModel,
         * whatever class is requested.
         */
        @Override
        public ViewModel create(Class modelClass) {
            return new ValueAdvertisingInMenuViewModel(dependencies);
        }
    }

}
