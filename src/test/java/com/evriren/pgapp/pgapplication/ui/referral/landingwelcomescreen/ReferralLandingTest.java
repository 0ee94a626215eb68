/*
 * Builds RafLandingWelcomeScreenUseCase over a fresh empty backend from ApiTestGraph and checks
 * the landing state it returns. Its invite and bonus texts hold [REFERRAL_CODE] and [TOTAL_BONUS]
 * placeholders. Helpers sign members up and in through the repository, store the account and apply
 * a referrer code, so a test can switch between members in turn. The single test first reads a new
 * member's empty state. It then has two friends register with the code, one of them also scanning,
 * and signs the referrer back in to read the tracker and the bonus.
 */
package com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen;

import android.app.Application;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.responses.SignInResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.responses.ValidateReferrerCodeRequest;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.referral.RAFLandingWelcomeScreenDTO;
import com.pg.clubpampers.android.pl.R;
import com.pg.daos.ApiResultStateWithData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendState;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static com.evriren.pgapp.api.ApiTestGraph.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Refer a friend: the landing screen's state as the use case builds it from the member's referrals
 * on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferralLandingTest {
    private ApiTestGraph graph;
    private BackendState backend;
    private RafLandingWelcomeScreenUseCase useCase;

    @Before
    public void setUp() {
        // Each test starts on an empty backend, so the members it registers are the only ones
        // there.
        graph = ApiTestGraph.onEmptyBackend();
        backend = graph.backend();
        TranslationStore translations = new TranslationStore(graph.context);
        translations.getTranslations().put("raf_invite_message", "Join me with [REFERRAL_CODE]");
        translations.getTranslations().put("raf_landing_screen_bonus_earned", "[TOTAL_BONUS] points so far");
        // The factory receives the texts set below, so the invite and bonus labels are filled from
        // them.
        useCase = new RafLandingWelcomeScreenUseCase(graph.repository, graph.translationLocale,
                new RafScreenStateProvider(), new ReferralLandingStateFactory(translations));
    }

    private Map<String, String> form(String email) {
        Map<String, String> form = new HashMap<>();
        form.put("locale", "pl-PL");
        form.put("email", email);
        form.put("password", "secret-pass");
        form.put("first_name", "Anna");
        form.put("last_name", "Nowak");
        form.put("device_id", "device-" + email);
        return form;
    }

    /**
     * Signs up, then stores the returned token as the signed-in account, so each call switches to
     * the new member; returns the backend id that is later used to read that member's points.
     */
    private String register(String email) {
        ApiResponse<SignUpResponse> signUp = await(graph.repository.signUp(form(email)));
        signIn(email, signUp.data.getToken());
        return signUp.data.getId();
    }

    private void signIn(String email, String token) {
        graph.accountManager.createAccount(email, token);
        graph.repository.reset();
    }

    /**
     * Waits for the use case's result and fails unless its state is SUCCESS, then casts its data
     * to the landing DTO.
     */
    private RAFLandingWelcomeScreenDTO landing() {
        ApiResultStateWithData result = awaitValue(useCase.getReferralScreenState());
        assertEquals(ApiResultStateWithData.State.SUCCESS, result.getState());
        return (RAFLandingWelcomeScreenDTO) result.getData();
    }

    /**
     * Sent as whichever member signed in last, so after bob or carla registers, it ties that
     * member to the code.
     */
    private void useCode(String code) {
        ApiResponse<?> answer = await(graph.repository.validateReferrerCode(new ValidateReferrerCodeRequest("pl-PL", code, true)));
        assertTrue(answer.isSuccessful());
    }

    @Test
    public void theTrackerFollowsFriendsWhoRegisteredAndScannedWithTheCode() {
        String anna = register("anna@example.com");
        RAFLandingWelcomeScreenDTO empty = landing();
        // The code read from the first landing is the one both friends use below.
        String code = empty.getReferralCode();
        assertFalse(empty.getShowInvalidReferralCodePopup());
        assertEquals("Join me with " + code, empty.getInviteMessageText());
        assertEquals(RafScreenStateProvider.ScreenState.DEFAULT_STATE, empty.getScreenState());

        register("bob@example.com");
        useCode(code);
        Map<String, String> scan = new HashMap<>();
        scan.put("locale", "pl-PL");
        scan.put("code", "PCLUB0000001");
        assertTrue(await(graph.repository.scan(scan, true)).isSuccessful());
        register("carla@example.com");
        useCode(code);

        // Logging anna in again makes her the signed-in account, so the next landing is hers
        // rather than carla's.
        Map<String, String> login = new HashMap<>();
        login.put("locale", "pl-PL");
        login.put("email", "anna@example.com");
        login.put("password", "secret-pass");
        login.put("device_id", "device-anna@example.com");
        ApiResponse<SignInResponse> signIn = await(graph.repository.login(login));
        signIn("anna@example.com", signIn.data.getToken());

        RAFLandingWelcomeScreenDTO tracker = landing();
        // one friend scanned, one only registered: the first stamp is done, the second in progress
        assertEquals(R.drawable.raf_tracker_completed_item, tracker.getTrackerData().get(0).getTrackerIconPlaceHolder());
        assertEquals(R.drawable.raf_tracker_item_in_progress, tracker.getTrackerData().get(1).getTrackerIconPlaceHolder());
        // The tracker holds five entries even though only two friends used the code.
        assertEquals(5, tracker.getTrackerData().size());
        // [TOTAL_BONUS] becomes 100, matching the 100 points the backend holds for anna.
        assertEquals("100 points so far", tracker.getEarnedSoFarLabel());
        assertEquals(100.0, backend.members.get(anna).points, 0.0);
    }
}
