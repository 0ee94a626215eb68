/*
 * Backs the value-advertising screens with display flags, a survey URL with the region filled in,
 * the repository's navigation LiveData and a set of analytics calls. The four collaborators are
 * final and set once by the constructor; the nested factory holds the same four and passes them to
 * each new instance. Tracking methods either fill an EventPropertyMap or pass arguments straight
 * to AnalyticsTracker. Several of them attach getTrackingSource(), which reads the onboarding
 * variant from the manager held in config.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingSequence;
import com.evriren.pgapp.pgapplication.utilities.extensions.StringExtensionsKt;
import com.pg.analytics.AnalyticsTracker;
import com.pg.analytics.EventPropertyMap;

import javax.inject.Inject;

public class ValueAdvertisingViewModel extends ViewModel {

    /**
     * navigator holds the repository, config the manager and session the registration config
     * provider.
     */
    private final ValueAdvertisingRepository navigator;
    private final ValueAdvertisingManager config;
    private final AnalyticsTracker analytics;
    private final RegistrationConfigProvider session;

    public ValueAdvertisingViewModel(ValueAdvertisingRepository navigator,
                                     ValueAdvertisingManager config,
                                     AnalyticsTracker analytics,
                                     RegistrationConfigProvider session) {
        this.navigator = navigator;
        this.config = config;
        this.analytics = analytics;
        this.session = session;
    }

    /**
     * True only when the session flag is on and the survey URL is non-empty; && short-circuits, so
     * the URL is not read when the flag is false.
     */
    public boolean isAdvertisingVisible() {
        return session.isOnboardingSegmentaEnabled() &&
                StringExtensionsKt.isNonEmpty(session.getOnboardingSegmentaSurveyUrl());
    }

    public void trackCardInteraction(DynamicOnBoardingSequence sequence,
                                     String buttonAction,
                                     int itemsSize,
                                     boolean isAutoSwitch) {
        // to provide a more accurate tracking, we define the position in group
        // base as an ordinal sequential value (starting at 1) rather than the
        // raw clean position value (starting at 0)
        final int positionInGroup = sequence.getCurrentPositionInGroup() + 1;
        // The marker is set only when both conditions hold, a repeat count of 2 or more and an
        // automatic switch; a manual tap on a repeated flow, or a repeat count of 1, sends an
        // empty string.
        final String repeatAnimationFlow = sequence.getRepeatCount() > 1 && isAutoSwitch ?
                "repeat_animation_flow" :
                "";

        analytics.trackAnimationCta(sequence.getAnimationGroup(), buttonAction,
                repeatAnimationFlow, positionInGroup, itemsSize);
    }

    /**
     * Package-private; trackAdvertiseCta, trackJoinNowButton and trackLoginButton pass this
     * variant as their source argument.
     */
    String getTrackingSource() {
        return config.getOnboardingVariant();
    }

    /**
     * String.replace swaps every literal occurrence, not a regex match, and leaves the URL
     * unchanged when the placeholder is absent; a null URL throws NullPointerException here, and
     * unlike isAdvertisingVisible this method does not check for an empty URL.
     */
    public String getDisclosureText() {
        // fills the segment placeholder of the survey url
        return session.getOnboardingSegmentaSurveyUrl()
                .replace("{$seg_erid}",
                        analytics.getRegion());
    }

    /**
     * Returns the repository's LiveData directly with a raw type, so the element type is not
     * checked here.
     */
    public LiveData getNavigationEvents() {
        return navigator.getOnboardingScreens();
    }

    public Boolean isSignUpEnabled() {
        return session.isOnboardingNextButtonHidden();
    }

    public Boolean isSignInEnabled() {
        return session.isOnboardingSkipButtonHidden();
    }

    /**
     * The position is sent unchanged, without the +1 applied by the animation tracking methods.
     */
    public void trackJoinNowClicked(int position) {
        analytics.trackOnboardingButtonClicked("onboarding_value_advertise_join_now_button", position);
    }

    public void trackNextClicked(int position) {
        analytics.trackOnboardingButtonClicked("onboarding_value_advertise_next_button", position);
    }

    /**
     * Uses the same screen_name value as trackReadyScreenViewed and adds only the CTA label.
     */
    public void trackCtaClicked(String cta) {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", "ready_to_continue");
        properties.setProperty("CTA", cta);
        analytics.trackWithScreenViewedCheck("CTA Clicked", properties);
    }

    public void trackReadyScreenViewed() {
        EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", "ready_to_continue");
        analytics.trackWithScreenViewedCheck("Screen Viewed", properties);
    }

    /**
     * animation_screen is 1-based as in trackCardInteraction, so a sequence at position 2 in its
     * group is reported as 3; total is passed through unchanged.
     */
    public void trackAnimationScreenViewed(DynamicOnBoardingSequence sequence, int total) {
        final int positionInGroup = sequence.getCurrentPositionInGroup() + 1;
        final EventPropertyMap properties = new EventPropertyMap();
        properties.setProperty("screen_name", sequence.getAnimationGroup());
        properties.setProperty("animation_screen", positionInGroup);
        properties.setProperty("total_animation_screens", total);
        properties.setProperty("app_section", "onboarding");
        analytics.trackWithScreenViewedCheck("Screen Viewed", properties);
    }

    public void trackOnboardingCardViewed(int position) {
        final EventPropertyMap properties = new EventPropertyMap();
        // Uses put instead of setProperty, and the name embeds the raw 0-based position, so
        // position 0 gives onboarding_card_0.
        properties.put("screen_name", "onboarding_card_" + position);
        analytics.trackWithScreenViewedCheck("Screen Viewed", properties);
    }

    public void trackAdvertiseCta(String title,
                                  String ctaText,
                                  ValueAdvertiseType type,
                                  int position) {
        String screenName = "";

        // screenName stays empty when type matches none of the three cases; a null type throws
        // NullPointerException at the switch.
        switch (type) {
            case ONBOARDING:
                screenName = "onboarding_value_advertising";
                break;
            case CLUB_HIGHLIGHTS:
                screenName = "new_home_feed";
                break;
            case MENU:
                screenName = "menu_explore_pampers_club_screen_title";
                break;
        }

        analytics.trackCardViewedFields(title, ctaText, screenName, position, getTrackingSource());
    }

    /**
     * Both auth buttons send a fixed button id, a sign_up or sign_in label, the position and the
     * tracking source; trackLoginButton is package-private.
     */
    public void trackJoinNowButton(int position) {
        analytics.trackAuthButtonClicked("onboarding_value_advertise_join_now_button"
                , "sign_up", position, getTrackingSource());
    }

    void trackLoginButton(int position) {
        analytics.trackAuthButtonClicked("onboarding_value_advertise_login_button"
                , "sign_in", position, getTrackingSource());
    }

    public static class ValueAdvertisingViewModelFactory implements ViewModelProvider.Factory {
        private final ValueAdvertisingRepository navigator;
        private final AnalyticsTracker analytics;
        private final ValueAdvertisingManager config;
        private final RegistrationConfigProvider session;

        @Inject
        public ValueAdvertisingViewModelFactory(ValueAdvertisingRepository navigator,
                                                AnalyticsTracker analytics,
                                                ValueAdvertisingManager config,
                                                RegistrationConfigProvider session) {
            this.navigator = navigator;
            this.analytics = analytics;
            this.config = config;
            this.session = session;
        }

        @Override
        public ViewModel create(Class modelClass) {

            // modelClass is ignored and a ValueAdvertisingViewModel is always built, so the
            // factory only suits requests for that class; the view model constructor takes config
            // before analytics, the reverse of this factory's constructor.
            return new ValueAdvertisingViewModel(navigator, config, analytics, session);
        }
    }
}
