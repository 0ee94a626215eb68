/*
 * Fetches value-advertising items for the current translation language and narrows them to the
 * variant chosen by ValueAdvertisingManager. Network results arrive as LiveData mapped through
 * that filter. The plain onboarding list is also kept in an in-memory LiveData cache, which
 * getOnboardingScreens reuses while dynamic onboarding is off. Seen slot ids are kept as one set
 * in AppPreferences and written back whole on each change.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.responses.ValueAdvertiseResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class ValueAdvertisingRepository {

    private final AppLocaleResolver locale;
    private final ValueAdvertisingManager valueAdvertisingManager;
    private final PgRepository repository;
    private final AppPreferences preferences;
    private final RegistrationConfigProvider session;

    @Inject
    public ValueAdvertisingRepository(PgRepository repository,
                                      AppLocaleResolver locale,
                                      ValueAdvertisingManager valueAdvertisingManager,
                                      AppPreferences preferences,
                                      RegistrationConfigProvider session) {
        this.repository = repository;
        this.preferences = preferences;
        this.locale = locale;
        this.valueAdvertisingManager = valueAdvertisingManager;
        this.session = session;
    }

    /**
     * Keeps the items whose variant list contains variantHeader, in response order. Example: items
     * tagged [VARIANT_1], [VARIANT_2] and [VARIANT_1, VARIANT_2] with header VARIANT_1 keep the
     * first and third. A null response or null item list gives an empty immutable list.
     */
    private List<ValueAdvertiseItem> filterItemsByVariant(
            ValueAdvertiseResponse response,
            String variantHeader) {
        if (response != null && response.getItems() != null) {
            List<ValueAdvertiseItem> results = new ArrayList<>();
            for(ValueAdvertiseItem item : response.getItems()) {
                if(item.getVariants().contains(variantHeader)) {
                    results.add(item);
                }
            }
            return results;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * A stored null becomes a new empty set, so callers can add to the result either way.
     */
    private HashSet<String> getSeenItemIds() {
        HashSet<String> strings = (HashSet<String>) preferences.getCanShowOnBoardingCarouselPopup();
        return strings == null
                ? new HashSet<>()
                : strings;
    }

    /**
     * Holds null until a plain onboarding list is posted. postValue delivers later, so getValue
     * may still return null just after a successful response.
     */
    private final MutableLiveData<List<ValueAdvertiseItem>> cache =  new MutableLiveData();

    /**
     * Adds the id and writes the whole set back; an id already present leaves the set unchanged.
     */
    public void markItemSeen(String slotId) {
        final HashSet<String> seen = getSeenItemIds();
        seen.add(slotId);
        preferences.setCanShowOnBoardingCarouselPopup(seen);
    }

    /**
     * Returns true only when the id was not yet stored, and only then writes preferences. A repeat
     * call with the same id returns false.
     */
    public Boolean markItemSeenIfUnseen(String slotId) {
        Boolean result = false;
        final HashSet<String> seen = getSeenItemIds();
        if(Boolean.FALSE.equals(seen.contains(slotId))) {
            seen.add(slotId);
            preferences.setCanShowOnBoardingCarouselPopup(seen);
            result = true;
        }
        return result;
    }

    /**
     * The response passes through unchanged; the mapping only fills the cache as a side effect.
     */
    public LiveData<ApiResponse> getOnboardingItems() {

        return LiveDataTransformations.map(
                repository.getAdvertise(locale.getTranslationLanguage(), ValueAdvertiseType.ONBOARDING),
                this::cacheOnboardingResponse
        );
    }

    /**
     * A failed or null response leaves the cache as it was, so an earlier list stays available.
     */
    private ApiResponse cacheOnboardingResponse(ApiResponse<ValueAdvertiseResponse> response) {
        if (response != null && response.isSuccessful()) {
            // Filtered with the onboarding variant from getOnboardingVariant.
            final List<ValueAdvertiseItem> items = filterItemsByVariant((ValueAdvertiseResponse) response.data, valueAdvertisingManager.getOnboardingVariant());
            cache.postValue(items);
            Logger.debug("NETWORK", "Loading ValueAdvertiseResponse from API");
        } else {
            Logger.warn("PnG", "Failed to get advertise response");
        }
        return response;
    }

    // Always requests the onboarding advertise items and filters them by the variant of the given type.
    public LiveData<List<ValueAdvertiseItem>> getItemsForType(ValueAdvertiseType type) {
        final MutableLiveData<List<ValueAdvertiseItem>> mediatorLiveData = new MutableLiveData<>();

        return LiveDataTransformations.map(
                (LiveData<ApiResponse>) repository.getAdvertise(locale.getTranslationLanguage(), ValueAdvertiseType.ONBOARDING),
                response -> {
                    final List<ValueAdvertiseItem> result;
                    if (response != null && response.isSuccessful()) {
                        // The variant here comes from getVariant(type), so HOME_FEED and
                        // PROFILE_AND_MY_BALANCE use the user's test group.
                        result = filterItemsByVariant((ValueAdvertiseResponse) response.data, valueAdvertisingManager.getVariant(type));
                        mediatorLiveData.postValue(result);
                        Logger.debug("NETWORK", "Loading ValueAdvertiseResponse from API");
                    } else {
                        Logger.warn("PnG", "Failed to get advertise response");
                        // A failure maps to an empty list rather than null, so a mapped value here
                        // is never null.
                        result = Collections.emptyList();
                    }
                    return result;
                }
        );
    }

    /**
     * Re-read on every call, including inside the response mapping, so it reflects the
     * registration configuration at that moment.
     */
    private boolean isDynamicOnboardingEnabled(){
        return session.getRegistrationConfiguration().getOnBoarding().getDynamicOnboarding().getDynamicOnboardingEnabled();
    }

    public LiveData<List<ValueAdvertiseItem>> getOnboardingScreens() {

        // The cache is used only when dynamic onboarding is off and a list has already been
        // posted; otherwise a request goes out.
        if (Boolean.FALSE.equals(isDynamicOnboardingEnabled()) &&
                cache.getValue() != null) {
            Logger.debug("NETWORK", "Loading ValueAdvertiseResponse from cache");
            return cache;
        } else {
            // Dynamic onboarding requests the animated screens type instead of ONBOARDING, but
            // both results are filtered with the onboarding variant.
            ValueAdvertiseType type = isDynamicOnboardingEnabled() ? ValueAdvertiseType.ONBOARDING_SCREENS_WITH_ANIMATIONS : ValueAdvertiseType.ONBOARDING;

            return LiveDataTransformations.map(
                    (LiveData<ApiResponse>) repository.getAdvertise(locale.getTranslationLanguage(), type),
                    response -> {
                        final List<ValueAdvertiseItem> result;

                        if (response != null && response.isSuccessful()) {
                            result = filterItemsByVariant((ValueAdvertiseResponse) response.data, valueAdvertisingManager.getOnboardingVariant());
                            // Only the plain ONBOARDING list is cached, so the animated list never
                            // comes back through the cache branch above.
                            if (Boolean.FALSE.equals(isDynamicOnboardingEnabled())) {
                                cache.postValue(result);
                            }
                            Logger.debug("NETWORK", "Loading ValueAdvertiseResponse from API");
                        } else {
                            Logger.warn("PnG", "Failed to get advertise response");
                            result = Collections.emptyList();
                        }
                        return result;
                    }
            );
        }

    }

}
